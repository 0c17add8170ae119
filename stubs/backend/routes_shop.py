"""Endpoints of the backend stand-in: the blind-box shop. Sessions (categories) with start and end
times, their goods, snap-buys between a buyer and a seller (the platform, or a user who put a good
bought earlier up for resale), the seller's side of those trades, pickups, vouchers and the order
notifications.

Part of stubs/backend (see server.py). The seed ("shop" in seed.json) gives sessions with start and
end times in minutes from the stand-in's start, their goods, and vouchers by user phone.

Rules (the stand-in decides these, as the shop's server would):
- A session is open ("status" "0") from its start time and over ("isOver" 1) after its end. A good
  can be snap-bought only while its session is open and not over, and only while it is on sale
  (goods status 0; 2 once bought). Nobody buys their own good.
- Buy order (the buyer's side) status: 0 unpaid, 1 paid (the payment proof sent), waiting for the
  seller, 2 done (the buyer holds the good), 3 cancelled (not paid within the dictionary's
  TIMEOUT_NOPAY minutes; the good goes back on sale), 4 resold, 5 payment reported by the seller,
  7 picked up, 8 exchanged for a voucher, 9 listed in the market (jinli).
  Its "type" is "0" when the platform sells (the payee is the dictionary's bank account) and "1"
  when a user does (the payee is that user's payout information).
- Sell order (the seller's side of a resale) status: 0 on sale, 1 bought and unpaid, 2 paid and
  waiting for confirmation, 3 done, 4 payment reported, 5 exchanged, 6 picked up.
- Only the buyer pays, picks up, resells or exchanges; only the seller confirms (确认放货) or
  reports (收款有异). A paid order that the seller leaves alone is confirmed CONFIRM_MINUTES later;
  the platform, as a seller, confirms a payment proof PLATFORM_AFTER seconds after it was sent.
- Resale (转卖): the good goes on sale again in the open session of its category (or the next one)
  at the buy price plus RESALE_MARKUP; the fee is the buy price times the dictionary's TEN, THIRTY
  or SIXTY rate (fractions) by how long the buyer took to pay (within 10, 30, or more minutes),
  rounded to whole UC points, which must suffice. 竞卖 / 委托 (api/mybuyorder/sell) ask for the platform's review
  (sell 1, sellStatus 0); 撤销 (cancelsell) takes a resale or a request back while nobody bought.
- Pickup (提货): a pickup order to the user's default address, "0" waiting to be shipped; the
  platform ships it SHIP_AFTER seconds later ("1", with a courier number); the buyer confirms
  receipt ("2"). Each step writes an order notification that opens the pickup.
- Exchange (兑换, goods of a session marked "isold"): the good becomes a voucher of its price for
  that session's category. A voucher is used once, before its expiry; an order with one costs the
  price less the voucher (not below 0).
"""
import time

from server import Api, ApiError, Reply

RESALE_MARKUP = 0.05
CONFIRM_MINUTES = 60
SHIP_AFTER = 8
PLATFORM_AFTER = 8
KD_COMPANY = "顺丰速运"


def init(store, seed):
    shop = seed.get("shop", {})
    now = time.time()
    store.categories = []
    for c in shop.get("sessions", []):
        store.categories.append(dict(c, start=now + c["start_min"] * 60, end=now + c["end_min"] * 60))
    store.goods = {}
    for g in shop.get("goods", []):
        store.goods[g["id"]] = dict(g, img=g["id"], status=0, owner="", sellorderid="")
    store.vouchers = {}
    for v in shop.get("vouchers", []):
        _voucher(store, store.user_by_phone(v["phone"])["id"], v["categoryid"], v["money"], now + v["days"] * 86400)
    store.buyorders = {}
    store.sellorders = {}
    store.pickups = {}
    store.next_order = 1
    api = Api(store)
    for r in shop.get("resales", []):
        # a user who bought a good from the platform yesterday, paid, and put it up for resale
        seller = store.user_by_phone(r["phone"])
        g = store.goods[r["goods"]]
        g["status"] = 2
        oid = _new_id(api, "B")
        store.buyorders[oid] = _new_order(oid, now - 86400, g, _category(api, g["categoryid"]), seller, None, None)
        store.buyorders[oid].update(status="2", payimg="{base}/hsyp/proof/%s.png" % oid, paydate=_now_str(now - 86000),
                                    paid=now - 86000, completedate=_now_str(now - 85000), sell=1, sellStatus=1)
        _list_again(api, seller, store.buyorders[oid], _category(api, g["categoryid"]),
                    round(g["price"] * (1 + RESALE_MARKUP)))


