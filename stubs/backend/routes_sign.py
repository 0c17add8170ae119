"""Endpoints of the backend stand-in: the daily sign-in (hsyp_interface8 /api/sign/*) with its streak rewards,
blind-box gifts and sign-in goods bought with cash and UC points, and the premium numbers (/api/liang/*).

Part of stubs/backend (see server.py). Seed data: seed.json "sign" (the seller of the sign-in goods, the reward of each day of the
streak, the gifts, the sign-in goods, past sign-ins of seeded users) and "liang" (the two classes of numbers,
their categories and prices).

Sign-in: once a day per user (store.signs: user id -> "YYYY-MM-DD HH:MM:SS" of each sign-in). The streak
is the run of days signed up to today (or yesterday, before today's sign-in). A sign-in earns the UC points
of its streak day (numuc, day 1 to 7, then again from day 1); the 7th day of a streak also offers the
blind-box gifts: the user claims one of them, once (store.sign_offers).
Orders (store.sign_orders) of a sign-in good or a number, status: 0 unpaid, 1 paid, 7 cancelled (unpaid for
the dictionary's TIMEOUT_NOPAY minutes). A sign-in good costs its price times its discount, rounded up to
cents, plus either its UC points (paytype 0) or their cash value (paytype 1). A number costs its price plus
either its UC points (paytype 1) or their cash value (paytype 0). UC points must suffice when ordering and
are taken when the order is paid. A number that is sold, or held by another user's unpaid order, can't be
bought. Payment: as in routes_flea.py; Alipay's notice comes to api/sign/notify (only test code sends it).
"""
import datetime
import decimal
import json
import time
import urllib.parse

from server import ApiError

from routes_flea import ALIPAY_APP_ID


def init(store, seed):
    sign = seed.get("sign", {})
    store.sign_rewards = list(sign.get("numuc", [5]))
    store.sign_gifts = {g["id"]: g for g in sign.get("gifts", [])}
    seller = store.user_by_phone(sign.get("seller", ""))
    store.sign_goods = {g["id"]: dict(g, userid=seller["id"] if seller else "") for g in sign.get("goods", [])}
    store.sign_offers = []
    store.sign_orders = {}
    store.liang = {}        # number -> {"num", "level1", "cate", "owner"}
    store.liang_cates = {}
    store.liang_groups = seed.get("liang", {}).get("groups", [])
    store.liang_batch = int(seed.get("liang", {}).get("batch", 4))
    store.liang_turns = {}  # (user id, cate id) -> batches asked for (换一批)
    for group in store.liang_groups:
        for c in group["cates"]:
            store.liang_cates[c["id"]] = c
            for n in c["nums"]:
                store.liang[n] = {"num": n, "level1": group["level1"], "cate": c["id"], "owner": ""}
    today = datetime.date.today()
    for past in sign.get("past", []):
        user = store.user_by_phone(past["phone"])
        store.signs[user["id"]] = ["%s 08:00:00" % (today - datetime.timedelta(days=d)) for d in sorted(past["days_ago"], reverse=True)]


def _streak(days, until):
    signed = {d[:10] for d in days}
    n = 0
    while str(until - datetime.timedelta(days=n)) in signed:
        n += 1
    return n


def _gift(api, base, g):
    pic = api.url(base, api.s.dic["RESOURCE_PATH"]) + g["picture"]
    return {"id": g["id"], "title": g["title"], "showPrice": g["price"], "showpicture": pic, "showmhpicture": pic,
            "status": "1", "isbuy": "0"}


def _record(api, user, title, amount, sztype):
    user["money"] += amount if sztype == 1 else -amount
    user["showMoney"] = float(user["money"])
    if amount and hasattr(api.s, "moneyrecords"):
        api.s.moneyrecords.setdefault(user["id"], []).insert(0, {
            "title": title, "money": amount, "showMoney": ("+%d" if sztype == 1 else "-%d") % amount,
            "createdate": time.strftime("%Y-%m-%d %H:%M:%S"), "sztype": sztype})


