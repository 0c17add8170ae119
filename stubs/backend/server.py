#!/usr/bin/env python3
"""Stand-in for the app's backend server (which can't be had here), written from the app's calls.

One small HTTP server on this machine that keeps users, sessions, the dictionary, banners, SMS codes
and what the account screens store, and answers each endpoint the app calls from what it was sent
and what it holds. Both of the app's HTTP stacks reach it through the app's server setting
(system property hsyp.server):
  - OkGo requests: body = Base64(DES(gzip(JSON))) with key "YOUR_DES_KEY" (the app's JM.jm); reply is
    plain JSON {"code", "msg", "page", "data"} (the app's LzyResponse).
  - Retrofit requests: body = Base64(DES(gzip(JSON))) with key "YOUR_KEY" (GsonSSORequestBodyConverter);
    reply is encoded the same way, {"errno", "msg", "data", ...} (BaseResponseObject), except the version
    service (BaseObjectBean) which replies plain {"code", "msg", "data"}.
  - Form posts (Alipay's asynchronous payment notice) get a plain-text reply, "success" or "failure".
  - Uploads to the OSS bucket (PUT /<bucket>/<key>) are stored and served back (GET).
  - Pages named by the dictionary (agreements, rules) are served under /page/<name>; other sites' pages
    (any other path without a file extension, or ending in .html) as a plain page naming the address.
SMS codes are printed to standard output ("[sms] ...") instead of being sent.

Usage: server.py [--port N] [--seed seed.json]   (port 0 picks a free one; the chosen port is printed
as "listening on http://127.0.0.1:N").
"""
import argparse
import base64
import datetime
import gzip
import hashlib
import json
import os
import random
import re
import sys
import threading
import time
import urllib.parse
import uuid
from html import escape as html_escape
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from des import des_decrypt, des_encrypt  # noqa: E402

OKGO_KEY = b"YOUR_DES_KEY"[:8]
RETROFIT_KEY = b"YOUR_KEY"
TOKEN_INVALID = 3
SMS_TTL = 300
REVIEW_SECONDS = 8  # the platform's reviews (real names, goods, shops) decide this long after sending


class ApiError(Exception):
    def __init__(self, msg, code=1):
        super().__init__(msg)
        self.code = code
        self.msg = msg


class Reply:
    """A reply with fields beside data (Retrofit objects like {"member":..., "list":...})."""

    def __init__(self, data=None, page=1, **extra):
        self.data = data
        self.page = page
        self.extra = extra


def encode(obj, key):
    return base64.b64encode(des_encrypt(gzip.compress(json.dumps(obj, ensure_ascii=False).encode()), key))


def decode(body):
    """Returns (stack, request dict) of a request body."""
    text = body.strip()
    if not text:
        return "plain", {}
    if text[:1] in (b"{", b"["):
        return "plain", json.loads(text)
    if re.search(rb"=[^=]", text):  # form fields (a payment notice); Base64 has "=" only at its end
        return "form", dict(urllib.parse.parse_qsl(text.decode()))
    raw = base64.b64decode(text)
    for stack, key in (("okgo", OKGO_KEY), ("retrofit", RETROFIT_KEY)):
        try:
            return stack, json.loads(gzip.decompress(des_decrypt(raw, key)))
        except Exception:
            continue
    raise ValueError("body is neither JSON nor an encoded request")


def digest(password):
    return hashlib.sha256(("hsyp:" + (password or "")).encode()).hexdigest()


USER_DEFAULTS = {
    "id": "", "createdate": "", "isdeleted": "0", "nickname": "", "phone": "", "level": 0, "money": 0,
    "showMoney": 0.0, "isnew": "1", "realname": "", "cardnum": "", "imgurl": "", "imgurlFull": "",
    "cardimg1": "", "cardimg1Full": "", "cardimg2": "", "cardimg2Full": "", "recid": "", "reccode": "",
    "islianghao": 0, "lianglevel": "", "isreal": 0, "teamNum": 0, "buyorderNum": 0, "todayBuyorderNum": 0,
    "shareLink": "", "signimg": "", "alipayimg": "", "wximg": "", "alipayimgFull": "", "wximgFull": "",
    "bankname": "", "bankno": "", "bankusername": "", "createTime": 0, "duedate": "", "dueTime": 0,
    "showTodayMoney": 0.0, "showAllMoney": 0.0, "orderNum": 0, "isLogin": "1", "dzfNum": 0, "dqrNum": 0,
    "addrNum": 0, "isshop": 0, "merchantsid": "", "tips": "",
}