def _now_str(t=None):
    return time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(t or time.time()))


def _new_id(api, prefix):
    api.s.next_order += 1
    return "%s%05d" % (prefix, api.s.next_order)


def _money(value):
    return ("%.2f" % value).rstrip("0").rstrip(".")


def _category(api, cid):
    return next((c for c in api.s.categories if c["id"] == cid), None)


def _notify(api, user_id, objid, title):
    notes = api.s.order_notices.setdefault(user_id, [])
    notes.insert(0, {"id": "N%d%d" % (int(time.time() * 1000), len(notes)), "objid": objid, "title": title,
                     "createdate": _now_str(), "state": "0"})


def _tick(api):
    """Time-driven steps: unpaid orders close, paid ones are confirmed, pickups are shipped."""
    now = time.time()
    timeout = float(api.s.dic.get("TIMEOUT_NOPAY", "30") or 30) * 60
    for o in api.s.buyorders.values():
        if o["status"] == "0" and now - o["created"] > timeout:
            o["status"], o["canceldate"] = "3", _now_str()
            good = api.s.goods[o["goodsid"]]
            good["status"] = 0
            if o["sellorderid"]:
                api.s.sellorders[o["sellorderid"]].update(status="0", buyorderid="")
        elif o["status"] == "1" and now - o["paid"] > (CONFIRM_MINUTES * 60 if o["selluserid"] else PLATFORM_AFTER):
            _confirm(api, o)
    for p in api.s.pickups.values():
        if p["status"] == "0" and now - p["created"] > SHIP_AFTER:
            p.update(status="1", fhdate=_now_str(), shipped=now, kdcode="SF%s" % p["id"][-8:],
                     thkdcode="SF%s" % p["id"][-8:], thkdname=KD_COMPANY)
            _notify(api, p["userid"], p["id"], "您的提货单已发货，快递单号 %s" % p["kdcode"])
    for u in api.s.users.values():  # the My tab's counters: unpaid buys, resales waiting for confirmation
        u["dzfNum"] = sum(1 for o in api.s.buyorders.values() if o["buyuserid"] == u["id"] and o["status"] == "0")
        u["dqrNum"] = sum(1 for so in api.s.sellorders.values() if so["userid"] == u["id"] and so["status"] == "2")


# ----- sessions and goods -----
def _session_json(c):
    now = time.time()
    return {"id": c["id"], "name": c["name"], "status": "0" if now >= c["start"] else "1",
            "isOver": 1 if now > c["end"] else 0, "startdateStr": _now_str(c["start"])[5:16],
            "enddateStr": _now_str(c["end"])[5:16], "imgurlFull": "{base}/hsyp/session/%s.png" % c["id"],
            "tupian_jinli_url": "{base}/hsyp/session/%s-rule.png" % c["id"]}


def category_list(api, req, base):
    _tick(api)
    return [_session_json(c) for c in api.s.categories]


def _goods_json(api, g):
    c = _category(api, g["categoryid"])
    img = "{base}/hsyp/goods/%s.png" % g["img"]
    return {"id": g["id"], "name": g["name"], "goodsname": g["name"], "imgurlFull": img, "mangheImg": img,
            "status": g["status"], "showPrice": _money(g["price"]),
            "daojishi": max(0, int((c["end"] - time.time()) * 1000)) if c else 0}


def goods_list(api, req, base):
    _tick(api)
    cid = str(api.param(req).get("categoryid") or "")
    c = _category(api, cid)
    if c is None:
        raise ApiError("场次不存在", 2)
    items = [_goods_json(api, g) for g in api.s.goods.values() if g["categoryid"] == cid]
    return api.paged(req, items)