# ----- sign-in -----
def sign_index(api, req, base):
    user = api.user(req)
    days = api.s.signs.get(user["id"], [])
    today = datetime.date.today()
    signed = str(today) in {d[:10] for d in days}
    month = [d for d in days if d[:7] == str(today)[:7]]
    offer = next((o for o in api.s.sign_offers if o["userid"] == user["id"] and not o["claimed"]), None)
    return {"issign": "1" if signed else "0",
            "mangheday": _streak(days, today if signed else today - datetime.timedelta(days=1)),
            "signlist": [{"issign": "1", "signdate": d, "userid": user["id"],
                          "num": str(_streak(days, datetime.date.fromisoformat(d[:10])))} for d in month],
            "signgift": [_gift(api, base, api.s.sign_gifts[g]) for g in offer["gifts"]] if offer else [],
            "numuc": api.s.sign_rewards, "numday": list(range(1, len(api.s.sign_rewards) + 1))}


def sign_signin(api, req, base):
    user = api.user(req)
    days = api.s.signs.setdefault(user["id"], [])
    today = datetime.date.today()
    if str(today) in {d[:10] for d in days}:
        raise ApiError("今天已签到，明天再来吧")
    streak = _streak(days, today - datetime.timedelta(days=1)) + 1
    days.append(time.strftime("%Y-%m-%d %H:%M:%S"))
    cycle = len(api.s.sign_rewards)
    gain = int(api.s.sign_rewards[(streak - 1) % cycle])
    _record(api, user, "签到奖励", gain, 1)
    gifts = []
    if streak % cycle == 0:
        offer = {"id": str(len(api.s.sign_offers) + 1), "userid": user["id"], "gifts": list(api.s.sign_gifts),
                 "claimed": ""}
        api.s.sign_offers.append(offer)
        gifts = [_gift(api, base, g) for g in api.s.sign_gifts.values()]
    return {"ucdou": str(gain), "isprize": "1" if gifts else "0", "list": gifts}


def sign_getgift(api, req, base):
    """Claims one gift of the user's open offer (param id: the gift)."""
    user = api.user(req)
    gid = str(api.param(req).get("id") or "")
    offers = [o for o in api.s.sign_offers if o["userid"] == user["id"] and gid in o["gifts"]]
    if not offers:
        raise ApiError("没有可领取的礼品")
    offer = next((o for o in offers if not o["claimed"]), None)
    if offer is None:
        raise ApiError("礼品已领取")
    offer.update(claimed=gid, claimTime=time.time())
    return None


# ----- sign-in goods -----
def _cash(value):
    return decimal.Decimal(str(value)).quantize(decimal.Decimal("0.01"), rounding=decimal.ROUND_UP)


def _sign_good(api, base, g):
    pics = [api.url(base, api.s.dic["RESOURCE_PATH"]) + p for p in g.get("pictures", [])]
    return {"id": g["id"], "title": g["title"], "showpicture": pics[0] if pics else "", "picturelist": pics,
            "showPrice": g["price"], "discount": g["discount"], "showuc": g["uc"], "showucprice": g["ucprice"],
            "author": g.get("author", ""), "spec": g.get("spec", ""), "detail": g.get("detail", ""), "status": "1",
            "userid": g["userid"]}


def goods_list(api, req, base):
    return api.paged(req, [_sign_good(api, base, g) for g in api.s.sign_goods.values()])


def goods_detail(api, req, base):
    g = api.s.sign_goods.get(str(api.param(req).get("id") or ""))
    if g is None:
        raise ApiError("商品不存在")
    return _sign_good(api, base, g)


def _expire(api):
    limit = int(api.s.dic.get("TIMEOUT_NOPAY") or 30) * 60
    for o in api.s.sign_orders.values():
        if o["status"] == 0 and time.time() - o["createTime"] >= limit:
            o["status"] = 7


