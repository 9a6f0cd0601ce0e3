"""Accounts of the backend stand-in: register, verification resend, log in, profile, password check and
change, reset link, log out, Google sign-in. Paths are the app's ApiService paths under /AndroFile/."""
import base64
import json
import secrets
import time

API = "/AndroFile/"


def _accounts(req):
    return req.store.setdefault("accounts", {})


def _tokens(req):
    return req.store.setdefault("tokens", {})


def _mails(req):
    """Every mail the server 'sent': (kind, email, time); verification resends and reset links are recorded here."""
    return req.store.setdefault("mails", [])


def _user(account):
    return {k: account[k] for k in ("id", "name", "email", "phone", "email_verified_at")}


def signed_in(req):
    """The account of the request's bearer token, or None."""
    email = _tokens(req).get(req.token)
    return _accounts(req).get(email) if email else None


def unauthorized():
    return 401, {"code": 401, "success": False, "message": "Unauthenticated."}


def register(req):
    email, name, password = req.form.get("email", ""), req.form.get("name", ""), req.form.get("password", "")
    accounts = _accounts(req)
    if email in accounts:
        verified = accounts[email]["email_verified_at"] is not None
        return 200, {"code": 200, "success": False, "exists": {"email": True},
                     "message": "Email sudah terdaftar", "btnVerifyAgain": not verified, "btnCheckVerify": not verified}
    if not email or len(password) < 8:
        return 422, {"code": 422, "success": False, "message": "Email dan password (minimal 8) wajib diisi"}
    account = {"id": len(accounts) + 1, "name": name, "email": email, "password": password,
               "phone": None, "email_verified_at": None}
    accounts[email] = account
    _mails(req).append(("verification", email, time.time()))
    return 200, {"code": 200, "success": True, "exists": {"email": False}, "user": _user(account),
                 "message": "Registrasi berhasil. Link verifikasi telah dikirim ke " + email,
                 "btnVerifyAgain": True, "btnCheckVerify": True}


def resend_verification(req):
    email = req.form.get("email", "")
    if email not in _accounts(req):
        return 404, {"code": 404, "success": False, "message": "Email tidak terdaftar"}
    _mails(req).append(("verification", email, time.time()))
    return 200, {"code": 200, "success": True, "message": "Link verifikasi telah dikirim ulang ke " + email}


def login(req):
    account = _accounts(req).get(req.form.get("email", ""))
    if account is None or account["password"] != req.form.get("password"):
        return 401, {"code": 401, "success": False, "message": "Email atau Password salah"}
    token = secrets.token_hex(20)
    _tokens(req)[token] = account["email"]
    return 200, {"code": 200, "success": True, "message": "Login berhasil", "access_token": token,
                 "token_type": "Bearer", "user": _user(account)}


def login_google(req):
    """Signs in the Google account the ID token names (its JWT payload's email and name), creating it when new.
    The token is not checked with Google: a sign-in service is not rebuilt."""
    try:
        payload = req.form["id_token"].split(".")[1]
        claims = json.loads(base64.urlsafe_b64decode(payload + "=" * (-len(payload) % 4)))
        email, name = claims["email"], claims.get("name", "")
    except (KeyError, IndexError, TypeError, AttributeError, ValueError):
        return 422, {"code": 422, "success": False, "message": "Token Google tidak valid"}
    accounts = _accounts(req)
    account = accounts.setdefault(email, {"id": len(accounts) + 1, "name": name, "email": email, "password": None,
                                          "phone": None, "email_verified_at": time.strftime("%Y-%m-%d %H:%M:%S")})
    token = secrets.token_hex(20)
    _tokens(req)[token] = email
    return 200, {"code": 200, "success": True, "message": "Login berhasil", "access_token": token,
                 "token_type": "Bearer", "user": _user(account)}


def profile(req):
    account = signed_in(req)
    if account is None:
        return unauthorized()
    return 200, {"code": 200, "success": True, "data": _user(account)}


def check_password(req):
    account = signed_in(req)
    if account is None:
        return unauthorized()
    if account["password"] != req.form.get("password"):
        return 200, {"code": 200, "success": False, "message": "Password salah"}
    account["checked_token"] = req.token
    return 200, {"code": 200, "success": True, "message": "Password benar"}


def change_password(req):
    account = signed_in(req)
    if account is None:
        return unauthorized()
    if account.get("checked_token") != req.token:
        return 200, {"code": 200, "success": False, "message": "Verifikasi password lama terlebih dahulu"}
    password = req.form.get("password", "")
    if len(password) < 8:
        return 422, {"code": 422, "success": False, "message": "Password minimal 8 karakter"}
    account["password"] = password
    account.pop("checked_token")
    return 200, {"code": 200, "success": True, "message": "Kata sandi berhasil diubah"}


def reset_link(req):
    email = req.form.get("email", "")
    if email not in _accounts(req):
        return 200, {"code": 200, "success": False, "message": "Email tidak terdaftar"}
    _mails(req).append((req.form.get("type", "reset_password"), email, time.time()))
    return 200, {"code": 200, "success": True, "message": "Tautan reset kata sandi telah dikirim ke " + email}


def logout(req):
    if _tokens(req).pop(req.token, None) is None:
        return unauthorized()
    return 200, {"code": 200, "success": True, "message": "Logout berhasil"}


def mails(req):
    """What the server sent, for a person (or test) checking the mailbox: ?email=..."""
    email = req.query.get("email")
    return 200, {"success": True, "data": [{"kind": k, "email": e} for k, e, _ in _mails(req) if e == email]}


ROUTES = {
    ("POST", API + "register"): register,
    ("POST", API + "fetchByKey"): resend_verification,
    ("POST", API + "login"): login,
    ("POST", API + "loginGoogle"): login_google,
    ("GET", API + "getProfile"): profile,
    ("POST", API + "checkAccount"): check_password,
    ("POST", API + "getItem"): change_password,
    ("POST", API + "requestVerification"): reset_link,
    ("POST", API + "logout"): logout,
    ("GET", "/mails"): mails,
}
