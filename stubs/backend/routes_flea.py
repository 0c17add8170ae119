"""Endpoints of the backend stand-in: the second-hand market (hsyp_interface8 /api/flea/*), buyer's side:
banners, categories, labels, goods, sellers and follows, the seller centre's balance, orders, Alipay's order string and its payment notice.

Part of stubs/backend (see server.py). Seed data: seed.json "flea" (banners, categories, goods of the
seeded sellers named by phone, past orders placed some days ago).

Goods (store.flea_goods): status 3 listed, 5 sold. A good with a live unpaid order is held for that
buyer: it leaves the market list and no one else can order it.
Orders (store.flea_orders), status: 0 unpaid, 1 paid (to ship), 2 shipped, 3 received, 4 refund asked,
5 refunded, 6 refund refused, 7 cancelled. An unpaid order lives for the dictionary's TIMEOUT_NOPAY
minutes, then it is cancelled and the good is free again.
Payment: api/flea/order/alipay answers the order string the app hands to the Alipay SDK (not signed by a
real key: there is none here). Alipay's server would then post its asynchronous notice (form fields
out_trade_no, total_amount, trade_status) to api/flea/order/notify; only test code does that here.
A notice for an unpaid order with the right amount and TRADE_SUCCESS / TRADE_FINISHED makes it paid and
the good sold. The date filter of the order lists counts calendar days back from today: querytype 0
today, 1 the last 3 days, 2 the last 7 days, 3 the last 30 days, -1 all.
"""
import json
import time
import urllib.parse

from server import ApiError, Reply

ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID"
def _stamp(t):
    return time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(t))


def init(store, seed):
    flea = seed.get("flea", {})
    store.flea_banners = list(flea.get("banners", []))
    store.flea_categories = list(flea.get("categories", []))
    store.flea_labels = list(flea.get("labels", []))
    store.flea_goods = {}
    store.flea_follows = set()    # (follower id, seller id)
    store.flea_follow_dates = {}  # (follower id, seller id): when
    store.flea_orders = {}
    now = time.time()
    for g in flea.get("goods", []):
        seller = store.user_by_phone(g["seller"])
        good = {k: v for k, v in g.items() if k != "seller"}
        good.update(userid=seller["id"], createTime=now - len(store.flea_goods))
        store.flea_goods[good["id"]] = good
    for o in flea.get("orders", []):
        buyer, good = store.user_by_phone(o["buyer"]), store.flea_goods[o["goodsid"]]
        t = now - o["days_ago"] * 86400
        order = _new_order(store, buyer, good, o, t)
        order["status"] = o["status"]
        order.update({k: o[k] for k in ("trackingnum", "com") if k in o})


def _new_order(store, buyer, good, p, t):
    oid = str(len(store.flea_orders) + 1)
    order = {"id": oid, "orderno": "FL%s%04d" % (time.strftime("%Y%m%d", time.localtime(t)), int(oid)),
             "goodsid": good["id"], "sellerid": good["userid"], "buyerid": buyer["id"], "status": 0,
             "paytype": 0, "createTime": t, "trackingnum": "", "com": "", "amount": good["price"]}
    order.update({k: str(p.get(k) or "").strip() for k in ("buyername", "buyerphone", "address", "addressdetail")})
    store.flea_orders[oid] = order
    return order


def _expire(api):
    """Cancels unpaid orders past their time."""
    limit = int(api.s.dic.get("TIMEOUT_NOPAY") or 30) * 60
    for o in api.s.flea_orders.values():
        if o["status"] == 0 and time.time() - o["createTime"] >= limit:
            o["status"] = 7


def _held(api, good):
    _expire(api)
    return next((o for o in api.s.flea_orders.values() if o["goodsid"] == good["id"] and o["status"] == 0), None)


def _pic(api, base, path):
    return path if not path or path.startswith("http") else api.url(base, api.s.dic["RESOURCE_PATH"]) + path