def _check_uc(api, user, uc):
    if uc > user["money"]:
        raise ApiError("%s不足，需要 %d，现有 %d" % (api.s.dic.get("UCDOU", "UC豆"), uc, user["money"]))


def _new_order(api, user, kind, item, title, amount, uc, paytype, p):
    oid = str(len(api.s.sign_orders) + 1)
    order = {"id": oid, "orderno": "%s%s%04d" % (kind.upper(), time.strftime("%Y%m%d"), int(oid)), "kind": kind,
             "itemid": item, "title": title, "buyerid": user["id"], "amount": str(amount), "uc": uc,
             "paytype": paytype, "status": 0, "createTime": time.time()}
    order.update({k: str(p.get(k) or "").strip() for k in ("buyername", "buyerphone", "address", "addressdetail")})
    api.s.sign_orders[oid] = order
    return order


def order_add(api, req, base):
    me = api.user(req)
    p = api.param(req)
    g = api.s.sign_goods.get(str(p.get("goodsid") or ""))
    if g is None:
        raise ApiError("商品不存在")
    paytype = str(p.get("paytype") or "")
    if paytype not in ("0", "1"):
        raise ApiError("请选择购买方式")
    if not all(str(p.get(k) or "").strip() for k in ("buyername", "buyerphone", "address", "addressdetail")):
        raise ApiError("请选择收货地址")
    cash = _cash(decimal.Decimal(g["price"]) * decimal.Decimal(str(g["discount"])))
    uc = int(g["uc"]) if paytype == "0" else 0
    if paytype == "1":
        cash += decimal.Decimal(g["ucprice"])
    _check_uc(api, me, uc)
    return {"id": _new_order(api, me, "sg", g["id"], g["title"], cash, uc, paytype, p)["id"]}


