"""Endpoints of the backend stand-in: the merchants' shops of an earlier version (view/business, view/customer;
the R2 Retrofit client's api/merchants/*, api/mCategory/list, api/lable/list, api/mGoods/*, api/mgoods/save,
api/shopcar/*, api/mOrder/save, api/orders/orderParam, api/memberorder/*, api/promote/*, api/withdrawal/save,
api/merchants/updateBank).

Part of stubs/backend (see server.py). Seed data: seed.json "business" (shop categories, goods categories with
their attributes, labels, the seeded merchants named by their owner's phone, with their goods).

Merchants (store.merchants), status: 0 under review, 1 open, 2 refused (reason). A shop sent by
api/merchants/save is reviewed 8 s later: it opens when its contact phone is a mobile number (11 digits
starting with 1), else it is refused and can be sent again. One shop per user; only its owner edits it.
Goods (store.mgoods), status: 0 under review, 1 passed, 2 refused (checkinfo); isup 1 on the shelf. A saved
good is reviewed 8 s later: it passes with a price above 0 and a whole stock of 0 or more. api/mGoods/update
types: 0 on the shelf (passed goods only), 1 off the shelf, 2 delete. The customer sees passed goods on the
shelf (querytype "1"); the owner sees all of the shop's goods (querytype "").
Postage: yuan in a shop's own fields (showFree), fen in the goods' and the cart's (free, merchantsfree), as the
screens read them. Cart (store.carts): one row per user and good; a quantity stays between 1 and the good's stock.
Orders (store.morders): api/mOrder/save makes one unpaid order (status 0) of a good or of cart rows of one
shop, priced by the stand-in (goods prices times quantities plus the shop's postage); the cart rows leave
the cart. api/orders/orderParam answers the order string the app hands to the Alipay SDK; Alipay's
asynchronous notice (api/orders/notify, form fields) makes an order paid; only test code sends it.
Member orders, status: 0 unpaid, 1 paid (to ship), 3 shipped, 4 received, 5 refund asked, 6 return asked,
7 cancelled, 8 refund refused, 9 return refused, 10 refunded, 11 returned and refunded, 12 return agreed (the
buyer sends the goods back), 13 sent back; MOVES says which side moves which status. The shop's balance
gets an order's amount when the buyer confirms receipt (and loses it on a later refund); a withdrawal
(to the shop's bank card) takes at most the balance. api/memberorder/update without a type answers the order's
negotiation history (OderHistoryFragment): the statuses its after-sale moves led to, 7 for a withdrawn request.
"""
import json
import re
import time
import urllib.parse

from server import REVIEW_SECONDS, ApiError, Reply

ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID"


def init(store, seed):
    b = seed.get("business", {})
    store.shop_categories = list(b.get("shop_categories", []))
    store.goods_categories = list(b.get("goods_categories", []))
    store.mlabels = list(b.get("labels", []))
    store.merchants, store.mgoods, store.carts, store.morders, store.withdrawals = {}, {}, {}, {}, []
    store.promotions = {}
    for m in b.get("merchants", []):
        owner = store.user_by_phone(m["owner"])
        shop = _new_shop(store, owner)
        shop.update({k: v for k, v in m.items() if k not in ("owner", "goods")})
        for g in m.get("goods", []):
            good = _new_good(store, shop)
            good.update(g)
    for o in b.get("orders", []):
        buyer = store.user_by_phone(o["buyer"])
        order = _new_order(store, buyer, [(store.mgoods[g], n, None) for g, n in o["goods"]],
                           (store.addresses.get(buyer["id"]) or [None])[0])
        order.update({k: v for k, v in o.items() if k not in ("buyer", "goods")})


def _new_shop(store, user):
    mid = str(len(store.merchants) + 1)
    shop = {"id": mid, "userid": user["id"], "status": 0, "reason": "", "name": "", "categoryid": "", "addr": "",
            "linkname": "", "linkphone": "", "free": 0.0, "imgurl": "", "yyzzimg": "", "money": 0.0,
            "bankmembername": "", "bankno": "", "bankname": "", "sent": time.time()}
    store.merchants[mid] = shop
    user.update(isshop=1, merchantsid=mid)
    return shop


