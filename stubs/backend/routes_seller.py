"""Endpoints of the backend stand-in: the second-hand market, seller's side (hsyp_interface8 /api/flea/*:
my goods, publish and edit, review, on/off sale, fans, bills, withdrawals), the merchant application
(/api/shop/get|add|edit) and the recognition service (/api/shop/orc).

Part of stubs/backend (see server.py); the market's goods and orders are routes_flea.py's.

Goods status: 0 not listed, 1 in review, 2 refused, 3 listed, 4 approved and not listed, 5 sold.
A new or edited good is not listed (0); the seller submits it for review (from 0 or 2); REVIEW_SECONDS
later the stand-in decides by a plain rule: it passes (listed, 3) when it has a title, a picture, a
known category and a price that is a positive amount of at most two decimals; otherwise it is refused
(2). Off sale takes a listed good that nobody holds to 4; on sale takes 4 back to 3. Only goods not
listed (0, 2, 4) are edited or deleted. The "not listed" tab shows 0, 2 and 4.
Withdrawals: at most the balance (routes_flea.balance), to an account the user holds for the type
(0 Alipay code, 1 WeChat code, 2 bank card); the fee is the dictionary's FLEA_CASH_FEE percent; the
balance falls at once; the platform pays a withdrawal CASH_SECONDS later (status 0 → 1).
Merchant application (status 0 none, 1 in review, 2 approved, 3 refused): REVIEW_SECONDS after a
submission or an edit it is approved when the legal person the licence names is the person of the ID
card's face side, otherwise refused with that reason.
Recognition (api/shop/orc): reads the PNG text chunks (pngtext.py) of the uploaded picture named by
url; type face needs name, gender, birthDate (yyyyMMdd) and IDNumber, type license needs name,
registerNumber and legalPerson, type back any of the reply's fields; otherwise it fails.
"""
import datetime
import json
import re
import time
import urllib.parse

from pngtext import read_text
from routes_flea import _good, _held, _stamp, balance
from routes_profile import full
from server import REVIEW_SECONDS, ApiError, Reply, later

CASH_SECONDS = 8
NOT_LISTED = (0, 2, 4)
GOODS_FIELDS = (("title", "请填写商品名称"), ("detail", "请填写商品介绍"), ("picture", "请上传商品图片"),
                ("label", "请选择标签"), ("category", "请选择商品分类"), ("price", "请填写商品价格"),
                ("author", "请填写商品类别"), ("spec", "请输入商品样式"), ("authordetail", "请输入商品尺寸"))
ORC_FIELDS = ("name", "gender", "birthDate", "IDNumber", "registerNumber", "business", "legalPerson",
              "capital", "address")
ORC_NEEDS = {"face": ("name", "gender", "birthDate", "IDNumber"), "license": ("name", "registerNumber", "legalPerson"),
             "back": ()}


def init(store, seed):
    store.flea_cash = []
    store.shops = {}


# ----- my goods -----
def _mine(api, req, statuses):
    me = api.user(req)
    g = api.s.flea_goods.get(str(api.param(req).get("id") or ""))
    if g is None or g["userid"] != me["id"] or g.get("deleted"):
        raise ApiError("商品不存在")
    if g["status"] not in statuses:
        raise ApiError("商品状态不允许此操作")
    return g


def _fields(api, p):
    text = {k: str(p.get(k) or "").strip() for k, _ in GOODS_FIELDS}
    for key, msg in GOODS_FIELDS:
        if not text[key]:
            raise ApiError(msg)
    names = {l["id"]: l["nicheng"] for l in api.s.flea_labels}
    price = text["price"]
    if re.fullmatch(r"\d+(\.\d{1,2})?", price):
        price = "%.2f" % float(price)
    pictures = [u.strip() for u in text["picture"].split(",") if u.strip()]
    return {"title": text["title"], "detail": text["detail"], "category": text["category"], "price": price,
            "author": text["author"], "spec": text["spec"], "authordetail": text["authordetail"],
            "pictures": pictures, "labels": [names[i] for i in text["label"].split(",") if i in names]}


def goods_add(api, req, base):
    me = api.user(req)
    gid = str(max(int(i) for i in api.s.flea_goods) + 1 if api.s.flea_goods else 1)
    api.s.flea_goods[gid] = dict(_fields(api, api.param(req)), id=gid, userid=me["id"], status=0,
                                 createTime=time.time())
    return None


def goods_edit(api, req, base):
    g = _mine(api, req, NOT_LISTED)
    g.update(_fields(api, api.param(req)), status=0)
    return None


def _decide_goods(store, gid, submitted):
    g = store.flea_goods.get(gid)
    if g is None or g["status"] != 1 or g.get("review") is not submitted:
        return
    ok = (g["title"] and g["pictures"] and any(c["id"] == g["category"] for c in store.flea_categories)
          and re.fullmatch(r"\d+\.\d\d", g["price"]) and float(g["price"]) > 0)
    g["status"] = 3 if ok else 2
    if ok:
        g["createTime"] = time.time()  # newly listed goods come first in the market