def _good(api, base, g, viewer=None):
    seller = api.s.users[g["userid"]]
    pictures = [_pic(api, base, p) for p in g.get("pictures", [])]
    label_ids = {l["nicheng"]: l["id"] for l in api.s.flea_labels}
    return {
        "id": g["id"], "status": g["status"], "title": g["title"], "category": g["category"], "source": 0,
        "labels": g.get("labels", []), "picturelist": pictures, "picture": ",".join(pictures),
        "label": ",".join(label_ids[n] for n in g.get("labels", []) if n in label_ids), "author": g.get("author", ""), "spec": g.get("spec", ""),
        "authordetail": g.get("authordetail", ""), "detail": g.get("detail", ""), "userid": g["userid"],
        "ucprice": g["price"], "showPrice": g["price"], "imgweight": 400, "imgheight": 400,
        "sellerid": int(g["userid"]), "sellernickname": seller["nickname"], "sellerrealname": seller["realname"],
        "isfollow": 1 if viewer and (viewer["id"], g["userid"]) in api.s.flea_follows else 0,
    }


def _goods_of(api, seller_id, status):
    mine = [g for g in api.s.flea_goods.values() if g["userid"] == seller_id and g["status"] == status]
    return [g for g in mine if status != 3 or not _held(api, g)]


# ----- market -----
def slider(api, req, base):
    return [dict(b, path=_pic(api, base, b.get("path", ""))) for b in api.s.flea_banners]


def category(api, req, base):
    return [dict(c, picture=_pic(api, base, c.get("picture", ""))) for c in api.s.flea_categories]


def goods_list(api, req, base):
    p = api.param(req)
    viewer = api.user(req, required=False)
    if p.get("sellerid"):
        found = _goods_of(api, str(p["sellerid"]), 5 if str(p.get("type")) == "1" else 3)
    else:
        words, cat = str(p.get("keywords") or "").strip(), str(p.get("category") or "")
        found = [g for g in api.s.flea_goods.values() if g["status"] == 3 and not _held(api, g)
                 and (not cat or g["category"] == cat)
                 and (not words or any(words in g.get(k, "") for k in ("title", "spec", "author"))
                      or words in g.get("labels", []))]
    found.sort(key=lambda g: g["createTime"], reverse=True)
    return api.paged(req, [_good(api, base, g, viewer) for g in found])


def goods_detail(api, req, base):
    g = api.s.flea_goods.get(str(api.param(req).get("id") or ""))
    if g is None:
        raise ApiError("商品不存在")
    return _good(api, base, g, api.user(req, required=False))


def _seller(api, base, seller, viewer):
    return {
        "id": seller["id"], "sellerid": seller["id"], "sellernickname": seller["nickname"],
        "sellerrealname": seller["realname"], "sellerphone": seller["phone"],
        "imgurl": seller.get("imgurlFull") or "", "pendingcount": len(_goods_of(api, seller["id"], 3)),
        "salecount": len(_goods_of(api, seller["id"], 5)),
        "followcount": sum(1 for _, s in api.s.flea_follows if s == seller["id"]),
        "isfollow": 1 if viewer and (viewer["id"], seller["id"]) in api.s.flea_follows else 0,
    }


def seller(api, req, base):
    found = api.s.users.get(str(api.param(req).get("id") or ""))
    if found is None:
        raise ApiError("卖家不存在")
    return _seller(api, base, found, api.user(req, required=False))


def follow(api, req, base):
    """Follows the seller, or unfollows one already followed."""
    me = api.user(req)
    sid = str(api.param(req).get("id") or "")
    if sid not in api.s.users:
        raise ApiError("卖家不存在")
    if sid == me["id"]:
        raise ApiError("不能关注自己")
    api.s.flea_follows.symmetric_difference_update({(me["id"], sid)})
    api.s.flea_follow_dates[(me["id"], sid)] = time.time()
    return None


def myfollows(api, req, base):
    me = api.user(req)
    sellers = [api.s.users[s] for f, s in sorted(api.s.flea_follows) if f == me["id"]]
    return api.paged(req, [dict(_seller(api, base, s, me), goodslist=[
        _good(api, base, g, me) for g in _goods_of(api, s["id"], 3)[:3]]) for s in sellers])