def _new_good(store, shop):
    gid = str(len(store.mgoods) + 1)
    good = {"id": gid, "merchantsid": shop["id"], "status": 0, "isup": 0, "checkinfo": "", "name": "", "info": "",
            "price": 0.0, "num": 0, "imgurl": "", "imgurlList": [], "lableids": [], "skyList": [], "categoryid": "",
            "createdate": time.strftime("%Y-%m-%d %H:%M:%S"), "sent": time.time()}
    store.mgoods[gid] = good
    return good


def _review(api):
    """Ends the reviews whose time has come (shops and goods)."""
    now = time.time()
    for m in api.s.merchants.values():
        if m["status"] == 0 and now - m["sent"] >= REVIEW_SECONDS:
            ok = re.fullmatch(r"1\d{10}", m["linkphone"] or "")
            m.update(status=1 if ok else 2, reason="" if ok else "联系电话有误")
    for g in api.s.mgoods.values():
        if g["status"] == 0 and now - g["sent"] >= REVIEW_SECONDS:
            ok = g["price"] > 0 and g["num"] >= 0
            g.update(status=1 if ok else 2, checkinfo="" if ok else "价格或库存有误")


def _pic(api, base, path):
    return path if not path or path.startswith("http") else api.url(base, api.s.dic["RESOURCE_PATH"]) + path


def _money(value):
    return "%.2f" % value


def _number(text, kind, msg):
    try:
        return kind(str(text).strip())
    except ValueError:
        raise ApiError(msg)


def _category_name(api, cid, tree):
    for c in tree:
        if c["id"] == cid:
            return c["name"]
        found = _category_name(api, cid, c.get("twoList", []))
        if found:
            return found
    return ""


def _shop(api, mid):
    _review(api)
    shop = api.s.merchants.get(str(mid or ""))
    if shop is None:
        raise ApiError("店铺不存在")
    return shop


def _my_shop(api, req, mid):
    user = api.user(req)
    shop = _shop(api, mid)
    if shop["userid"] != user["id"]:
        raise ApiError("不是你的店铺")
    return shop


def _shop_out(api, base, m):
    out = {k: m[k] for k in ("id", "name", "status", "reason", "categoryid", "addr", "linkname", "linkphone",
                             "imgurl", "yyzzimg", "bankmembername", "bankno", "bankname")}
    orders = [o for o in api.s.morders.values() if o["merchantsid"] == m["id"]]
    out.update(categoryname=_category_name(api, m["categoryid"], api.s.shop_categories), showFree=_money(m["free"]),
               imgurlFull=_pic(api, base, m["imgurl"]), yyzzimgFull=_pic(api, base, m["yyzzimg"]),
               money=_money(m["money"]), showMoney=_money(m["money"]),
               showOrdermoney=_money(sum(o["amount"] for o in orders if o["status"] in (1, 3, 4))),
               dfhNum=sum(1 for o in orders if o["status"] == 1), shNum=sum(1 for o in orders if o["status"] in (5, 6)))
    return out


def _good_out(api, base, g):
    m = api.s.merchants[g["merchantsid"]]
    names = {x["id"]: x["name"] for x in api.s.mlabels}
    return {"id": g["id"], "name": g["name"], "info": g["info"], "price": _money(g["price"]),
            "showPrice": _money(g["price"]), "num": str(g["num"]), "status": g["status"], "isup": g["isup"],
            "checkinfo": g["checkinfo"], "imgurl": g["imgurl"], "imgurlFull": _pic(api, base, g["imgurl"]),
            "imgurlList": [_pic(api, base, p) for p in g["imgurlList"]],
            "lableList": [names[i] for i in g["lableids"] if i in names], "skyList": g["skyList"],
            "categroyid": g["categoryid"], "createdate": g["createdate"], "free": str(round(m["free"] * 100)),
            "merchantsid": m["id"], "merchantsname": m["name"], "merchantsimgurlFull": _pic(api, base, m["imgurl"]),
            "merchantslinkname": m["linkname"], "merchantsphone": m["linkphone"], "merchantsfree": m["free"] * 100,
            "type": 0}