def goods_audit(api, req, base):
    g = _mine(api, req, (0, 2))
    g["status"], g["review"] = 1, object()
    later(api.s, REVIEW_SECONDS, _decide_goods, g["id"], g["review"])
    return None


def goods_onsale(api, req, base):
    _mine(api, req, (4,))["status"] = 3
    return None


def goods_offsale(api, req, base):
    g = _mine(api, req, (3,))
    if _held(api, g):
        raise ApiError("商品已被下单，暂不能下架")
    g["status"] = 4
    return None


def goods_delete(api, req, base):
    _mine(api, req, NOT_LISTED)["deleted"] = True
    return None


def goods_mylist(api, req, base):
    me = api.user(req)
    status = str(api.param(req).get("status") or "-1")
    wanted = {"-1": None, "0": NOT_LISTED}.get(status, (int(status),) if status.isdigit() else ())
    found = [g for g in api.s.flea_goods.values() if g["userid"] == me["id"] and not g.get("deleted")
             and (wanted is None or g["status"] in wanted)]
    found.sort(key=lambda g: g["createTime"], reverse=True)
    return api.paged(req, [_good(api, base, g, me) for g in found])


# ----- fans, bills, withdrawals -----
def myfans(api, req, base):
    me = api.user(req)
    fans = [(f, api.s.flea_follow_dates.get((f, s), 0)) for f, s in api.s.flea_follows if s == me["id"]]
    fans.sort(key=lambda x: x[1], reverse=True)
    page = api.paged(req, [{"id": u["id"], "nickname": u["nickname"], "realname": u["realname"],
                            "imgurl": u.get("imgurlFull") or "", "followdate": _stamp(t)}
                           for u, t in ((api.s.users[f], t) for f, t in fans)])
    return Reply({"list": page.data, "count": len(fans)}, page=page.page)


def bill_mylist(api, req, base):
    me = api.user(req)
    sales = [o for o in api.s.flea_orders.values() if o["sellerid"] == me["id"] and o["status"] == 3]
    sales.sort(key=lambda o: o["createTime"], reverse=True)
    page = api.paged(req, [{"buyername": api.s.users[o["buyerid"]]["nickname"], "createdate": _stamp(o["createTime"]),
                            "goodsname": api.s.flea_goods[o["goodsid"]]["title"], "showamount": o["amount"]}
                           for o in sales])
    return Reply({"list": page.data, "total": "%.2f" % sum(float(o["amount"]) for o in sales)}, page=page.page)


def cash_add(api, req, base):
    me = api.user(req)
    p = api.param(req)
    kind, amount = str(p.get("type") or ""), str(p.get("amount") or "").strip()
    account = {"0": ("alipayimg", "请先上传支付宝收款码"), "1": ("wximg", "请先上传微信收款码"),
               "2": ("bankno", "请先填写银行卡信息")}.get(kind)
    if account is None:
        raise ApiError("请选择提现方式")
    if not re.fullmatch(r"\d+(\.\d{1,2})?", amount) or float(amount) <= 0:
        raise ApiError("金额输入有误")
    if float(amount) > balance(api.s, me["id"]):
        raise ApiError("超过可提现金额")
    if not me.get(account[0]):
        raise ApiError(account[1])
    rate = float(api.s.dic.get("FLEA_CASH_FEE") or 0)
    api.s.flea_cash.append({"userid": me["id"], "type": kind, "amount": "%.2f" % float(amount),
                            "fee": "%.2f" % (float(amount) * rate / 100), "createTime": time.time()})
    return None


def cash_mylist(api, req, base):
    me = api.user(req)
    p = api.param(req)
    days = {"0": 1, "1": 7, "2": 30, "3": 365}.get(str(p.get("querytype")))
    since = time.mktime((datetime.date.today() - datetime.timedelta(days=days - 1)).timetuple()) if days else 0
    status = str(p.get("status") if p.get("status") is not None else "-1")
    found = []
    for c in sorted(api.s.flea_cash, key=lambda c: c["createTime"], reverse=True):
        paid = "1" if time.time() - c["createTime"] >= CASH_SECONDS else "0"
        if c["userid"] == me["id"] and c["createTime"] >= since and status in ("-1", paid):
            found.append({"createdate": _stamp(c["createTime"]), "showamount": c["amount"], "status": paid,
                          "type": c["type"], "fee": c["fee"]})
    return api.paged(req, found)


# ----- recognition -----
def _stored(api, url):
    """The store key of an uploaded file named by url (an address, a key, or the name the app was given)."""
    path = urllib.parse.urlparse(url).path if re.match(r"https?://", url) else url
    if path in api.s.files:
        return path
    buckets = [api.s.dic.get("ALIYUN_UPLOAD_BUCKETNMAE_OCR"), api.s.dic.get("ALIYUN_UPLOAD_BUCKETNMAE")]
    keys = [k for k in api.s.files if k.endswith("/" + path.lstrip("/"))]
    keys.sort(key=lambda k: k.split("/")[1] not in buckets)
    return keys[0] if keys else None