class Store:
    """Everything the server keeps; all access under one lock."""

    def __init__(self, seed):
        self.lock = threading.RLock()
        self.dic = dict(seed.get("dictionary", {}))
        self.banners = list(seed.get("banners", []))
        self.switches = dict(seed.get("switches", {}))
        self.latest = dict(seed.get("latest_version", {}))
        self.pages = dict(seed.get("pages", {}))
        self.users = {}
        self.tokens = {}
        self.sms = {}
        self.signs = {}
        self.files = {}
        for u in seed.get("users", []):
            self.add_user(u["phone"], u["password"], u.get("paypassword", ""), u.get("nickname", ""), "", extra=u)

    def add_user(self, phone, password, paypassword, nickname, reccode_of_inviter, extra=None):
        uid = str(len(self.users) + 1001)
        user = dict(USER_DEFAULTS)
        user.update({k: v for k, v in (extra or {}).items() if k in USER_DEFAULTS})
        user.update({
            "id": uid, "phone": phone, "nickname": nickname or phone, "createdate": time.strftime("%Y-%m-%d"),
            "createTime": int(time.time() * 1000), "reccode": "HS" + uid, "recid": reccode_of_inviter,
            "shareLink": "{base}/page/register?reccode=HS" + uid,
            "pwd": digest(password), "paypwd": digest(paypassword),
        })
        self.users[uid] = user
        return user

    def user_by_phone(self, phone):
        return next((u for u in self.users.values() if u["phone"] == phone), None)

    def public(self, user):
        return {k: v for k, v in user.items() if k not in ("pwd", "paypwd")}


def later(store, seconds, decide, *args):
    """Runs decide(store, *args) under the store's lock seconds from now (the platform's reviews)."""
    def run():
        with store.lock:
            decide(store, *args)
    timer = threading.Timer(seconds, run)
    timer.daemon = True
    timer.start()


class Api:
    """Helpers the endpoint modules share; the endpoints themselves live in routes_*.py."""

    def __init__(self, store):
        self.s = store

    def user(self, req, required=True):
        """The signed-in user the request's token names; a token the server doesn't know fails."""
        uid = self.s.tokens.get(req.get("token") or "")
        if uid is None:
            if required:
                raise ApiError("登录已失效，请重新登录", TOKEN_INVALID)
            return None
        return self.s.users[uid]

    @staticmethod
    def param(req):
        return req.get("param") or {}

    @staticmethod
    def page_of(req):
        p = req.get("pagination") or {}
        return int(p.get("page") or 1), int(p.get("rows") or 10)

    def paged(self, req, items):
        page, rows = self.page_of(req)
        return Reply(items[(page - 1) * rows: page * rows], page=page)

    @staticmethod
    def since(query_type):
        """Start of an order list's date tab: 0 today, 1 the last 3, 2 the last 7, 3 the last 30
        calendar days; 0 (all) for any other value."""
        days = {"0": 1, "1": 3, "2": 7, "3": 30}.get(str(query_type))
        return time.mktime((datetime.date.today() - datetime.timedelta(days=days - 1)).timetuple()) if days else 0

    def check_sms(self, phone, code):
        saved = self.s.sms.get(phone)
        if not code:
            raise ApiError("请输入验证码")
        if not saved or saved[1] < time.time() or saved[0] != code:
            raise ApiError("验证码错误或已过期")
        del self.s.sms[phone]

    @staticmethod
    def url(base, value):
        return value.replace("{base}", base) if isinstance(value, str) else value


ROUTES = {}
VERSION_SERVICE = {"api/appversion/checkupdate", "app_version"}
MODULES = ["routes_account", "routes_settings", "routes_profile", "routes_team", "routes_address",
           "routes_shop", "routes_flea", "routes_seller", "routes_sign",
           "routes_live", "routes_oldshop",
           "routes_business"]


def load_routes(store, seed):
    """Imports each routes_*.py module: its ROUTES join the table, its init(store, seed) runs."""
    import importlib
    for name in MODULES:
        module = importlib.import_module(name)
        if hasattr(module, "init"):
            module.init(store, seed)
        ROUTES.update(module.ROUTES)


def with_base(value, base):
    """A copy of a reply with "{base}" in its texts replaced by this server's address."""
    if isinstance(value, str):
        return value.replace("{base}", base)
    if isinstance(value, dict):
        return {k: with_base(v, base) for k, v in value.items()}
    if isinstance(value, list):
        return [with_base(v, base) for v in value]
    if isinstance(value, Reply):
        return Reply(with_base(value.data, base), value.page, **with_base(value.extra, base))
    return value