def merchants_detail(api, req, base):
    return _shop_out(api, base, _shop(api, api.param(req).get("id")))


def merchants_save(api, req, base):
    user = api.user(req)
    p = api.param(req)
    if p.get("id"):
        shop = _my_shop(api, req, p["id"])
        if shop["status"] == 0:
            raise ApiError("店铺审核中")
    elif user.get("merchantsid") in api.s.merchants:
        raise ApiError("你已有店铺")
    else:
        shop = _new_shop(api.s, user)
    for k in ("name", "categoryid", "addr", "linkname", "linkphone", "imgurl", "yyzzimg"):
        shop[k] = str(p.get(k) or "").strip()
    shop.update(free=_number(p.get("free"), float, "运费有误"), status=0, reason="", sent=time.time())
    return None


def category_list(api, req, base):
    return api.s.shop_categories if str(api.param(req).get("type")) == "1" else api.s.goods_categories


def lable_list(api, req, base):
    return api.s.mlabels


def goods_list(api, req, base):
    _review(api)
    p = api.param(req)
    mid, name, query = str(p.get("merchantsid") or ""), p.get("name") or "", str(p.get("querytype") or "")
    goods = [g for g in api.s.mgoods.values() if g["merchantsid"] == mid and name in g["name"]]
    if query in ("0", "1"):
        goods = [g for g in goods if g["status"] == 1 and g["isup"] == 1]
    else:
        _my_shop(api, req, mid)
    goods.sort(key=lambda g: -int(g["id"]))
    return api.paged(req, [_good_out(api, base, g) for g in goods])


def _good(api, gid):
    _review(api)
    g = api.s.mgoods.get(str(gid or ""))
    if g is None:
        raise ApiError("商品不存在")
    return g


def goods_detail(api, req, base):
    return _good_out(api, base, _good(api, api.param(req).get("id")))


def goods_update(api, req, base):
    p = api.param(req)
    g = _good(api, p.get("id"))
    _my_shop(api, req, g["merchantsid"])
    kind = str(p.get("type"))
    if kind == "0":
        if g["status"] != 1:
            raise ApiError("商品未通过审核")
        g["isup"] = 1
    elif kind == "1":
        g["isup"] = 0
    elif kind == "2":
        del api.s.mgoods[g["id"]]
        for c in [c for c in api.s.carts.values() if c["goodsid"] == g["id"]]:
            del api.s.carts[c["id"]]
    else:
        raise ApiError("操作有误")
    return None


def goods_save(api, req, base):
    p = api.param(req)
    shop = _my_shop(api, req, p.get("merchantsid"))
    if shop["status"] != 1:
        raise ApiError("店铺未开通")
    price, num = _number(p.get("price"), float, "价格有误"), _number(p.get("num"), int, "库存有误")
    g = _good(api, p["id"]) if p.get("id") else None
    if g is not None and g["merchantsid"] != shop["id"]:
        raise ApiError("不是你的商品")
    g = g or _new_good(api.s, shop)
    split = lambda text: [x for x in str(text or "").split(",") if x]  # noqa: E731
    sky = json.loads(p["skyList"]) if p.get("skyList") else []
    g.update(name=str(p.get("name") or "").strip(), info=p.get("info") or "", categoryid=p.get("categoryid") or "",
             imgurl=p.get("imgurl") or "", imgurlList=split(p.get("imgurlList")), lableids=split(p.get("lableids")),
             skyList=[{"name": s.get("name"), "val": s.get("val") or s.get("content")} for s in sky],
             price=price, num=num, status=0, isup=0, checkinfo="", sent=time.time())
    return None