def shop_orc(api, req, base):
    api.user(req)
    p = api.param(req)
    kind, url = str(p.get("type") or ""), str(p.get("url") or "").strip()
    if kind not in ORC_NEEDS:
        raise ApiError("识别类型错误")
    key = _stored(api, url) if url else None
    if key is None:
        raise ApiError("图片不存在，请重新上传")
    text = read_text(api.s.files[key][1])
    found = {k: text[k].strip() for k in ORC_FIELDS if text.get(k, "").strip()}
    if not found or any(k not in found for k in ORC_NEEDS[kind]) or (
            kind == "face" and not re.fullmatch(r"\d{8}", found["birthDate"])):
        raise ApiError("识别失败，请上传清晰的证件照片")
    return found


# ----- merchant application -----
SHOP_NEEDS = (("name", "请输入店铺的名字"), ("picture", "请选择店铺的头像"), ("license", "请选择店铺的营业执照"),
              ("idcardfront", "请选择法人身份证的正面像"), ("idcardback", "请选择法人身份证的反面像"),
              ("bankuser", "请输入开户公司名称"), ("bankaccount", "请输入银行卡号"), ("bankname", "请输入开户银行"))
SHOP_PICTURES = ("picture", "license", "idcardfront", "idcardback", "alipaycode", "wechatcode")


def _decide_shop(store, uid, submitted):
    shop = store.shops.get(uid)
    if shop is None or shop["status"] != 1 or shop.get("review") is not submitted:
        return
    def info(key):
        try:
            return json.loads(shop.get(key) or "{}") or {}
        except ValueError:
            return {}
    legal, person = info("licenseinfo").get("legalPerson"), info("idcardfrontinfo").get("name")
    ok = bool(legal) and legal == person
    shop.update(status=2 if ok else 3, reason="" if ok else "营业执照法人与身份证姓名不一致")


def _review_shop(api, shop):
    shop.update(status=1, review=object())
    later(api.s, REVIEW_SECONDS, _decide_shop, shop["id"], shop["review"])


def _shop(api, base, shop):
    out = {k: v for k, v in shop.items() if k != "review"}
    for k in SHOP_PICTURES:
        key = _stored(api, shop.get(k) or "") if shop.get(k) else None
        out["show" + k] = base + key if key else full(api, base, shop.get(k) or "")
    return out


def shop_get(api, req, base):
    me = api.user(req)
    shop = api.s.shops.get(me["id"])
    return {"status": shop["status"] if shop else 0, "shop": _shop(api, base, shop) if shop else None}


def shop_add(api, req, base):
    me = api.user(req)
    p = api.param(req)
    old = api.s.shops.get(me["id"])
    if old and old["status"] == 1:
        raise ApiError("店铺正在审核中")
    if old and old["status"] == 2:
        raise ApiError("店铺已认证")
    text = {k: str(p.get(k) or "").strip() for k in [k for k, _ in SHOP_NEEDS] + ["alipaycode", "wechatcode",
                                                                                   "licenseinfo", "frontinfo", "backinfo"]}
    for key, msg in SHOP_NEEDS:
        if not text[key] or text[key] == "null":
            raise ApiError(msg)
    shop = {"id": me["id"], "type": "0", "createdate": _stamp(time.time()), "reason": "",
            "idcardfrontinfo": text.pop("frontinfo"), "idcardbackinfo": text.pop("backinfo")}
    shop.update(text)
    api.s.shops[me["id"]] = shop
    _review_shop(api, shop)
    return _shop(api, base, shop)


def shop_edit(api, req, base):
    me = api.user(req)
    p = api.param(req)
    shop = api.s.shops.get(me["id"])
    if shop is None or shop["status"] != 2:
        raise ApiError("店铺申请暂未通过")
    name, picture = str(p.get("name") or "").strip(), str(p.get("picture") or "").strip()
    if not name:
        raise ApiError("请输入店铺的名字")
    if not picture or picture == "null":
        raise ApiError("请选择店铺的头像")
    shop.update(name=name, picture=picture)
    _review_shop(api, shop)
    return _shop(api, base, shop)


ROUTES = {
    "api/flea/goods/add": goods_add,
    "api/flea/goods/edit": goods_edit,
    "api/flea/goods/audit": goods_audit,
    "api/flea/goods/onsale": goods_onsale,
    "api/flea/goods/offsale": goods_offsale,
    "api/flea/goods/delete": goods_delete,
    "api/flea/goods/mylist": goods_mylist,
    "api/flea/myfans": myfans,
    "api/flea/bill/mylist": bill_mylist,
    "api/flea/cash/add": cash_add,
    "api/flea/cash/mylist": cash_mylist,
    "api/shop/orc": shop_orc,
    "api/shop/get": shop_get,
    "api/shop/add": shop_add,
    "api/shop/edit": shop_edit,
}