def placeholder_png(name, size=96):
    """A solid square PNG whose colour follows the name (stands in for seeded goods pictures)."""
    import struct
    import zlib
    h = hashlib.md5(name.encode()).digest()
    row = b"\x00" + bytes([64 + h[0] % 160, 64 + h[1] % 160, 64 + h[2] % 160]) * size

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * size)) + chunk(b"IEND", b""))


def make_handler(store, api):
    class Handler(BaseHTTPRequestHandler):
        protocol_version = "HTTP/1.1"

        def log_message(self, fmt, *args):
            sys.stderr.write("[http] " + (fmt % args) + "\n")

        def base(self):
            return "http://" + (self.headers.get("Host") or "127.0.0.1")

        def send(self, status, body, ctype="application/json;charset=utf-8"):
            self.send_response(status)
            self.send_header("Content-Type", ctype)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def do_GET(self):
            path = self.path.split("?")[0]
            if path.startswith("/page/"):
                name = path[len("/page/"):]
                text = store.pages.get(name)
                if text is None:
                    return self.send(404, b"not found", "text/plain")
                html = "<html><body><h3>%s</h3><p>%s</p></body></html>" % (text.get("title", ""), text.get("body", ""))
                return self.send(200, html.encode(), "text/html;charset=utf-8")
            with store.lock:
                data = store.files.get(path)
            if data is None and path.startswith("/hsyp/") and path.endswith(".png"):
                data = ("image/png", placeholder_png(path))  # seeded pictures: a plain coloured square
            last = path.rsplit("/", 1)[-1]
            if data is None and not path.startswith("/hsyp") and ("." not in last or last.endswith(".html")):
                # other sites' pages (the dictionary's web addresses, the lucky wheel): a plain page naming the address
                html = "<html><body><h3>%s</h3></body></html>" % html_escape(self.path)
                data = ("text/html;charset=utf-8", html.encode())
            if data is None:
                return self.send(404, b"not found", "text/plain")
            self.send(200, data[1], data[0])

        def do_PUT(self):
            body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
            with store.lock:
                store.files[self.path.split("?")[0]] = (self.headers.get("Content-Type") or "application/octet-stream", body)
            self.send_response(200)
            self.send_header("ETag", '"%s"' % hashlib.md5(body).hexdigest().upper())
            self.send_header("Content-Length", "0")
            self.end_headers()

        def do_POST(self):
            body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
            match = re.search(r"(api/.*|app_version)$", self.path.split("?")[0])
            route = match.group(1) if match else ""
            try:
                stack, req = decode(body)
            except Exception as e:
                return self.send(400, ("bad request: %s" % e).encode(), "text/plain")
            handler = ROUTES.get(route)
            if handler is None:
                result = ApiError("接口不存在: " + route, 404)
            else:
                try:
                    with store.lock:
                        result = handler(api, req, self.base())
                except ApiError as e:
                    result = e
            self.log_message("%s %s -> %s", stack, route, result.msg if isinstance(result, ApiError) else "ok")
            self.reply(stack, route, result)

        def reply(self, stack, route, result):
            result = with_base(result, self.base())
            error = result if isinstance(result, ApiError) else None
            r = result if isinstance(result, Reply) else Reply(None if error else result)
            code, msg = (error.code, error.msg) if error else (0, "成功")
            if stack == "form":
                return self.send(200, b"failure" if error else b"success", "text/plain;charset=utf-8")
            if stack == "retrofit" and route not in VERSION_SERVICE:
                obj = dict(r.extra, errno=code, msg=msg, data=r.data)
                return self.send(200, encode(obj, RETROFIT_KEY), "text/plain;charset=utf-8")
            if stack == "retrofit":
                obj = dict(r.extra, code=code, msg=msg, data=r.data)
            else:
                obj = dict(r.extra, code=code, msg=msg, page=r.page, data=r.data)
            self.send(200, json.dumps(obj, ensure_ascii=False).encode())

    return Handler


def main():
    sys.modules.setdefault("server", sys.modules[__name__])  # routes_*.py import this module as "server"
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8750)
    parser.add_argument("--seed", default=os.path.join(here, "seed.json"))
    args = parser.parse_args()
    with open(args.seed, encoding="utf-8") as f:
        seed = json.load(f)
    store = Store(seed)
    load_routes(store, seed)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), make_handler(store, Api(store)))
    print("listening on http://127.0.0.1:%d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