def goods_detail(api, req, base):
    g = api.s.goods.get(str(api.param(req).get("id") or ""))
    if g is None:
        raise ApiError("商品不存在")
    data = _goods_json(api, g)
    data.update(info=g.get("info", ""), goodsinfo=g.get("info", ""), goodsimgurl=data["imgurlFull"],
                fileList=[{"id": "1", "objid": g["id"], "fileurl": "goods/%s.png" % g["img"],
                           "fileurlFull": data["imgurlFull"]}])
    return data


# ----- buy orders -----
def _buyer_order(api, me, oid):
    o = api.s.buyorders.get(oid or "")
    if o is None or o["buyuserid"] != me["id"]:
        raise ApiError("订单不存在")
    return o


def mybuyorder_add(api, req, base):
    _tick(api)
    me = api.user(req)
    p = api.param(req)
    g = api.s.goods.get(str(p.get("objid") or ""))
    if g is None:
        raise ApiError("商品不存在")
    c = _category(api, g["categoryid"])
    now = time.time()
    if now < c["start"]:
        raise ApiError("场次还未开始")
    if now > c["end"]:
        raise ApiError("场次已结束")
    if g["status"] != 0:
        raise ApiError("手慢了，该盲盒已被抢走")
    if g["owner"] == me["id"]:
        raise ApiError("不能购买自己转卖的盲盒")
    vou = None
    if str(p.get("type")) == "0":
        vou = api.s.vouchers.get(str(p.get("vouid") or ""))
        if vou is None or vou["userid"] != me["id"]:
            raise ApiError("请选择抵用券")
        if vou["isuse"] or vou["fail"] < now:
            raise ApiError("该抵用券已使用或已失效")
        if vou["categoryid"] != g["categoryid"]:
            raise ApiError("该抵用券不能用于此场次")
        vou["isuse"] = 1
    oid = _new_id(api, "B")
    api.s.buyorders[oid] = _new_order(oid, now, g, c, me, api.s.users.get(g["owner"]), vou)
    g["status"] = 2
    if g["sellorderid"]:
        api.s.sellorders[g["sellorderid"]].update(status="1", buyorderid=oid)
    return Reply(None, orderid=oid)


def _new_order(oid, now, g, c, buyer, seller, vou):
    return {
        "id": oid, "created": now, "createdate": _now_str(now), "goodsid": g["id"], "goodsname": g["name"],
        "categoryid": g["categoryid"], "price": g["price"], "buyuserid": buyer["id"],
        "selluserid": seller["id"] if seller else "", "sellorderid": g["sellorderid"], "status": "0",
        "type": "1" if seller else "0", "vouid": vou["id"] if vou else "", "vouMoney": vou["money"] if vou else 0,
        "isold": c.get("isold", 0), "goodsstate": c.get("goodsstate", 0), "sell": 0, "sellStatus": 0,
        "payimg": "", "paytype": "", "paydate": "", "paid": 0, "completedate": "", "canceldate": "",
        "fleagoodsstatus": 0,
    }


def _rate(api, o):
    minutes = (o["paid"] - o["created"]) / 60 if o["paid"] else 0
    key = "TEN" if minutes <= 10 else "THIRTY" if minutes <= 30 else "SIXTY"
    return float(api.s.dic.get(key, "0") or 0)  # a fraction, e.g. 0.017


