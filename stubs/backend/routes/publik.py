"""The public services menu's endpoints of the backend stand-in: the public CCTV (cameras and the ZoneMinder key),
the statistics publications (BPS), the batik motifs and shops with their search, and the city's Facebook feed on the
Graph host (https://graph.facebook.com/v4.0/ -> /v4.0/). Tests and runs change the data with POST /publik/<name>.
(The explore places with their distances are served by legacy.py.)"""

API = "/AndroFile/"

DATA = {
    "cctv": [
        {"name": "Simpang Kawat", "image": "", "type": "rtsp_me", "url": "https://rtsp.me/embed/kawat/"},
        {"name": "Tugu Keris", "image": "", "type": "zoneminder", "url": ""},
        {"name": "Jembatan Gentala", "image": "", "type": "hls", "url": "https://stream.example/gentala.m3u8"},
        {"name": "Pasar Angso Duo", "image": "", "type": "video", "url": ""},
    ],
    "zone_minder_key_auth": "auth=4f1c2e",
    "publications": {
        "101": {"id": "101", "title": "Kota Jambi Dalam Angka 2026", "file_size": "12 MB", "catalog_number": "1102001.1571",
                "publication_number": "15710.2601", "release_date": "2026-02-26",
                "abstract": "<p>Publikasi tahunan <b>statistik</b> kota.</p><p>Berisi data penduduk.</p>",
                "cover_url": "", "download_url": "https://bps.example/pdf/101.pdf"},
    },
    "motifs": [
        {"nama": "Angso Duo", "deskripsi": "Dua angsa, lambang kota", "gambar": ""},
        {"nama": "Durian Pecah", "deskripsi": "Buah durian yang terbuka", "gambar": ""},
    ],
    "shops": [
        {"nm_toko": "Batik Sekoja", "nm_pemilik": "Ibu Asmah", "alamat": "Seberang Kota", "telepon": "0741-111", "lat": "-1.58", "lng": "103.61"},
        {"nm_toko": "Batik Azmiah", "nm_pemilik": "Ibu Azmiah", "alamat": "Olak Kemang", "telepon": "0741-222", "lat": "-1.57", "lng": "103.62"},
    ],
    "feed": [
        {"message": "Car free day besok pagi", "created_time": "2026-12-10T07:00:00+0000", "full_picture": "",
         "permalink_url": "https://facebook.example/jambikota/posts/1"},
    ],
}


def _data(req, name):
    return req.store.setdefault("publik", {}).get(name, DATA[name])


def put(req):
    """POST /publik/<name> with {"value": ...} replaces that data set, with {} restores it."""
    held, name = req.store.setdefault("publik", {}), req.path.rsplit("/", 1)[1]
    if "value" in req.form:
        held[name] = req.form["value"]
    else:
        held.pop(name, None)
    return 200, {"success": True}


def publication(req):
    found = _data(req, "publications").get(req.query.get("pub_id"))
    return (200, {"publication": found}) if found else (404, {"message": "publikasi tidak ditemukan"})


def shops(req, q=None):
    return 200, {"data": [s for s in _data(req, "shops") if not q or q.lower() in s["nm_toko"].lower()]}


ROUTES = {
    ("GET", API + "getCctvList"): lambda req: (200, {"data": _data(req, "cctv")}),
    ("GET", API + "getCctvAll"): lambda req: (200, {"data": _data(req, "cctv"), "zone_minder_key_auth": _data(req, "zone_minder_key_auth")}),
    ("GET", API + "getPublication"): publication,
    ("GET", API + "getMotifBatik"): lambda req: (200, {"data": _data(req, "motifs")}),
    ("GET", API + "getUkmBatik"): shops,
    ("GET", API + "searchUkmBatik"): lambda req: shops(req, req.query.get("q", "")),
    ("GET", "/v4.0/me"): lambda req: (200, {"posts": {"data": _data(req, "feed")}}),
}
ROUTES.update({("POST", "/publik/" + name): put for name in DATA})
