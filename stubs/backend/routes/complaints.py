"""Complaints (pengaduan) of the backend stand-in: districts and categories it holds, reports it stores from
the multipart it is sent (fields and photos, a new report number each), counts by status computed from them,
pages of them (status filter and page), a report's detail and status history, comments. Paths are the app's
ApiService paths under /AndroFile/; /setStatus and /addComment are for a person (or test) acting as
the city's staff or another citizen."""
import time

from routes.accounts import signed_in, unauthorized

API = "/AndroFile/"
PAGE_SIZE = 10

DISTRICTS = [
    {"id": 1, "nama_kecamatan": "Kota Lama", "kelurahan": [
        {"id": 11, "nama_kelurahan": "Pasar Baru"}, {"id": 12, "nama_kelurahan": "Kampung Dalam"}]},
    {"id": 2, "nama_kecamatan": "Tepi Sungai", "kelurahan": [
        {"id": 21, "nama_kelurahan": "Muara"}, {"id": 22, "nama_kelurahan": "Seberang"}]},
]
CATEGORIES = [
    {"id": 1, "nama": "Infrastruktur", "sub_kategori": [{"id": 101, "nama": "Jalan Rusak"}, {"id": 102, "nama": "Drainase"}]},
    {"id": 2, "nama": "Kebersihan", "sub_kategori": [{"id": 201, "nama": "Sampah"}]},
]
LABELS = {"menunggu_verifikasi": "Menunggu Verifikasi", "terverifikasi": "Terverifikasi",
          "gagal_diverifikasi": "Gagal Diverifikasi", "dialihkan_ke_sp4n_lapor": "Dialihkan ke SP4N Lapor",
          "ditindaklanjuti": "Ditindaklanjuti", "ditunda": "Ditunda", "ditinjau_ulang": "Ditinjau Ulang",
          "ditolak": "Ditolak", "selesai": "Selesai"}
GROUPS = {"diproses": ["menunggu_verifikasi", "terverifikasi", "gagal_diverifikasi"],
          "berjalan": ["dialihkan_ke_sp4n_lapor", "ditindaklanjuti", "ditunda", "ditinjau_ulang"],
          "selesai": ["ditolak", "selesai"]}
REQUIRED = ("judul", "detail_aduan", "latitude", "longitude")


def _reports(req):
    return req.store.setdefault("reports", [])


def _find(name, items, key):
    return [i for i in items if key.lower() in i[name].lower()]


def kec_kel(req):
    return 200, {"message": "ok", "data": _find("nama_kecamatan", DISTRICTS, req.query.get("key", ""))}


def kec_kel_detail(req):
    key = req.query.get("key", "").lower()
    data = [dict(d, kelurahan=[k for k in d["kelurahan"] if key in k["nama_kelurahan"].lower()]) for d in DISTRICTS]
    return 200, {"message": "ok", "data": [d for d in data if d["kelurahan"] or key in d["nama_kecamatan"].lower()]}


def category(req):
    return 200, {"message": "ok", "data": _find("nama", CATEGORIES, req.query.get("key", ""))}


def _name(items, key, value, name):
    return next((i[name] for i in items if str(i["id"]) == str(value)), None) if value else None


def add_report(req):
    user = signed_in(req)
    if user is None:
        return unauthorized()
    missing = [f for f in REQUIRED if not req.form.get(f, "").strip()]
    photos = req.files.get("foto[]", [])
    if missing or not photos:
        return 422, {"success": False, "message": "Data belum lengkap: " + ", ".join(missing + ([] if photos else ["foto"]))}
    reports = _reports(req)
    form = req.form
    kec = next((d for d in DISTRICTS if str(d["id"]) == form.get("kecamatan_id")), None)
    category_item = next((c for c in CATEGORIES if str(c["id"]) == form.get("kategori_id")), None)
    number = "ADU-%05d" % (len(reports) + 1)
    now = time.strftime("%Y-%m-%d %H:%M:%S")
    report = {
        "no_aduan": number, "user": user["email"], "pelapor": user["name"], "jenis_aduan": form.get("jenis_aduan"),
        "judul": form["judul"], "detail_aduan": form["detail_aduan"], "latitude": form["latitude"],
        "longitude": form["longitude"], "detail_lokasi_tambahan": form.get("detail_lokasi_tambahan"),
        "kecamatan_id": form.get("kecamatan_id"), "kelurahan_id": form.get("kelurahan_id"),
        "kecamatan": kec["nama_kecamatan"] if kec else None,
        "kelurahan": _name(kec["kelurahan"], "id", form.get("kelurahan_id"), "nama_kelurahan") if kec else None,
        "kategori_id": form.get("kategori_id"), "sub_kategori_id": form.get("sub_kategori_id"),
        "kategori": category_item["nama"] if category_item else None,
        "sub_kategori": _name(category_item["sub_kategori"], "id", form.get("sub_kategori_id"), "nama") if category_item else None,
        "foto": ["%s-%d-%s" % (number, i, name) for i, (name, _) in enumerate(photos)],
        "photos": [data for _, data in photos], "created_at": now, "comments": [],
        "history": [{"status": "menunggu_verifikasi", "waktu_status_at": now, "catatan": None}],
    }
    reports.append(report)
    return 200, {"success": True, "message": "Laporan berhasil ditambahkan",
                 "data": {k: report[k] for k in ("jenis_aduan", "detail_aduan", "latitude", "created_at", "kecamatan_id", "kategori_id")}}


def _status(report):
    return report["history"][-1]["status"]


