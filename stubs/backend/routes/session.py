"""Session calls of the backend stand-in that no screen makes yet: log in again with an issued token
(loginWithToken, a new token for the same account), and the signed-in account's status and list checks
(getStatus, getList: 401 without a live session)."""
import secrets

from routes.accounts import API, _tokens, _user, signed_in, unauthorized


def login_with_token(req):
    email = _tokens(req).get(req.form.get("token"))
    if email is None:
        return 401, {"code": 401, "success": False, "message": "Token tidak valid"}
    token = secrets.token_hex(20)
    _tokens(req)[token] = email
    return 200, {"code": 200, "success": True, "message": "Login berhasil", "access_token": token,
                 "token_type": "Bearer", "user": _user(req.store["accounts"][email])}


def status(req):
    account = signed_in(req)
    if account is None:
        return unauthorized()
    verified = account["email_verified_at"] is not None
    return 200, {"code": 200, "success": True, "message": "Terverifikasi" if verified else "Belum terverifikasi"}


def session_list(req):
    account = signed_in(req)
    if account is None:
        return unauthorized()
    live = sum(1 for email in _tokens(req).values() if email == account["email"])
    return 200, {"code": 200, "success": True, "message": "%d sesi aktif" % live}


ROUTES = {
    ("POST", API + "loginWithToken"): login_with_token,
    ("GET", API + "getStatus"): status,
    ("GET", API + "getList"): session_list,
}
