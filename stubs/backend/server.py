#!/usr/bin/env python3
"""Stand-in for the city's backend (https://api.example/AndroFile/ and the other hosts the app names).

Not the real server: a small working replacement on this machine so the app's own code can run.
Python 3 standard library only. Start:  python3 stubs/backend/server.py [port]   (default 8765; 0 = any free port)
Point the app at it with the system property  melravo.server=http://127.0.0.1:<port>  (app.network.BaseUrl),
which keeps each URL's path: https://api.example/AndroFile/login -> http://127.0.0.1:<port>/AndroFile/login.
On start it prints "listening on <port>".

Each module in routes/ declares ROUTES = {(method, path): handler}; handler(req) returns (status, body dict).
Areas add their endpoints in their own module there. State lives in memory (STORE) while the process runs.
"""
import importlib
import json
import pkgutil
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlsplit

sys.path.insert(0, str(Path(__file__).resolve().parent))

STORE = {}  # shared state of all route modules: STORE.setdefault("accounts", {}) ...


class Request:
    """What a handler gets: method, path, query, form (url-encoded, JSON or multipart fields), files, token."""

    def __init__(self, method, path, query, headers, body):
        self.method, self.path, self.query, self.headers = method, path, query, headers
        self.form, self.files = {}, {}
        kind = headers.get("Content-Type", "")
        if kind.startswith("application/json") and body:
            self.form = json.loads(body)
        elif kind.startswith("application/x-www-form-urlencoded"):
            self.form = {k: v[0] for k, v in parse_qs(body.decode()).items()}
        elif kind.startswith("multipart/form-data"):
            self._multipart(kind, body)
        auth = headers.get("Authorization", "")
        self.token = auth[7:] if auth.startswith("Bearer ") else None
        self.store = STORE

    def _multipart(self, kind, body):
        boundary = kind.split("boundary=")[1].strip('"').encode()
        for part in body.split(b"--" + boundary)[1:-1]:
            head, _, data = part.strip(b"\r\n").partition(b"\r\n\r\n")
            disposition = [l for l in head.decode().split("\r\n") if l.lower().startswith("content-disposition")][0]
            params = dict(p.strip().split("=", 1) for p in disposition.split(";")[1:])
            name = params["name"].strip('"')
            if "filename" in params:
                self.files.setdefault(name, []).append((params["filename"].strip('"'), data))
            else:
                self.form[name] = data.decode()


def load_routes():
    routes = {}
    import routes as package
    for info in pkgutil.iter_modules(package.__path__):
        routes.update(importlib.import_module("routes." + info.name).ROUTES)
    return routes


ROUTES = load_routes()


class Handler(BaseHTTPRequestHandler):
    def _serve(self):
        url = urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        handler = ROUTES.get((self.command, url.path))
        if handler is None:
            status, reply = 404, {"success": False, "message": "Not found: " + url.path}
        else:
            req = Request(self.command, url.path, {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}, self.headers, body)
            status, reply = handler(req)
        data = json.dumps(reply).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_DELETE = _serve

    def log_message(self, fmt, *args):
        sys.stderr.write("backend: " + fmt % args + "\n")


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("listening on", server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
