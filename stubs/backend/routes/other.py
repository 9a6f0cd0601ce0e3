"""Surveys, CCTV streams, map places and blood stock of the backend stand-in.

Surveys: /AndroFile/fetchSurvey (internal, signed in: the ones this user has not rated), fetchSurveyAlt (external),
sendSurvey (stores the rating; a rated survey is no longer open). Map: getCategoryMap, sendLocation (the places of a
category with their distance from the position sent, nearest first). CCTV (https://service-b.example): /getCctvList;
POST /other/streams with {"value": [...]} replaces its streams, with {} restores them.
Blood stock (https://service-a.example): /getDonorDetail.
"""
import math
import time

from routes.accounts import signed_in, unauthorized

API = "/AndroFile/"

INTERNAL = [
    {"id": 1, "uuid": "s-1", "judul": "Kepuasan layanan kependudukan", "tipe": "internal", "is_active": "1"},
    {"id": 2, "uuid": "s-2", "judul": "Kepuasan layanan pengaduan", "tipe": "internal", "is_active": "1"},
]
EXTERNAL = [
    {"id": 10, "uuid": "e-10", "judul": "Survei transportasi kota", "tipe": "eksternal", "is_active": "1",
     "link": "https://forms.example/transportasi"},
]
STREAMS = [
    {"id": "1", "name": "Simpang Lima", "groupName": "Kota", "url": "/hls/simpang-lima.m3u8",
     "lat": "-6.9903", "lng": "110.4229", "status": "1"},
    {"id": "2", "name": "Tugu Muda", "groupName": "Kota", "url": "/hls/tugu-muda.m3u8",
     "lat": "-6.9840", "lng": "110.4095", "status": "1"},
]
CATEGORIES = [{"id": 1, "nama": "Rumah Sakit"}, {"id": 2, "nama": "Taman"}]
PLACES = [
    {"id": 1, "kategori": 1, "sub": "Rumah Sakit Umum", "nama_lokasi": "RSUD Kota", "alamat": "Jl. Pandanaran 1",
     "latitude": "-6.9880", "longitude": "110.4150"},
    {"id": 2, "kategori": 1, "sub": "Puskesmas", "nama_lokasi": "Puskesmas Candi", "alamat": "Jl. Candi 5",
     "latitude": "-7.0200", "longitude": "110.4000"},
    {"id": 3, "kategori": 2, "sub": "Taman Kota", "nama_lokasi": "Taman Indonesia Kaya", "alamat": "Jl. Menteri Supeno",
     "latitude": "-6.9930", "longitude": "110.4200"},
]
STOCK = [("A", {"WB": 12, "PRC": 30}), ("B", {"WB": 8, "PRC": 21}), ("O", {"WB": 15, "PRC": 40}), ("AB", {"WB": 3, "PRC": 6})]


def _ratings(req):
    """Ratings sent, per user email: {email: {survei_id: (nilai, ulasan)}}."""
    return req.store.setdefault("survey_ratings", {})


def fetch_survey(req):
    account = signed_in(req)
    if account is None:
        return unauthorized()
    rated = _ratings(req).get(account["email"], {})
    return 200, {"internal": [s for s in INTERNAL if s["id"] not in rated]}


def fetch_survey_alt(req):
    return 200, {"eksternal": EXTERNAL}


def send_survey(req):
    account = signed_in(req)
    if account is None:
        return unauthorized()
    survey_id, nilai, ulasan = int(req.form.get("survei_id", 0)), int(req.form.get("nilai", 0)), req.form.get("ulasan", "").strip()
    if survey_id not in [s["id"] for s in INTERNAL] or not 1 <= nilai <= 5:
        return 422, {"code": 422, "success": False, "message": "Survei atau nilai tidak valid"}
    if nilai <= 4 and not ulasan:
        return 422, {"code": 422, "success": False, "message": "Ulasan tidak boleh kosong"}
    _ratings(req).setdefault(account["email"], {})[survey_id] = (nilai, ulasan)
    return 200, {"code": 200, "success": True, "message": "Terima kasih atas penilaian Anda"}


def cctv_list(req):
    host = "http://" + req.headers.get("Host", "localhost")
    streams = req.store.get("streams", STREAMS)
    return 200, {"success": True, "message": "ok", "data": [dict(s, url=host + s["url"]) for s in streams]}


def put_streams(req):
    if "value" in req.form:
        req.store["streams"] = req.form["value"]
    else:
        req.store.pop("streams", None)
    return 200, {"success": True}


def categories(req):
    return 200, {"code": 200, "success": True, "data": CATEGORIES}


def _km(lat1, lng1, lat2, lng2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lng2 - lng1) / 2) ** 2
    return 6371 * 2 * math.asin(math.sqrt(a))


def places(req):
    lat, lng, category = float(req.form.get("lat", 0)), float(req.form.get("lng", 0)), req.form.get("location_id")
    groups = {}
    found = [dict(p, jarak_km=_km(lat, lng, float(p["latitude"]), float(p["longitude"])))
             for p in PLACES if category is None or p["kategori"] == int(category)]
    for p in sorted(found, key=lambda p: p["jarak_km"]):
        item = {k: p[k] for k in ("id", "nama_lokasi", "alamat", "latitude", "longitude")}
        item["jarak_km"] = "%.2f" % p["jarak_km"]
        item["jarak"] = "%.1f km" % p["jarak_km"]
        groups.setdefault(p["sub"], []).append(item)
    detail = [{"id": i + 1, "nama_kategori": name, "lokasi": items} for i, (name, items) in enumerate(groups.items())]
    return 200, {"success": True, "data": {"detail_kategori": detail}}


def blood_stock(req):
    stok = [{"golongan_darah": g, "total": sum(kinds.values()),
             "jenis": [{"id": i + 1, "urutan": i + 1, "nama_jenis": k, "jumlah": n} for i, (k, n) in enumerate(kinds.items())]}
            for g, kinds in STOCK]
    return 200, {"success": True, "waktu": time.strftime("%d-%m-%Y %H:%M"), "stok": stok}


ROUTES = {
    ("GET", API + "fetchSurvey"): fetch_survey,
    ("GET", API + "fetchSurveyAlt"): fetch_survey_alt,
    ("POST", API + "sendSurvey"): send_survey,
    ("GET", API + "getCategoryMap"): categories,
    ("POST", API + "sendLocation"): places,
    ("GET", "/getCctvList"): cctv_list,
    ("POST", "/other/streams"): put_streams,
    ("GET", "/getDonorDetail"): blood_stock,
}