def _order_json(api, o, seller_view=False, so=None):
    """A buy order as the lists and the detail read it; seller_view shows the sell order's side."""
    g = api.s.goods[o["goodsid"]]
    img = "{base}/hsyp/goods/%s.png" % g["img"]
    buyer = api.s.users[o["buyuserid"]]
    seller = api.s.users.get(o["selluserid"]) if o["selluserid"] else None
    rate = _rate(api, o)
    poundage = round(o["price"] * rate)
    real = max(0, o["price"] - o["vouMoney"])
    now = time.time()
    timeout = float(api.s.dic.get("TIMEOUT_NOPAY", "30") or 30) * 60
    data = {
        "id": o["id"], "createdate": o["createdate"], "isdeleted": "0", "price": o["price"],
        "showPrice": _money(o["price"]), "goodsid": o["goodsid"], "goodsname": o["goodsname"],
        "goodsimgurl": img, "mangheImg": img, "categoryid": o["categoryid"],
        "categoryName": _category(api, o["categoryid"])["name"],
        "categoryname": _category(api, o["categoryid"])["name"], "membername": buyer["nickname"], "buyuserid": o["buyuserid"],
        "status": o["status"], "type": o["type"], "paytype": o["paytype"], "paydate": o["paydate"],
        "payimg": o["payimg"], "rate": _money(rate * 100), "poundageRate": rate, "poundage": poundage,
        "showPoundage": _money(poundage), "jyMoney": _money(round(o["price"] * (1 + RESALE_MARKUP))),
        "vouid": o["vouid"], "vouMoney": _money(o["vouMoney"]), "realmoney": real, "showRealmoney": _money(real),
        "selluserid": o["selluserid"], "sellname": seller["realname"] if seller else "平台",
        "sellphone": seller["phone"] if seller else "", "bankname": seller["bankname"] if seller else "",
        "bankno": seller["bankno"] if seller else "", "bankusername": seller["bankusername"] if seller else "",
        "alipayimg": seller["alipayimgFull"] if seller else "", "wximg": seller["wximgFull"] if seller else "",
        "buyrealname": buyer["realname"], "buyphone": buyer["phone"], "isold": o["isold"],
        "goodsstate": o["goodsstate"], "sell": o["sell"], "sellStatus": o["sellStatus"], "isExpire": 0,
        "fleagoodsstatus": o["fleagoodsstatus"], "completedate": o["completedate"], "canceldate": o["canceldate"],
        "sellorderid": o["sellorderid"], "num": 1, "kcmoney": 0, "showKcmoney": "0",
        "syTime": max(0, int(o["created"] + timeout - now)) if o["status"] == "0" else 0,
        "waitTime": max(0, int(o["created"] + timeout - now)) if o["status"] == "0" else 0,
        "autoConfigTime": max(0, int(o["paid"] + CONFIRM_MINUTES * 60 - now)) if o["status"] == "1" else 0,
        "goods": {"id": g["id"], "name": g["name"], "goodsname": g["name"], "imgurlFull": img,
                  "showPrice": _money(g["price"]), "status": g["status"], "mangheImg": img},
    }
    if seller_view:
        data.update(id=so["id"], status=so["status"], buyorderid=o["id"] if o else "")
    return data


def mybuyorder_list(api, req, base):
    _tick(api)
    me = api.user(req)
    qt = api.param(req).get("queryType")
    mine = sorted((o for o in api.s.buyorders.values() if o["buyuserid"] == me["id"] and o["created"] >= api.since(qt)),
                  key=lambda o: o["created"], reverse=True)
    return api.paged(req, [_order_json(api, o) for o in mine])


def mybuyorder_detail(api, req, base):
    _tick(api)
    me = api.user(req)
    p = api.param(req)
    oid = str(p.get("objid") or "")
    if str(p.get("type")) == "1":
        so = api.s.sellorders.get(oid)
        if so is None or so["userid"] != me["id"]:
            raise ApiError("订单不存在")
        o = api.s.buyorders.get(so["buyorderid"]) or api.s.buyorders[so["fromorder"]]
        data = _order_json(api, o, True, so)
        if not so["buyorderid"]:
            data.update(buyrealname="", buyphone="", payimg="", paydate="")
        return data
    return _order_json(api, _buyer_order(api, me, oid))


def _confirm(api, o):
    o.update(status="2", completedate=_now_str())
    if o["sellorderid"]:
        so = api.s.sellorders[o["sellorderid"]]
        so["status"] = "3"
        api.s.buyorders[so["fromorder"]]["status"] = "4"
    good = api.s.goods[o["goodsid"]]
    good.update(owner="", sellorderid="")


def _seller_order(api, me, sid):
    so = api.s.sellorders.get(sid or "")
    if so is None or so["userid"] != me["id"]:
        raise ApiError("订单不存在")
    return so