def _on_sale(api, gid):
    g = _good(api, gid)
    if g["status"] != 1 or g["isup"] != 1:
        raise ApiError("商品已下架")
    return g


def shopcar_save(api, req, base):
    user = api.user(req)
    g = _on_sale(api, api.param(req).get("goodsid"))
    row = next((c for c in api.s.carts.values() if c["userid"] == user["id"] and c["goodsid"] == g["id"]), None)
    if row is None:
        if g["num"] < 1:
            raise ApiError("库存不足")
        cid = str(max([int(k) for k in api.s.carts] + [0]) + 1)
        api.s.carts[cid] = {"id": cid, "userid": user["id"], "goodsid": g["id"], "num": 1}
    elif row["num"] + 1 > g["num"]:
        raise ApiError("库存不足")
    else:
        row["num"] += 1
    return None


def _my_cart_row(api, req, cid):
    user = api.user(req)
    row = api.s.carts.get(str(cid or ""))
    if row is None or row["userid"] != user["id"]:
        raise ApiError("购物车无此商品")
    return row


def shopcar_update(api, req, base):
    p = api.param(req)
    row = _my_cart_row(api, req, p.get("id"))
    num = row["num"] + (1 if str(p.get("type")) == "0" else -1)
    if num < 1:
        raise ApiError("数量不能少于1")
    if num > api.s.mgoods[row["goodsid"]]["num"]:
        raise ApiError("库存不足")
    row["num"] = num
    return None


def shopcar_del(api, req, base):
    for cid in str(api.param(req).get("ids") or "").split(","):
        if cid:
            del api.s.carts[_my_cart_row(api, req, cid)["id"]]
    return None


def shopcar_list(api, req, base):
    user = api.user(req)
    _review(api)
    shops = {}
    for c in sorted(api.s.carts.values(), key=lambda c: int(c["id"])):
        if c["userid"] != user["id"]:
            continue
        g = api.s.mgoods[c["goodsid"]]
        m = api.s.merchants[g["merchantsid"]]
        shop = shops.setdefault(m["id"], {"id": m["id"], "merchantsid": m["id"], "merchantsname": m["name"],
                                          "merchantsimgurlFull": _pic(api, base, m["imgurl"]),
                                          "merchantsfree": m["free"] * 100, "type": 0,
                                          "listData": []})
        shop["listData"].append({"id": c["id"], "goodsid": g["id"], "goodsname": g["name"], "num": c["num"],
                                 "goodsimgurlFull": _pic(api, base, g["imgurl"]), "showPrice": g["price"]})
    return list(shops.values())


def morder_save(api, req, base):
    user = api.user(req)
    p = api.param(req)
    addr = next((a for a in api.s.addresses.get(user["id"], []) if a["id"] == str(p.get("addrid"))), None)
    if addr is None:
        raise ApiError("请选择收货地址")
    rows = []
    if p.get("goodsid"):
        rows.append((_on_sale(api, p["goodsid"]), 1, None))
    for cid in str(p.get("shopcarids") or "").split(","):
        if cid:
            row = _my_cart_row(api, req, cid)
            rows.append((_on_sale(api, row["goodsid"]), row["num"], row["id"]))
    if not rows:
        raise ApiError("请选择商品")
    shops = {g["merchantsid"] for g, _, _ in rows}
    if len(shops) != 1:
        raise ApiError("一次只能结算一个店铺的商品")
    for g, num, _ in rows:
        if num > g["num"]:
            raise ApiError("%s库存不足" % g["name"])
    for g, num, cid in rows:
        g["num"] -= num
        if cid:
            del api.s.carts[cid]
    return Reply(None, orderid=_new_order(api.s, user, rows, addr)["id"])


