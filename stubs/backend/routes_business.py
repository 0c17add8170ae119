"""Endpoints of the backend stand-in: the merchants' shops of an earlier version (view/business, view/customer;
the R2 Retrofit client's api/merchants/*, api/mCategory/list, api/lable/list, api/mGoods/*, api/mgoods/save,
api/shopcar/*, api/mOrder/save, api/orders/orderParam).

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
"""
import json
import re
import time
import urllib.parse

from server import ApiError, Reply

ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID"
REVIEW_SECONDS = 8


def init(store, seed):
    b = seed.get("business", {})
    store.shop_categories = list(b.get("shop_categories", []))
    store.goods_categories = list(b.get("goods_categories", []))
    store.mlabels = list(b.get("labels", []))
    store.merchants, store.mgoods, store.carts, store.morders = {}, {}, {}, {}
    for m in b.get("merchants", []):
        owner = store.user_by_phone(m["owner"])
        shop = _new_shop(store, owner)
        shop.update({k: v for k, v in m.items() if k not in ("owner", "goods")})
        for g in m.get("goods", []):
            good = _new_good(store, shop)
            good.update(g)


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
    g = _good(api, p["id"]) if p.get("id") else _new_good(api.s, shop)
    if g["merchantsid"] != shop["id"]:
        raise ApiError("不是你的商品")
    split = lambda text: [x for x in str(text or "").split(",") if x]  # noqa: E731
    sky = json.loads(p["skyList"]) if p.get("skyList") else []
    g.update(name=str(p.get("name") or "").strip(), info=p.get("info") or "", categoryid=p.get("categoryid") or "",
             imgurl=p.get("imgurl") or "", imgurlList=split(p.get("imgurlList")), lableids=split(p.get("lableids")),
             skyList=[{"name": s.get("name"), "val": s.get("val") or s.get("content")} for s in sky],
             price=_number(p.get("price"), float, "价格有误"), num=_number(p.get("num"), int, "库存有误"),
             status=0, isup=0, checkinfo="", sent=time.time())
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
    shop = api.s.merchants[shops.pop()]
    for g, num, _ in rows:
        if num > g["num"]:
            raise ApiError("%s库存不足" % g["name"])
    for g, num, cid in rows:
        g["num"] -= num
        if cid:
            del api.s.carts[cid]
    oid = str(len(api.s.morders) + 1)
    items = [{"goodsid": g["id"], "goodsname": g["name"], "goodsimgurl": g["imgurl"], "goodsprice": g["price"],
              "num": num} for g, num, _ in rows]
    amount = round(sum(i["goodsprice"] * i["num"] for i in items) + shop["free"], 2)
    api.s.morders[oid] = {"id": oid, "orderno": "MO%s%04d" % (time.strftime("%Y%m%d"), int(oid)), "userid": user["id"],
                          "merchantsid": shop["id"], "items": items, "free": shop["free"], "amount": amount,
                          "status": 0, "addrid": str(p["addrid"]), "addr": addr, "createTime": time.time(),
                          "history": []}
    return Reply(None, orderid=oid)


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
}