def _item(report):
    status = _status(report)
    return {k: report[k] for k in ("no_aduan", "judul", "detail_aduan", "foto", "kategori", "sub_kategori",
                                   "kecamatan", "kelurahan", "created_at", "pelapor")} | {
        "status": status, "status_label": LABELS[status], "created_at_human": report["created_at"]}


def _page(req, reports):
    page = max(int(req.query.get("page", "1") or 1), 1)
    items = [_item(r) for r in reversed(reports)]
    start = (page - 1) * PAGE_SIZE
    more = start + PAGE_SIZE < len(items)
    return 200, {"message": "ok", "data": {
        "current_page": page, "per_page": PAGE_SIZE, "data": items[start:start + PAGE_SIZE],
        "from": start + 1, "to": min(start + PAGE_SIZE, len(items)),
        "next_page_url": API + "?page=%d" % (page + 1) if more else None,
        "prev_page_url": API + "?page=%d" % (page - 1) if page > 1 else None}}


def _feed_item(report):
    return {"id_laporan": report["no_aduan"], "id_user": report["user"].split("@")[0], "time": report["created_at"],
            "judul": report["judul"], "isi_laporan": report["detail_aduan"],
            "nama_lengkap": report["pelapor"], "status_laporan": LABELS[_status(report)], "alamat": report["kelurahan"],
            "lat": report["latitude"], "lng": report["longitude"], "tanggal_lapor": report["created_at"],
            "foto_laporan": report["foto"][0] if report["foto"] else None, "jumlah_komen": str(len(report["comments"]))}


def feed(req):
    """The feed: the public complaints, newest first, each with its comment count; q narrows them by title."""
    q = req.query.get("q", "").lower()
    code, body = _page(req, [r for r in _reports(req) if q in r["judul"].lower()])
    by_number = {r["no_aduan"]: r for r in _reports(req)}
    body["data"]["data"] = [_feed_item(by_number[i["no_aduan"]]) for i in body["data"]["data"]]
    return code, body["data"]


def my_reports(req):
    user = signed_in(req)
    if user is None:
        return unauthorized()
    status = req.query.get("status")
    mine = [r for r in _reports(req) if r["user"] == user["email"] and (status in (None, "", "semua") or _status(r) == status)]
    return _page(req, mine)


def public_reports(req):
    return _page(req, _reports(req))


def dashboard(req):
    user = signed_in(req)
    if user is None:
        return unauthorized()
    mine = [r for r in _reports(req) if r["user"] == user["email"]]
    detail = {s: sum(1 for r in mine if _status(r) == s) for s in LABELS}
    groups = {g: sum(detail[s] for s in members) for g, members in GROUPS.items()}
    return 200, {"message": "ok", "data": {"total": len(mine), "groups": groups, "detail": detail}}


def _report(req):
    number = req.query.get("no_aduan") or req.form.get("no_aduan")
    return next((r for r in _reports(req) if r["no_aduan"] == number), None)


def not_found():
    return 404, {"code": 404, "status": "error", "message": "Aduan tidak ditemukan"}


def detail(req):
    report = _report(req)
    if report is None:
        return not_found()
    keys = ("no_aduan", "judul", "detail_aduan", "foto", "kategori", "sub_kategori", "kecamatan", "kelurahan",
            "latitude", "longitude", "detail_lokasi_tambahan", "created_at")
    status = _status(report)
    data = {k: report[k] for k in keys} | {"status": status, "status_label": LABELS[status],
                                           "created_at_human": report["created_at"]}
    return 200, {"code": 200, "status": "success", "message": "ok", "data": data}


def history(req):
    report = _report(req)
    if report is None:
        return not_found()
    data = [{"id": i + 1, "status": h["status"], "label": LABELS[h["status"]], "waktu_status_at": h["waktu_status_at"],
             "waktu_status_at_human": h["waktu_status_at"], "catatan": h["catatan"]} for i, h in enumerate(report["history"])]
    return 200, {"code": 200, "status": "success", "message": "ok", "data": data}


def set_status(req):
    report = _report(req)
    if report is None:
        return not_found()
    if req.form.get("status") not in LABELS:
        return 422, {"success": False, "message": "Status tidak dikenal"}
    report["history"].append({"status": req.form["status"], "waktu_status_at": time.strftime("%Y-%m-%d %H:%M:%S"),
                              "catatan": req.form.get("catatan")})
    return 200, {"success": True, "message": "ok"}


def comments(req):
    report = next((r for r in _reports(req) if r["no_aduan"] == req.query.get("id_laporan")), None)
    result = report["comments"] if report else []
    return 200, {"kode": 200, "jumlah": len(result), "result": result}


def add_comment(req):
    report = next((r for r in _reports(req) if r["no_aduan"] == req.form.get("id_laporan")), None)
    if report is None:
        return not_found()
    report["comments"].append({"id_laporan": report["no_aduan"], "nama_lengkap": req.form.get("nama_lengkap"),
                               "isi_komentar": req.form.get("isi_komentar"), "tanggal": time.strftime("%Y-%m-%d %H:%M")})
    return 200, {"success": True, "message": "ok"}


ROUTES = {
    ("GET", API + "getKecKel"): kec_kel,
    ("GET", API + "getKecKelDetail"): kec_kel_detail,
    ("GET", API + "getReportCategory"): category,
    ("POST", API + "addPengaduan"): add_report,
    ("GET", API + "getDashboard"): dashboard,
    ("GET", API + "getMyReports"): my_reports,
    ("GET", API + "getPublicReports"): public_reports,
    ("GET", API + "getFeed"): feed,
    ("GET", API + "getData"): detail,
    ("GET", API + "getDataDetail"): history,
    ("GET", API + "getComments"): comments,
    ("POST", "/setStatus"): set_status,
    ("POST", "/addComment"): add_comment,
}
