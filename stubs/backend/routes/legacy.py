"""The older part's endpoints of the backend stand-in: the home's menus, contents by id and air quality, the city
portal's news (/api/berita), the internal CCTV (accounts it holds, and the list), the explore places with the
distances it computes (nearest first) and their search. Tests and runs change the data with POST /legacy/<name>."""
import math

API = "/AndroFile/"

SCREENS = "lanvovan.melravo.activity."
DATA = {
    "menus": [{"name": "Populer", "menu": [
        {"name": "Layanan Internal", "icon": "", "action_activity_android": SCREENS + "menu_internal.LayananInternalFragment"},
        {"name": "Layanan Publik", "icon": "", "action_activity_android": SCREENS + "menu_publik.Menu_layanan_publik"},
        {"name": "Jelajah", "icon": "", "action_activity_android": SCREENS + "menu_jelajah.JelajahKategoriActivity"},
        {"name": "Info Kedatangan", "icon": "", "action_activity_android": SCREENS + "menu_internal.info_kedatangan.menu_home_info_kedatangan"},
    ]}],
    "contents": {
        "1": [{"title": "Foto Koja", "image": "", "content": "<p>Galeri foto kota</p>"},
              {"title": "Video Koja", "image": "", "content": "<p>Video kota</p>"}],
        "2": [{"title": "Potensi Wisata", "image": "", "content": "<p>Wisata kota</p>"},
              {"title": "Potensi UMKM", "image": "", "content": "<p>UMKM kota</p>"}],
    },
    "ispu": [{"ispu": 42, "description": "<b>Udara</b> bersih", "updated_at": "2026-12-10 08:00:00"}],
    "news": [{"judul": "Pasar malam dibuka", "tgl": "10-12-2026", "isi": "<p>Pasar malam dibuka di alun-alun.</p>",
              "gambar": "", "link_video": None, "link": "https://portal.example/berita/1"}],
    "cctv_accounts": {"operator": "cctv2026"},
    "cctv_internal": [{"name": "Balai Kota", "image": "", "type": "hls", "url": "https://stream.example/balaikota.m3u8"}],
    "places": [
        {"nama": "SPBU Sipin", "alamat": "Jl. Sipin", "status": "SPBU", "lat": -1.6000, "lng": 103.6000, "foto": ""},
        {"nama": "SPBU Kebun Jeruk", "alamat": "Jl. Kebun Jeruk", "status": "SPBU", "lat": -1.6300, "lng": 103.6200, "foto": ""},
        {"nama": "SPBU Talang Banjar", "alamat": "Jl. Talang Banjar", "status": "SPBU", "lat": -1.5900, "lng": 103.6400, "foto": ""},
        {"nama": "Hotel Abadi", "alamat": "Jl. Gatot Subroto", "status": "hotel", "lat": -1.6100, "lng": 103.6100, "foto": ""},
    ],
}


def category(ispu):
    """The ISPU band of a reading."""
    for limit, label in ((50, "BAIK"), (100, "SEDANG"), (199, "TIDAK SEHAT"), (299, "SANGAT TIDAK SEHAT")):
        if ispu <= limit:
            return label
    return "BERBAHAYA"


def _data(req, name):
    return req.store.setdefault("legacy", {}).get(name, DATA[name])


def put(req):
    """POST /legacy/<name> with {"value": ...} replaces that data set, with {} restores it (the stand-in's own administration)."""
    held, name = req.store.setdefault("legacy", {}), req.path.rsplit("/", 1)[1]
    if "value" in req.form:
        held[name] = req.form["value"]
    else:
        held.pop(name, None)  # back to the data it starts with
    return 200, {"success": True}


def menus(req):
    return 200, {"data": _data(req, "menus")}


def contents(req):
    return 200, {"data": _data(req, "contents").get(req.query.get("id"), [])}


def air_quality(req):
    return 200, {"data": [dict(r, category={"label": category(r["ispu"])}) for r in _data(req, "ispu")]}


def news(req):
    items = _data(req, "news")
    return (503, {"message": "portal down"}) if items is None else (200, items)


def fetch_cctv(req):
    accounts, username = _data(req, "cctv_accounts"), req.form.get("username")
    if username not in accounts or accounts[username] != req.form.get("password"):
        return 401, {"success": False, "message": "Username atau password salah"}
    return 200, {"data": _data(req, "cctv_internal")}


def cctv_internal(req):
    return 200, {"data": _data(req, "cctv_internal")}


def _km(lat1, lng1, lat2, lng2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lng2 - lng1) / 2) ** 2
    return 6371 * 2 * math.asin(math.sqrt(a))


def _places(req, q=None):
    status, lat, lng = req.query.get("status"), req.query.get("lat"), req.query.get("lng")
    found = [dict(p) for p in _data(req, "places") if p["status"] == status and (not q or q.lower() in p["nama"].lower())]
    if lat and lng:
        for p in found:
            p["distance"] = _km(float(lat), float(lng), p["lat"], p["lng"])
            p["jarak"] = "%.2f km" % p["distance"]
        found.sort(key=lambda p: p["distance"])
    for p in found:
        p["lat"], p["lng"] = str(p["lat"]), str(p["lng"])
        p.pop("distance", None)
    return 200, {"data": found}


ROUTES = {
    ("GET", API + "getAllMenuContentBeranda"): menus,
    ("GET", API + "getContentById"): contents,
    ("GET", API + "getAirQuality"): air_quality,
    ("GET", "/api/berita"): news,
    ("POST", API + "fetchCctv"): fetch_cctv,
    ("GET", API + "cctvInternal"): cctv_internal,
    ("GET", API + "getNearbyLocations"): _places,
    ("GET", API + "getLocationsByStatus"): _places,
    ("GET", API + "searchLocations"): lambda req: _places(req, req.query.get("q")),
    ("GET", API + "searchLocationsFiltered"): lambda req: _places(req, req.query.get("q")),
}
ROUTES.update({("POST", "/legacy/" + name): put for name in DATA})