def _open_session(api, categoryid):
    now = time.time()
    c = _category(api, categoryid)
    if now <= c["end"]:
        return c
    later = [s for s in api.s.categories if s["end"] > now and s.get("isold", 0) == c.get("isold", 0)]
    return min(later, key=lambda s: s["start"]) if later else None


def _pickup(api, me, o):
    addr = next(iter(api.s.addresses.get(me["id"], [])), None)  # the default one is first
    if addr is None:
        raise ApiError("请先添加收货地址")
    pid = _new_id(api, "T")
    api.s.pickups[pid] = {
        "id": pid, "userid": me["id"], "orderid": o["id"], "created": time.time(), "createdate": _now_str(),
        "status": "0", "linkname": addr["linkname"], "linkphone": addr["linkphone"],
        "addr": addr["areaname"] + addr["addr"],
        "kdcode": "", "thkdcode": "", "thkdname": "", "fhdate": "", "wcdate": "", "shipped": 0,
    }
    _notify(api, me["id"], pid, "提货单已提交，等待发货：%s" % o["goodsname"])


def mybuyorder_update(api, req, base):
    _tick(api)
    me = api.user(req)
    p = api.param(req)
    kind = str(p.get("type"))
    oid = str(p.get("objid") or "")
    if kind in ("2", "3", "5"):
        so = _seller_order(api, me, oid)
        if kind == "5":
            if so["status"] != "0":
                raise ApiError("该盲盒已被抢购，不能提货")
            o = api.s.buyorders[so["fromorder"]]
            _pickup(api, me, o)
            so["status"], o["status"] = "6", "7"
            api.s.goods[so["goodsid"]].update(status=2, owner="", sellorderid="")
            return None
        o = api.s.buyorders.get(so["buyorderid"])
        if so["status"] != "2" or o is None:
            raise ApiError("买家尚未付款")
        if kind == "2":
            _confirm(api, o)
        else:
            so["status"], o["status"] = "4", "5"
        return None
    o = _buyer_order(api, me, oid)
    if kind == "0":
        if o["status"] not in ("0", "5"):
            raise ApiError("订单不是待支付状态")
        if not (p.get("payimg") or "").strip() or p.get("payimg") == "null":
            raise ApiError("请上传付款凭证")
        o.update(status="1", payimg=p["payimg"], paytype=str(p.get("paytype") or ""), paydate=_now_str(),
                 paid=time.time())
        if o["sellorderid"]:
            api.s.sellorders[o["sellorderid"]]["status"] = "2"
        return None
    if o["status"] != "2" or o["sell"] != 0:
        raise ApiError("当前订单状态不能进行此操作")
    if kind == "4":
        _pickup(api, me, o)
        o["status"] = "7"
        return None
    if kind == "1":
        c = _open_session(api, o["categoryid"])
        if c is None:
            raise ApiError("暂无可转卖的场次")
        fee = round(o["price"] * _rate(api, o))
        if me["money"] < fee:
            raise ApiError("%s不足，转卖需支付手续费 %d" % (api.s.dic.get("UCDOU", "UC豆"), fee))
        me["money"] -= fee
        me["showMoney"] = float(me["money"])
        if fee and hasattr(api.s, "moneyrecords"):
            api.s.moneyrecords.setdefault(me["id"], []).insert(0, {
                "title": "转卖手续费", "money": fee, "showMoney": "-%d" % fee, "createdate": _now_str(), "sztype": 0})
        _list_again(api, me, o, c, round(o["price"] * (1 + RESALE_MARKUP)))
        o.update(sell=1, sellStatus=1)
        return None
    raise ApiError("未知操作")


def _list_again(api, me, o, c, price):
    sid = _new_id(api, "S")
    gid = "G" + sid
    old = api.s.goods[o["goodsid"]]
    api.s.goods[gid] = dict(old, id=gid, categoryid=c["id"], price=price, status=0, owner=me["id"], sellorderid=sid)
    api.s.sellorders[sid] = {"id": sid, "userid": me["id"], "fromorder": o["id"], "goodsid": gid, "status": "0",
                             "buyorderid": "", "created": time.time(), "createdate": _now_str()}