def balance(store, uid):
    """What the user's received sales brought in, less what the user has withdrawn (routes_seller.py)."""
    sales = sum(float(o["amount"]) for o in store.flea_orders.values() if o["sellerid"] == uid and o["status"] == 3)
    return round(sales - sum(float(c["amount"]) for c in getattr(store, "flea_cash", []) if c["userid"] == uid), 2)


def user_detail(api, req, base):
    """The seller centre's balance, and the withdrawal fee (percent) of the dictionary's FLEA_CASH_FEE."""
    total = balance(api.s, api.user(req)["id"])
    return {"totalamount": "%.2f" % total, "activeamount": "%.2f" % total, "fee": api.s.dic.get("FLEA_CASH_FEE") or "0"}


def labels(api, req, base):
    code = str(api.param(req).get("code") or "")
    return [l for l in api.s.flea_labels if not code or l["type"] == code]


# ----- orders -----
def _order(api, base, o):
    good, seller, buyer = api.s.flea_goods[o["goodsid"]], api.s.users[o["sellerid"]], api.s.users[o["buyerid"]]
    pictures = good.get("pictures", [])
    limit = int(api.s.dic.get("TIMEOUT_NOPAY") or 30) * 60
    return dict({k: o[k] for k in ("id", "orderno", "goodsid", "sellerid", "buyerid", "buyername", "buyerphone",
                                   "address", "addressdetail", "trackingnum", "com", "status", "paytype")},
                goodstitle=good["title"], goodsshowpicture=_pic(api, base, pictures[0] if pictures else ""),
                goodsshowprice=o["amount"], showamount=o["amount"], goodssource=0, goodsshowuc=0, showuc="",
                sellernickname=seller["nickname"], sellerrealname=seller["realname"], sellerphone=seller["phone"],
                sellerimgurl=seller.get("imgurlFull") or "", buyernickname=buyer["nickname"],
                createdate=_stamp(o["createTime"]),
                duration=max(0, int((o["createTime"] + limit - time.time()) * 1000)) if o["status"] == 0 else None)


def _my_order(api, req, role):
    """The order named by param id, when the signed-in user is its buyer or seller (role: which)."""
    me = api.user(req)
    _expire(api)
    o = api.s.flea_orders.get(str(api.param(req).get("id") or ""))
    if o is None or me["id"] not in [o[r + "id"] for r in role]:
        raise ApiError("订单不存在")
    return o


def order_add(api, req, base):
    me = api.user(req)
    p = api.param(req)
    good = api.s.flea_goods.get(str(p.get("goodsid") or ""))
    if good is None:
        raise ApiError("商品不存在")
    if good["userid"] == me["id"]:
        raise ApiError("不能购买自己的商品")
    if good["status"] != 3:
        raise ApiError("商品已售出")
    held = _held(api, good)
    if held and held["buyerid"] != me["id"]:
        raise ApiError("商品已被他人下单")
    if not str(p.get("buyername") or "").strip() or not str(p.get("buyerphone") or "").strip():
        raise ApiError("请选择收货地址")
    if not str(p.get("address") or "").strip() or not str(p.get("addressdetail") or "").strip():
        raise ApiError("请选择收货地址")
    if held:
        held.update({k: str(p.get(k)).strip() for k in ("buyername", "buyerphone", "address", "addressdetail")})
        return {"id": held["id"]}
    return {"id": _new_order(api.s, me, good, p, time.time())["id"]}