def _new_order(store, user, rows, addr):
    shop = store.merchants[rows[0][0]["merchantsid"]]
    oid = str(len(store.morders) + 1)
    items = [{"goodsid": g["id"], "goodsname": g["name"], "goodsimgurl": g["imgurl"], "goodsprice": g["price"],
              "num": num} for g, num, _ in rows]
    amount = round(sum(i["goodsprice"] * i["num"] for i in items) + shop["free"], 2)
    store.morders[oid] = {"id": oid, "orderno": "MO%s%04d" % (time.strftime("%Y%m%d"), int(oid)), "userid": user["id"],
                          "merchantsid": shop["id"], "items": items, "free": shop["free"], "amount": amount,
                          "status": 0, "addr": addr, "createTime": time.time(), "history": [], "before": 0}
    return store.morders[oid]


def order_param(api, req, base):
    user = api.user(req)
    o = api.s.morders.get(str(api.param(req).get("orderid") or ""))
    if o is None or o["userid"] != user["id"]:
        raise ApiError("订单不存在")
    if o["status"] != 0:
        raise ApiError("订单已支付")
    biz = {"out_trade_no": o["orderno"], "total_amount": _money(o["amount"]), "product_code": "QUICK_MSECURITY_PAY",
           "subject": o["items"][0]["goodsname"]}
    fields = {"app_id": ALIPAY_APP_ID, "biz_content": json.dumps(biz, ensure_ascii=False), "charset": "utf-8",
              "format": "json", "method": "alipay.trade.app.pay", "sign_type": "RSA2", "version": "1.0",
              "notify_url": base + "/hsyp_interface8/api/orders/notify",
              "timestamp": time.strftime("%Y-%m-%d %H:%M:%S")}
    return Reply(None, payparam=urllib.parse.urlencode(fields) + "&sign=")


def order_notify(api, req, base):
    """Alipay's asynchronous payment notice (form fields); the reply is "success" or "failure"."""
    o = next((o for o in api.s.morders.values() if o["orderno"] == req.get("out_trade_no")), None)
    if o is None or req.get("app_id", ALIPAY_APP_ID) != ALIPAY_APP_ID:
        raise ApiError("unknown order")
    if req.get("trade_status") not in ("TRADE_SUCCESS", "TRADE_FINISHED") or req.get("total_amount") != _money(o["amount"]):
        raise ApiError("not paid")
    if o["status"] == 0:
        o["status"] = 1
    return None


def update_bank(api, req, base):
    p = api.param(req)
    shop = _my_shop(api, req, p.get("id"))
    if not re.fullmatch(r"\d{12,19}", str(p.get("bankno") or "")):
        raise ApiError("银行卡号有误")
    shop.update({k: str(p.get(k) or "").strip() for k in ("bankmembername", "bankno", "bankname")})
    return None


def withdrawal_save(api, req, base):
    p = api.param(req)
    shop = _my_shop(api, req, p.get("merchantsid"))
    money = _number(p.get("money"), float, "提现金额有误")
    if not shop["bankno"]:
        raise ApiError("请先绑定银行卡")
    if money <= 0 or money > shop["money"]:
        raise ApiError("提现金额不能大于可提现金额")
    shop["money"] = round(shop["money"] - money, 2)
    api.s.withdrawals.append({"merchantsid": shop["id"], "money": money, "createTime": time.time(), "status": 0})
    return None


def promote_save(api, req, base):
    """A promotion slot for a good of one's own shop; reviewed 8 s later (passes for a good on the shelf)."""
    p = api.param(req)
    g = _good(api, p.get("goodsid"))
    shop = _my_shop(api, req, g["merchantsid"])
    pid = str(len(api.s.promotions) + 1)
    api.s.promotions[pid] = {"id": pid, "merchantsid": shop["id"], "goodsid": g["id"], "days": 7, "status": 0,
                             "name": str(p.get("name") or "").strip() or g["name"], "addr": p.get("addr") or "",
                             "sent": time.time()}
    return None