def mybuyorder_sell(api, req, base):
    me = api.user(req)
    o = _buyer_order(api, me, str(api.param(req).get("objid") or ""))
    if o["status"] != "2" or o["sell"] != 0:
        raise ApiError("当前订单状态不能进行此操作")
    o.update(sell=1, sellStatus=0)
    return []


def mybuyorder_cancelsell(api, req, base):
    me = api.user(req)
    o = _buyer_order(api, me, str(api.param(req).get("objid") or ""))
    if o["sell"] == 0:
        raise ApiError("该订单没有转卖")
    so = next((s for s in api.s.sellorders.values() if s["fromorder"] == o["id"] and s["status"] == "0"), None)
    if o["sellStatus"] > 0 and so is None:
        raise ApiError("已有买家抢购，不能撤销")
    if so is not None:
        so["status"] = "3"
        api.s.goods.pop(so["goodsid"], None)
        del api.s.sellorders[so["id"]]
    o.update(sell=0, sellStatus=0)
    return []


def flea_goods_jinli(api, req, base):
    me = api.user(req)
    p = api.param(req)
    o = _buyer_order(api, me, str(p.get("id") or ""))
    try:
        price = float(p.get("price") or 0)
    except ValueError:
        price = 0
    if price <= 0:
        raise ApiError("请输入正确的转卖价格")
    if o["status"] != "2" or o["goodsstate"] == 0:
        raise ApiError("当前订单状态不能转卖")
    o.update(status="9", fleagoodsstatus=3, jinliprice=price)
    return None


def flea_goods_jinli_cancel(api, req, base):
    me = api.user(req)
    o = _buyer_order(api, me, str(api.param(req).get("id") or ""))
    if o["status"] != "9" or o["fleagoodsstatus"] >= 5:
        raise ApiError("当前订单状态不能取消")
    o.update(status="2", fleagoodsstatus=0)
    return None


def mysellorder_list(api, req, base):
    _tick(api)
    me = api.user(req)
    qt = api.param(req).get("queryType")
    mine = sorted((s for s in api.s.sellorders.values() if s["userid"] == me["id"] and s["created"] >= api.since(qt)),
                  key=lambda s: s["created"], reverse=True)
    rows = []
    for so in mine:
        o = api.s.buyorders.get(so["buyorderid"]) or api.s.buyorders[so["fromorder"]]
        row = _order_json(api, o, True, so)
        g = api.s.goods.get(so["goodsid"])
        if g:
            row.update(price=g["price"], showPrice=_money(g["price"]))
        rows.append(row)
    return api.paged(req, rows)


# ----- vouchers -----
def _voucher(store, userid, categoryid, money, fail):
    """A voucher of money for a session's category, used once before fail (a time)."""
    vid = str(9001 + len(store.vouchers))
    store.vouchers[vid] = {"id": vid, "userid": userid, "categoryid": categoryid, "money": money, "fail": fail,
                           "isuse": 0}


def vouchers_list(api, req, base):
    me = api.user(req)
    now = time.time()
    mine = sorted((v for v in api.s.vouchers.values() if v["userid"] == me["id"]), key=lambda v: -int(v["id"]))
    return api.paged(req, [{"id": v["id"], "categoryid": v["categoryid"], "showPrice": float(v["money"]),
                            "faildate": _now_str(v["fail"])[:10], "isFail": 1 if v["fail"] < now else 0,
                            "status": 0, "isuse": v["isuse"], "isall": 0} for v in mine])


def vouchers_save(api, req, base):
    """Exchanges a good of a session marked isold for a voucher (type 0 a buy order, 1 a sell order)."""
    me = api.user(req)
    p = api.param(req)
    if str(p.get("type")) == "1":
        so = _seller_order(api, me, str(p.get("orderid") or ""))
        o = api.s.buyorders[so["fromorder"]]
        if so["status"] != "0" or not o["isold"]:
            raise ApiError("该订单不能兑换")
        so["status"] = "5"
        api.s.goods[so["goodsid"]].update(status=2, owner="", sellorderid="")
    else:
        o = _buyer_order(api, me, str(p.get("orderid") or ""))
        if o["status"] != "2" or not o["isold"] or o["sell"] != 0:
            raise ApiError("该订单不能兑换")
    o["status"] = "8"
    _voucher(api.s, me["id"], o["categoryid"], o["price"], time.time() + 30 * 86400)
    return None