def order_alipay(api, req, base):
    o = _my_order(api, req, ["buyer"])
    if o["status"] != 0:
        raise ApiError("订单已取消" if o["status"] == 7 else "订单已支付")
    o["paytype"] = 1
    left = int(api.s.dic.get("TIMEOUT_NOPAY") or 30) - int((time.time() - o["createTime"]) // 60)
    biz = {"out_trade_no": o["orderno"], "total_amount": o["amount"], "product_code": "QUICK_MSECURITY_PAY",
           "subject": api.s.flea_goods[o["goodsid"]]["title"], "timeout_express": "%dm" % max(1, left)}
    fields = {"app_id": ALIPAY_APP_ID, "biz_content": json.dumps(biz, ensure_ascii=False), "charset": "utf-8",
              "format": "json", "method": "alipay.trade.app.pay", "sign_type": "RSA2", "version": "1.0",
              "notify_url": base + "/hsyp_interface8/api/flea/order/notify", "timestamp": _stamp(time.time())}
    return {"orderstring": urllib.parse.urlencode(fields) + "&sign="}


def order_notify(api, req, base):
    """Alipay's asynchronous payment notice (form fields); the reply is "success" or "failure"."""
    o = next((o for o in api.s.flea_orders.values() if o["orderno"] == req.get("out_trade_no")), None)
    if o is None or req.get("app_id", ALIPAY_APP_ID) != ALIPAY_APP_ID:
        raise ApiError("unknown order")
    if req.get("trade_status") not in ("TRADE_SUCCESS", "TRADE_FINISHED") or req.get("total_amount") != o["amount"]:
        raise ApiError("not paid")
    _expire(api)
    if o["status"] == 0:
        o.update(status=1, paytype=1, payTime=time.time())
        api.s.flea_goods[o["goodsid"]]["status"] = 5
    elif o["status"] == 7:
        raise ApiError("order cancelled")
    return None


def order_detail(api, req, base):
    return _order(api, base, _my_order(api, req, ["buyer", "seller"]))


def order_mylist(api, req, base):
    me = api.user(req)
    _expire(api)
    p = api.param(req)
    role = "seller" if str(p.get("type")) == "1" else "buyer"
    since = api.since(p.get("querytype"))
    status = str(p.get("status") if p.get("status") is not None else "-1")
    found = [o for o in api.s.flea_orders.values() if o[role + "id"] == me["id"] and o["createTime"] >= since
             and status in ("-1", str(o["status"]))]
    found.sort(key=lambda o: o["createTime"], reverse=True)
    return api.paged(req, [_order(api, base, o) for o in found])


def _step(api, req, role, before, after):
    o = _my_order(api, req, [role])
    if o["status"] not in before:
        raise ApiError("订单状态不允许此操作")
    o["status"] = after
    return o


def order_delivery(api, req, base):
    p = api.param(req)
    companies = json.loads(api.s.dic.get("FLEA_KD100_COM") or "{}")
    if str(p.get("com") or "") not in companies:
        raise ApiError("请选择快递公司")
    if not str(p.get("trackingnum") or "").strip():
        raise ApiError("请填写快递订单号")
    _step(api, req, "seller", (1,), 2).update(com=p["com"], trackingnum=p["trackingnum"].strip())
    return None


def order_refund(api, req, base):
    _step(api, req, "buyer", (1, 2), 4)
    return None


def order_refund_agree(api, req, base):
    """type "0": the seller agrees (refunded), "1": refuses."""
    kind = str(api.param(req).get("type") or "")
    if kind not in ("0", "1"):
        raise ApiError("参数错误")
    _step(api, req, "seller", (4,), 5 if kind == "0" else 6)
    return None


def order_complete(api, req, base):
    _step(api, req, "buyer", (2,), 3)
    return None


ROUTES = {
    "api/flea/slider": slider,
    "api/flea/category": category,
    "api/flea/goods/list": goods_list,
    "api/flea/goods/detail": goods_detail,
    "api/flea/seller": seller,
    "api/flea/follow": follow,
    "api/flea/user/detail": user_detail,
    "api/app/biaoqian": labels,
    "api/flea/myfollows": myfollows,
    "api/flea/order/add": order_add,
    "api/flea/order/alipay": order_alipay,
    "api/flea/order/notify": order_notify,
    "api/flea/order/detail": order_detail,
    "api/flea/order/mylist": order_mylist,
    "api/flea/order/delivery": order_delivery,
    "api/flea/order/refund": order_refund,
    "api/flea/order/refund/agree": order_refund_agree,
    "api/flea/order/complete": order_complete,
}