def promote_list(api, req, base):
    shop = _my_shop(api, req, api.param(req).get("merchantsid"))
    out = []
    for x in sorted(api.s.promotions.values(), key=lambda x: -int(x["id"])):
        if x["merchantsid"] != shop["id"]:
            continue
        g = api.s.mgoods.get(x["goodsid"])
        if x["status"] == 0 and time.time() - x["sent"] >= REVIEW_SECONDS:
            x["status"] = 1 if g and g["status"] == 1 and g["isup"] == 1 else 2
        out.append({"id": x["id"], "name": x["name"], "addr": x["addr"], "days": x["days"], "status": x["status"],
                    "createdate": _stamp_text(x["sent"]), "goodsimgurlFull": _pic(api, base, g["imgurl"]) if g else "",
                    "asOfDate": _stamp_text(x["sent"] + REVIEW_SECONDS + x["days"] * 86400) if x["status"] == 1 else ""})
    return api.paged(req, out)


# Member orders: who may move an order from which status, to which (api/memberorder/update types).
MOVES = {
    "2": ("buyer", (0,), 7),             # cancel an unpaid order
    "0": ("seller", (1,), 3),            # ship (kdname, kdcode)
    "1": ("buyer", (3,), 4),             # confirm receipt
    "3": ("buyer", (1,), 5),             # refund before shipping (tkinfo)
    "4": ("buyer", (3, 4), 5),           # refund after shipping (tkinfo)
    "5": ("buyer", (3, 4), 6),           # return the goods (tkinfo)
    "8": ("seller", (5,), 8),            # refuse the refund
    "10": ("seller", (5,), 10),          # agree: refunded
    "9": ("seller", (6, 13), 9),         # refuse the return
    "11": ("seller", (6,), 12),          # agree: the buyer sends the goods back
    "7": ("buyer", (12,), 13),           # the buyer's return shipment (thkdname, thkdcode)
    "6": ("seller", (13,), 11),          # goods back: returned and refunded
    "12": ("buyer", (5,), None),         # cancel the refund (back to the status before it)
    "13": ("buyer", (6,), None),         # cancel the return
}
LISTS = {"8": None, "9": None, "0": (0,), "1": (1,), "5": (1,), "2": (3,), "6": (3,), "3": (4,), "7": (4,),
         "4": (5, 6, 8, 9, 10, 11, 12, 13)}
STAMPS = {3: "fhdate", 4: "completedate", 7: "canceldate", 5: "tkdate", 6: "tkdate", 10: "agreetime",
          11: "agreetime", 12: "agreetime", 8: "refusetime", 9: "refusetime"}


def _order_out(api, base, o):
    m = api.s.merchants[o["merchantsid"]]
    a = o.get("addr") or {}
    items = [{"goodsname": i["goodsname"], "goodsimgurl": i["goodsimgurl"], "num": i["num"],
              "goodsimgurlFull": _pic(api, base, i["goodsimgurl"]), "showGoodsprice": _money(i["goodsprice"])}
             for i in o["items"]]
    out = {k: o.get(k, "") for k in ("id", "status", "tkinfo", "kdname", "kdcode", "thkdname", "thkdcode")}
    out.update({k: _stamp_text(o.get(k)) for k in set(STAMPS.values())})
    out.update(paytype=1 if o["status"] else 0, showPrice=_money(o["amount"]), showFree=_money(o["free"]),
               merchantsname=m["name"], linkname=a.get("linkname", ""), linkphone=a.get("linkphone", ""),
               addr=(a.get("areaname") or "") + (a.get("addr") or ""), orderDetailList=items,
               createdate=_stamp_text(o["createTime"]), autoShTime=0,
               autoCancelTime=max(0, int(o["createTime"] + 30 * 60 - time.time())),
               goodsname=items[0]["goodsname"], goodsimgurl=items[0]["goodsimgurlFull"],
               showGoodsprice=items[0]["showGoodsprice"], num=items[0]["num"])
    return out


def _stamp_text(t):
    return time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(t)) if t else ""


