"""Endpoints of the backend stand-in: areas, shipping addresses, announcements and order notifications.

Part of stubs/backend (see server.py). The area tree and the announcements are a small seed kept here.
Order notifications are kept per user in store.order_notices (user id -> list, newest first); no
endpoint served here makes orders, so they stay empty until a module that does adds to them.
"""
import re

from server import ApiError

# province -> city -> district, with the national area codes
AREAS = [
    ("110000", "北京市", [("110100", "北京市", [("110101", "东城区"), ("110102", "西城区"),
                                            ("110105", "朝阳区"), ("110108", "海淀区")])]),
    ("310000", "上海市", [("310100", "上海市", [("310101", "黄浦区"), ("310104", "徐汇区"),
                                            ("310115", "浦东新区")])]),
    ("440000", "广东省", [("440100", "广州市", [("440104", "越秀区"), ("440106", "天河区")]),
                        ("440300", "深圳市", [("440304", "福田区"), ("440305", "南山区")])]),
    ("330000", "浙江省", [("330100", "杭州市", [("330102", "上城区"), ("330106", "西湖区")]),
                        ("330200", "宁波市", [("330203", "海曙区"), ("330212", "鄞州区")])]),
    ("510000", "四川省", [("510100", "成都市", [("510104", "锦江区"), ("510107", "武侯区")])]),
]

ANNOUNCEMENTS = [
    ("1", "平台上线公告", "<p>欢迎使用本平台！完成实名认证和收款信息后即可参与场次抢购。</p>",
     "2024-03-01 09:00:00"),
    ("2", "收货地址完善提醒", "<p>依平台要求，会员须填写收货地址，提货时将按默认地址发货。</p>",
     "2024-04-15 10:30:00"),
    ("3", "五一假期发货安排", "<p>5月1日至5月5日期间提货单将于假期后依次发出，敬请谅解。</p>",
     "2024-04-28 18:00:00"),
]


def init(store, seed):
    store.areas = [{"code": p, "name": pn, "cityList": [
        {"code": c, "name": cn, "areaList": [{"code": a, "name": an} for a, an in areas]}
        for c, cn, areas in cities]} for p, pn, cities in AREAS]
    store.area_codes = {n["code"] for p in store.areas for n in [p] + p["cityList"] + [
        a for c in p["cityList"] for a in c["areaList"]]}
    store.addresses = {}          # user id -> list of addresses, the default one first
    store.notices = [{"id": i, "title": t, "content": c, "createdate": d} for i, t, c, d in ANNOUNCEMENTS]
    store.notice_reads = {}       # user id -> ids of announcements read
    store.order_notices = {}      # user id -> order notifications
    store.next_addr = 1
    for u in seed.get("users", []):  # a seeded user's default address
        if "address" in u:
            user = store.user_by_phone(u["phone"])
            store.addresses[user["id"]] = [dict(u["address"], id=str(store.next_addr), memberid=user["id"],
                                                isdefault="1")]
            store.next_addr += 1
            user["addrNum"] = 1


# ----- areas -----
def area_getList(api, req, base):
    return api.s.areas


# ----- shipping addresses -----
def addr_list(api, req, base):
    user = api.user(req)
    return api.s.addresses.get(user["id"], [])


def addr_addOrUpdate(api, req, base):
    user = api.user(req)
    p = api.param(req)
    text = {k: str(p.get(k) or "").strip() for k in ("linkname", "linkphone", "areaid", "areaname", "addr")}
    if not text["linkname"]:
        raise ApiError("请输入收货人姓名")
    if not text["linkphone"]:
        raise ApiError("请输入收货人手机号码")
    if not re.fullmatch(r"1\d{10}", text["linkphone"]):
        raise ApiError("请输入正确的手机号码")
    if text["areaid"] not in api.s.area_codes or not text["areaname"]:
        raise ApiError("请选择省市区")
    if not text["addr"]:
        raise ApiError("请输入详细地址")
    mine = api.s.addresses.setdefault(user["id"], [])
    if str(p.get("type") or "0") == "0":
        address = {"id": str(api.s.next_addr), "memberid": user["id"]}
        api.s.next_addr += 1
        mine.append(address)
    else:
        address = next((a for a in mine if a["id"] == str(p.get("id") or "")), None)
        if address is None:
            raise ApiError("收货地址不存在")
    address.update(text)
    if str(p.get("isdefault")) == "1" or len(mine) == 1:
        for a in mine:
            a["isdefault"] = "0"
        address["isdefault"] = "1"
        mine.remove(address)
        mine.insert(0, address)
    else:
        address.setdefault("isdefault", "0")
    user["addrNum"] = len(mine)
    return None


# ----- announcements and order notifications -----
def _notices_of(api, user):
    read = api.s.notice_reads.get(user["id"], set())
    newest = sorted(api.s.notices, key=lambda n: n["createdate"], reverse=True)
    return [dict(n, isread=1 if n["id"] in read else 0) for n in newest]


def notice_list(api, req, base):
    """type "1": the announcements, a page at a time; otherwise the newest one alone (home pop-up)."""
    user = api.user(req)
    items = _notices_of(api, user)
    if str(api.param(req).get("type")) == "1":
        return api.paged(req, items)
    return items[0] if items else None


def notice_isread(api, req, base):
    user = api.user(req)
    nid = str(api.param(req).get("id") or "")
    if any(n["id"] == nid for n in api.s.notices):
        api.s.notice_reads.setdefault(user["id"], set()).add(nid)
        return None
    order_notice = next((n for n in api.s.order_notices.get(user["id"], []) if n["id"] == nid), None)
    if order_notice is None:
        raise ApiError("消息不存在")
    order_notice["state"] = "1"
    return None


def notice_readCount(api, req, base):
    user = api.user(req)
    return str(sum(1 for n in _notices_of(api, user) if n["isread"] == 0))


def notice_orderList(api, req, base):
    user = api.user(req)
    return api.paged(req, api.s.order_notices.get(user["id"], []))


ROUTES = {
    "api/area/getList": area_getList,
    "api/addr/list": addr_list,
    "api/addr/addOrUpdate": addr_addOrUpdate,
    "api/notice/list": notice_list,
    "api/notice/isread": notice_isread,
    "api/notice/readCount": notice_readCount,
    "api/notice/orderList": notice_orderList,
}