# ----- pickups -----
def _pickup_json(api, pk):
    o = api.s.buyorders[pk["orderid"]]
    data = _order_json(api, o)
    data.update({k: pk[k] for k in ("id", "createdate", "status", "linkname", "linkphone", "addr", "kdcode",
                                    "thkdcode", "thkdname", "fhdate", "wcdate")})
    data["autoShTimes"] = max(0, int((pk["shipped"] + 7 * 86400 - time.time()) * 1000)) if pk["status"] == "1" else 0
    data["autoConfigTime"] = data["autoShTimes"] // 1000
    return data


def order_list(api, req, base):
    _tick(api)
    me = api.user(req)
    status = str(api.param(req).get("status") or "")
    mine = sorted((pk for pk in api.s.pickups.values() if pk["userid"] == me["id"] and status in ("", pk["status"])),
                  key=lambda pk: pk["created"], reverse=True)
    return api.paged(req, [_pickup_json(api, pk) for pk in mine])


def _my_pickup(api, req):
    me = api.user(req)
    pk = api.s.pickups.get(str(api.param(req).get("id") or ""))
    if pk is None or pk["userid"] != me["id"]:
        raise ApiError("提货单不存在")
    return me, pk


def order_detail(api, req, base):
    _tick(api)
    return _pickup_json(api, _my_pickup(api, req)[1])


def order_update(api, req, base):
    _tick(api)
    me, pk = _my_pickup(api, req)
    if pk["status"] != "1":
        raise ApiError("提货单尚未发货")
    pk.update(status="2", wcdate=_now_str())
    _notify(api, me["id"], pk["id"], "提货单已确认收货")
    return None


def category_add(api, req, base):
    """Not called by the app: the platform's console (used by tests) opens a session with its goods
    and vouchers for it, as the seed does: {"name", "start_min", "end_min", "isold", "goodsstate",
    "goods": [{"name", "price"}], "vouchers": [{"phone", "money", "days"}]}."""
    p = api.param(req)
    now = time.time()
    cid = "C%d" % (len(api.s.categories) + 1)
    api.s.categories.insert(0, {"id": cid, "name": p["name"], "start": now + p.get("start_min", 0) * 60,
                             "end": now + p.get("end_min", 600) * 60, "isold": p.get("isold", 0),
                             "goodsstate": p.get("goodsstate", 0)})
    ids = []
    for g in p.get("goods", []):
        gid = "%sG%d" % (cid, len(ids) + 1)
        api.s.goods[gid] = {"id": gid, "img": gid, "categoryid": cid, "name": g["name"], "price": g["price"],
                            "info": g.get("info", ""), "status": 0, "owner": "", "sellorderid": ""}
        ids.append(gid)
    for v in p.get("vouchers", []):
        _voucher(api.s, api.s.user_by_phone(v["phone"])["id"], cid, v["money"], now + v.get("days", 30) * 86400)
    return {"id": cid, "goods": ids}


ROUTES = {
    "api/category/add": category_add,
    "api/category/list": category_list,
    "api/goods/list": goods_list,
    "api/goods/detail": goods_detail,
    "api/mybuyorder/add": mybuyorder_add,
    "api/mybuyorder/list": mybuyorder_list,
    "api/mybuyorder/detail": mybuyorder_detail,
    "api/mybuyorder/update": mybuyorder_update,
    "api/mybuyorder/sell": mybuyorder_sell,
    "api/mybuyorder/cancelsell": mybuyorder_cancelsell,
    "api/flea/goods/jinli": flea_goods_jinli,
    "api/flea/goods/jinli/cancel": flea_goods_jinli_cancel,
    "api/mysellorder/list": mysellorder_list,
    "api/vouchers/list": vouchers_list,
    "api/vouchers/save": vouchers_save,
    "api/order/list": order_list,
    "api/order/detail": order_detail,
    "api/order/update": order_update,
}