def _party(api, req, o):
    user = api.user(req)
    if o["userid"] == user["id"]:
        return "buyer"
    if api.s.merchants[o["merchantsid"]]["userid"] == user["id"]:
        return "seller"
    raise ApiError("订单不存在")


def _order(api, req):
    o = api.s.morders.get(str(api.param(req).get("id") or ""))
    if o is None:
        raise ApiError("订单不存在")
    return o, _party(api, req, o)


def memberorder_list(api, req, base):
    user = api.user(req)
    query = str(api.param(req).get("querytype") or "8")
    mine = api.s.merchants.get(user.get("merchantsid") or "", {}).get("id")
    if query in ("5", "6", "7", "9"):
        orders = [o for o in api.s.morders.values() if o["merchantsid"] == mine and o["status"] != 0]
    elif query == "4":
        orders = [o for o in api.s.morders.values() if o["userid"] == user["id"] or o["merchantsid"] == mine]
    else:
        orders = [o for o in api.s.morders.values() if o["userid"] == user["id"]]
    wanted = LISTS.get(query)
    orders = [o for o in orders if wanted is None or o["status"] in wanted]
    orders.sort(key=lambda o: -o["createTime"])
    return api.paged(req, [_order_out(api, base, o) for o in orders])


def memberorder_detail(api, req, base):
    return _order_out(api, base, _order(api, req)[0])


def memberorder_update(api, req, base):
    o, party = _order(api, req)
    p = api.param(req)
    kind = p.get("type")
    if kind in (None, ""):  # the order's history (OderHistoryFragment)
        return [_order_out(api, base, dict(o, status=h)) for h in o["history"]]
    who, sources, target = MOVES.get(str(kind), (None, (), None))
    if who != party or o["status"] not in sources:
        raise ApiError("订单状态已变化")
    if kind == "0" and not (p.get("kdname") and p.get("kdcode")):
        raise ApiError("请填写快递信息")
    if kind == "7" and not (p.get("thkdname") and p.get("thkdcode")):
        raise ApiError("请填写快递信息")
    if kind not in ("0", "1", "2"):  # an after-sale move: the history shows where it led, 7 for a withdrawn request
        o["history"].append(7 if target is None else target)
    if target is None:
        target, o["canceldate"] = o["before"], time.time()
    o["before"] = o["status"]
    shop = api.s.merchants[o["merchantsid"]]
    if target == 4:
        shop["money"] += o["amount"]
        o["settled"] = True
    if target in (10, 11) and o.get("settled"):
        shop["money"] -= o["amount"]
    if target == 7:
        for i in o["items"]:
            if i["goodsid"] in api.s.mgoods:
                api.s.mgoods[i["goodsid"]]["num"] += i["num"]
    o["status"] = target
    for k in ("kdname", "kdcode", "thkdname", "thkdcode", "tkinfo"):
        if p.get(k):
            o[k] = p[k]
    if target in STAMPS:
        o[STAMPS[target]] = time.time()
    return None


ROUTES = {
    "api/merchants/detail": merchants_detail,
    "api/merchants/save": merchants_save,
    "api/mCategory/list": category_list,
    "api/lable/list": lable_list,
    "api/mGoods/list": goods_list,
    "api/mGoods/detail": goods_detail,
    "api/mGoods/update": goods_update,
    "api/mgoods/save": goods_save,
    "api/shopcar/save": shopcar_save,
    "api/shopcar/saveOrUPdate": shopcar_update,
    "api/shopcar/del": shopcar_del,
    "api/shopcar/list": shopcar_list,
    "api/mOrder/save": morder_save,
    "api/orders/orderParam": order_param,
    "api/orders/notify": order_notify,
    "api/merchants/updateBank": update_bank,
    "api/promote/save": promote_save,
    "api/promote/list": promote_list,
    "api/withdrawal/save": withdrawal_save,
    "api/memberorder/list": memberorder_list,
    "api/memberorder/detail": memberorder_detail,
    "api/memberorder/update": memberorder_update,
}