def _orderstring(api, base, o):
    left = int(api.s.dic.get("TIMEOUT_NOPAY") or 30) - int((time.time() - o["createTime"]) // 60)
    biz = {"out_trade_no": o["orderno"], "total_amount": o["amount"], "product_code": "QUICK_MSECURITY_PAY",
           "subject": o["title"], "timeout_express": "%dm" % max(1, left)}
    fields = {"app_id": ALIPAY_APP_ID, "biz_content": json.dumps(biz, ensure_ascii=False), "charset": "utf-8",
              "format": "json", "method": "alipay.trade.app.pay", "sign_type": "RSA2", "version": "1.0",
              "notify_url": base + "/hsyp_interface8/api/sign/notify",
              "timestamp": time.strftime("%Y-%m-%d %H:%M:%S")}
    return {"orderstring": urllib.parse.urlencode(fields) + "&sign="}


def sign_alipay(api, req, base):
    me = api.user(req)
    _expire(api)
    o = api.s.sign_orders.get(str(api.param(req).get("id") or ""))
    if o is None or o["buyerid"] != me["id"] or o["kind"] != "sg":
        raise ApiError("订单不存在")
    if o["status"] != 0:
        raise ApiError("订单已取消" if o["status"] == 7 else "订单已支付")
    return _orderstring(api, base, o)


def sign_notify(api, req, base):
    """Alipay's asynchronous payment notice (form fields) for a sign-in good's or a number's order."""
    o = next((o for o in api.s.sign_orders.values() if o["orderno"] == req.get("out_trade_no")), None)
    if o is None or req.get("app_id", ALIPAY_APP_ID) != ALIPAY_APP_ID:
        raise ApiError("unknown order")
    if req.get("trade_status") not in ("TRADE_SUCCESS", "TRADE_FINISHED") or req.get("total_amount") != o["amount"]:
        raise ApiError("not paid")
    _expire(api)
    if o["status"] == 7:
        raise ApiError("order cancelled")
    if o["status"] == 0:
        buyer = api.s.users[o["buyerid"]]
        _check_uc(api, buyer, o["uc"])
        _record(api, buyer, "购买" + o["title"], o["uc"], 0)
        o.update(status=1, payTime=time.time())
        if o["kind"] == "lh":
            number = api.s.liang[o["itemid"]]
            number["owner"] = buyer["id"]
            buyer.update(islianghao=1, lianglevel=number["level1"])
    return None


# ----- premium numbers -----
def _held(api, num):
    _expire(api)
    return next((o for o in api.s.sign_orders.values()
                 if o["kind"] == "lh" and o["itemid"] == num and o["status"] == 0), None)


def _free(api, cate=None):
    return [n for n in api.s.liang.values()
            if not n["owner"] and not _held(api, n["num"]) and cate in (None, n["cate"])]


def _number(api, n):
    c = api.s.liang_cates[n["cate"]]
    return {"id": n["num"], "num": n["num"], "level1": n["level1"], "showUc": c["uc"], "showPrice": c["price"],
            "showucprice": c["ucprice"]}


def _batch(api, cate, turn):
    free = _free(api, cate)
    size = api.s.liang_batch
    if not free:
        return []
    start = (turn * size) % len(free)
    return [_number(api, n) for n in (free + free)[start:start + min(size, len(free))]]


def liang_catelist(api, req, base):
    groups = []
    for group in api.s.liang_groups:
        lists = {c["name"]: {"cateid": c["id"], "catename": c["name"], "showprice": c["price"], "showuc": c["uc"],
                             "showucprice": c["ucprice"], "list": _batch(api, c["id"], 0)} for c in group["cates"]}
        groups.append({"level1name": group["name"], "cates": [c["name"] for c in group["cates"]], "list": lists})
    return {"list": groups}


def liang_list(api, req, base):
    """换一批: the next batch of the category's free numbers."""
    cate = str(api.param(req).get("cateid") or "")
    if cate not in api.s.liang_cates:
        raise ApiError("分类不存在")
    me = api.user(req, required=False)
    key = (me["id"] if me else "", cate)
    api.s.liang_turns[key] = api.s.liang_turns.get(key, 0) + 1
    return _batch(api, cate, api.s.liang_turns[key])


def liang_pagelist(api, req, base):
    """Free numbers, of one category (cateid) or all, holding the keyword."""
    keyword = str(api.param(req).get("keyword") or "").strip()
    cate = str(api.param(req).get("cateid") or "") or None
    return api.paged(req, [_number(api, n) for n in _free(api, cate) if keyword in n["num"]])


def liang_buy(api, req, base):
    me = api.user(req)
    p = api.param(req)
    number = api.s.liang.get(str(p.get("id") or ""))
    if number is None:
        raise ApiError("靓号不存在")
    if number["owner"]:
        raise ApiError("该靓号已被购买")
    held = _held(api, number["num"])
    if held and held["buyerid"] != me["id"]:
        raise ApiError("该靓号已被他人下单")
    paytype = str(p.get("paytype") or "0")
    c = api.s.liang_cates[number["cate"]]
    uc = int(c["uc"]) if paytype == "1" else 0
    cash = _cash(c["price"]) + (0 if paytype == "1" else _cash(c["ucprice"]))
    _check_uc(api, me, uc)
    if held:
        held.update(amount=str(cash), uc=uc, paytype=paytype)
    else:
        held = _new_order(api, me, "lh", number["num"], "靓号 " + number["num"], cash, uc, paytype, {})
    return _orderstring(api, base, held)


ROUTES = {
    "api/sign/index": sign_index,
    "api/sign/signin": sign_signin,
    "api/sign/getgift": sign_getgift,
    "api/sign/goods/list": goods_list,
    "api/sign/goods/detail": goods_detail,
    "api/sign/order/add": order_add,
    "api/sign/alipay": sign_alipay,
    "api/sign/notify": sign_notify,
    "api/liang/catelist": liang_catelist,
    "api/liang/list": liang_list,
    "api/liang/pagelist": liang_pagelist,
    "api/liang/buy": liang_buy,
}
