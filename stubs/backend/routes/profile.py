"""Account area of the backend stand-in: profile with photo and verified flag, profile update, photo upload,
account deletion confirmed by an OTP (drawn here and written to the log, where a mail would go), and the
devices that register for push messages. Paths are the app's ApiService paths under /AndroFile/."""
import secrets
import sys
import time

from routes import accounts

API = "/AndroFile/"


def _photos(req):
    return req.store.setdefault("photos", {})


def profile(req):
    """accounts.profile, with the photo the user uploaded and the token's verified flag."""
    status, reply = accounts.profile(req)
    if status == 200:
        account = accounts.signed_in(req)
        photo = _photos(req).get(account["email"])
        host = req.headers.get("Host", "127.0.0.1")
        reply["data"]["photo"] = {"file_name": photo[0], "url": "http://%s%sphoto?id=%d" % (host, API, account["id"])} if photo else None
        reply["data"]["token_payload"] = {"email": account["email"], "email_verified": account["email_verified_at"] is not None}
        reply["messages"] = "OK"
    return status, reply


def update_profile(req):
    account = accounts.signed_in(req)
    if account is None:
        return accounts.unauthorized()
    name, phone = req.form.get("name"), req.form.get("phone")
    if name is not None:
        if not name.strip():
            return 422, {"code": 422, "success": False, "message": "Nama tidak boleh kosong"}
        account["name"] = name.strip()
    if phone is not None:
        account["phone"] = phone
    return 200, {"code": 200, "success": True, "message": "Profil berhasil diperbarui"}


def upload_photo(req):
    account = accounts.signed_in(req)
    if account is None:
        return accounts.unauthorized()
    if "photo" not in req.files:
        return 422, {"code": 422, "success": False, "message": "Foto wajib diisi"}
    _photos(req)[account["email"]] = req.files["photo"][0]
    return 200, {"code": 200, "success": True, "message": "Foto profil berhasil diperbarui"}


def photo(req):
    """The stored photo's bytes are not JSON: the size and name stand for it here."""
    for email, (name, data) in _photos(req).items():
        if str(accounts._accounts(req)[email]["id"]) == req.query.get("id"):
            return 200, {"success": True, "file_name": name, "size": len(data)}
    return 404, {"success": False, "message": "Foto tidak ditemukan"}


def request_otp(req):
    account = accounts.signed_in(req)
    if account is None:
        return accounts.unauthorized()
    code = "%05d" % secrets.randbelow(100000)
    account["delete_otp"] = (code, time.time() + 300)
    accounts._mails(req).append(("delete_otp", account["email"], time.time()))
    req.store.setdefault("otp_mails", {})[account["email"]] = "Kode OTP hapus akun: " + code
    sys.stderr.write("backend: mail to %s: kode OTP hapus akun %s\n" % (account["email"], code))
    sys.stderr.flush()
    return 200, {"code": 200, "success": True, "message": "Kode OTP telah dikirim ke " + account["email"]}


def verify_otp(req):
    account = accounts.signed_in(req)
    if account is None:
        return accounts.unauthorized()
    code, until = account.get("delete_otp", (None, 0))
    if code is None or req.form.get("otp") != code or time.time() > until:
        return 200, {"code": 200, "success": False, "message": "Kode OTP salah atau kedaluwarsa"}
    account["delete_confirmed"] = req.token
    return 200, {"code": 200, "success": True, "message": "Kode OTP benar"}


def delete_account(req):
    account = accounts.signed_in(req)
    if account is None:
        return accounts.unauthorized()
    if account.get("delete_confirmed") != req.token:
        return 200, {"code": 200, "success": False, "message": "Verifikasi OTP terlebih dahulu"}
    email = account["email"]
    del accounts._accounts(req)[email]
    _photos(req).pop(email, None)
    for token in [t for t, e in accounts._tokens(req).items() if e == email]:
        del accounts._tokens(req)[token]
    return 200, {"code": 200, "success": True, "message": "Akun berhasil dihapus"}


def send_device(req):
    devices = req.store.setdefault("devices", {})
    key = req.form.get("fcm_token") or req.form.get("android_fid")
    if not key:
        return 422, {"code": 422, "success": False, "message": "Token perangkat wajib diisi"}
    device = devices.setdefault(key, {"id": len(devices) + 1, "created_at": time.strftime("%Y-%m-%d %H:%M:%S")})
    device.update({k: v for k, v in req.form.items() if k not in ("id", "created_at")})
    device["updated_at"] = time.strftime("%Y-%m-%d %H:%M:%S")
    return 200, {"code": 200, "success": True, "message": "Perangkat terdaftar", "data": device}


def otp_mail(req):
    """The last OTP mail to ?email=..., for a person (or test) reading the mailbox."""
    return 200, {"success": True, "data": req.store.get("otp_mails", {}).get(req.query.get("email"))}


def devices(req):
    """The devices recorded, for a person (or test) checking what the app sent."""
    return 200, {"success": True, "data": list(req.store.get("devices", {}).values())}


ROUTES = {
    ("GET", API + "getProfile"): profile,
    ("POST", API + "updateProfile"): update_profile,
    ("POST", API + "uploadPhoto"): upload_photo,
    ("GET", API + "photo"): photo,
    ("POST", API + "fetchCurrent"): request_otp,
    ("POST", API + "removeByKey"): verify_otp,
    ("POST", API + "fetchList"): delete_account,
    ("POST", API + "sendDevice"): send_device,
    ("GET", "/devices"): devices,
    ("GET", "/mails/otp"): otp_mail,
}
