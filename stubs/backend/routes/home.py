"""Home, services, search, news and videos of the backend stand-in: banners, popular services, categories,
category detail, all services, service search, videos, weather (/AndroFile/) and the news portal (/idn@droid/).
Data lives in DATA below; lists are filtered and paged for real."""

API = "/AndroFile/"
NEWS = "/idn@droid/"


def _service(i, title, category, **extra):
    base = {"id": i, "uuid": "svc-%d" % i, "title": title, "kategori_layanan_id": category, "status": "active",
            "open_activity": "N", "is_login": "N", "is_new": "N", "url_icon": None, "url_playstore": None,
            "url_website": None, "link_telepon": None, "action_activity_android": None, "slug": title.lower().replace(" ", "-")}
    base.update(extra)
    return base


CATEGORIES = [
    {"id": 1, "uuid": "cat-kesehatan", "nama_kategori": "Kesehatan", "slug": "kesehatan", "svg": None},
    {"id": 2, "uuid": "cat-pengaduan", "nama_kategori": "Pengaduan", "slug": "pengaduan", "svg": None},
    {"id": 3, "uuid": "cat-informasi", "nama_kategori": "Informasi", "slug": "informasi", "svg": None},
]
SERVICES = [
    _service(1, "Layanan Kesehatan", 1, url_website="https://health.example/"),
    _service(2, "Donor Darah", 1, status="maintenance"),
    _service(3, "Aduan Warga", 2, open_activity="Y", is_login="Y",
             action_activity_android="lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity"),
    _service(4, "Survei Kepuasan", 3, status="coming_soon"),
    _service(5, "Semua Berita", 3, open_activity="Y", action_activity_android="lanvovan.melravo._superapp.activities.berita.NewsActivity"),
    _service(6, "Call Center", 3, link_telepon="tel:112"),
    _service(7, "Aplikasi Kesehatan Kota", 1, url_playstore="market://details?id=city.health"),
    _service(8, "Survei Warga", 3, open_activity="Y", action_activity_android="lanvovan.melravo._superapp.activities.survei.SurveyActivity"),
    _service(9, "CCTV Kota", 3, open_activity="Y", action_activity_android="lanvovan.melravo._superapp.activities.cctv.StreamAllActivity"),
    _service(10, "Stok Darah PMI", 3, open_activity="Y", action_activity_android="lanvovan.melravo._superapp.activities.sidoja.BloodActivity"),
    _service(11, "Beranda Kota", 3, open_activity="Y", action_activity_android="lanvovan.melravo.activity.menu_beranda.BaseFragment"),
    _service(12, "Pajak Daerah", 3, open_activity="Y"),
]
POPULAR = [1, 2, 3, 4, 6, 7, 12]
NEWS_ITEMS = [{"id": i, "title": t, "slug": "berita-%d" % i, "excerpt": t + ".", "cover": "cover-%d.jpg" % i,
               "coverThumbnail": "thumb-%d.jpg" % i, "publishDateHuman": "%d hari lalu" % i, "dilihat": 10 * i,
               "content": "<p>%s</p>" % t, "type": "berita"}
              for i, t in enumerate(["Vaksinasi gratis di puskesmas", "Jalan baru dibuka", "Kesehatan warga membaik",
                                     "Festival kota", "Layanan kesehatan keliling", "Taman kota diperbarui",
                                     "Pasar murah", "Kesehatan gigi anak", "Banjir surut", "Lomba kebersihan",
                                     "Pelatihan UMKM", "Posyandu kesehatan"], start=1)]
VIDEOS = [{"id": "act-%d" % i, "snippet": {"title": "Video kota %d" % i, "thumbnails": {"medium": {"url": None}}},
           "contentDetails": {"upload": {"videoId": "vid%d" % i}}} for i in range(1, 4)]
BANNERS = [{"id": i, "title": "Banner %d" % i, "image": None} for i in range(1, 4)]


def _ok(data, **extra):
    body = {"success": True, "messages": "ok", "data": data}
    body.update(extra)
    return 200, body


def _popular_item(i, service):
    return {"id": i, "uuid": "pop-%d" % i, "urutan": i, "layanan_id": service["id"], "layanan": service}


def _populars():
    return [_popular_item(n + 1, s) for n, s in enumerate(s for i in POPULAR for s in SERVICES if s["id"] == i)]


def banner(req):
    return _ok(BANNERS)


def popular(req):
    return _ok(_populars())


def category(req):
    return _ok(CATEGORIES)


def category_detail(req):
    found = [c for c in CATEGORIES if c["uuid"] == req.query.get("uuid")]
    if not found:
        return 404, {"success": False, "message": "Kategori tidak ditemukan"}
    detail = dict(found[0], layanan=[s for s in SERVICES if s["kategori_layanan_id"] == found[0]["id"]])
    return _ok(detail)


def all_services(req):
    data = [dict(c, layanan=[s for s in SERVICES if s["kategori_layanan_id"] == c["id"]]) for c in CATEGORIES]
    return _ok(data, populer=_populars())


def search_service(req):
    q = req.query.get("q", "").lower()
    found = [dict(s, kategori_layanan={"id": c["id"], "nama_kategori": c["nama_kategori"]})
             for s in SERVICES for c in CATEGORIES if c["id"] == s["kategori_layanan_id"] and q and q in s["title"].lower()]
    if req.query.get("sort"):
        found.sort(key=lambda s: str(s.get(req.query["sort"])))
    return 200, {"code": 200, "success": True, "message": "ok", "data": found}


def youtube(req):
    return 200, {"items": VIDEOS, "pageInfo": {"totalResults": len(VIDEOS), "resultsPerPage": len(VIDEOS)}}


def weather(req):
    return 200, {"success": True, "code": 200, "date": "2024-01-01",
                 "cuaca": {"temp": "29", "name": "Kota", "weather_title": "Cerah", "humidity": 70},
                 "ispu": {"cat": "Baik", "location": "Kota", "value": "42"}}


def news(req):
    return 200, {"populer": NEWS_ITEMS[:3], "data": NEWS_ITEMS[3:8], "pathCover": "/storage/cover/",
                 "pathThumbnail": "/storage/thumb/"}


def news_detail_route(path):
    return lambda req: _news_detail(int(path))


def _news_detail(i):
    found = [n for n in NEWS_ITEMS if n["id"] == i]
    return (200, found[0]) if found else (404, {"success": False, "message": "Berita tidak ditemukan"})


def news_search(req):
    q, page, per = req.query.get("q", "").lower(), int(req.query.get("page", "1")), 5
    found = [n for n in NEWS_ITEMS if q in n["title"].lower()]
    last = max(1, (len(found) + per - 1) // per)
    return 200, {"status": 200, "msg": "ok", "dataCount": len(found), "pathThumbnail": "/storage/thumb/",
                 "data": {"current_page": page, "per_page": per, "last_page": last, "total": len(found),
                          "data": found[(page - 1) * per:page * per]}}


ROUTES = {
    ("GET", API + "getBanner"): banner,
    ("GET", API + "getPopular"): popular,
    ("GET", API + "getCategory"): category,
    ("GET", API + "fetchDefault"): category,
    ("GET", API + "getCategoryDetail"): category_detail,
    ("GET", API + "getAllServices"): all_services,
    ("GET", API + "fetchService"): search_service,
    ("GET", API + "getYoutube"): youtube,
    ("GET", API + "getWeather"): weather,
    ("GET", NEWS + "news"): news,
    ("GET", NEWS + "news/search"): news_search,
}
ROUTES.update({("GET", NEWS + "news/%d" % n["id"]): news_detail_route(n["id"]) for n in NEWS_ITEMS})
