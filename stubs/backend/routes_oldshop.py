"""Endpoints of the screens of earlier versions (reached only by the driver's `start`), stand-in.

- api/shop/goods/list: the old home's goods feed (MainFragment) and a shop's goods list: the market's
  goods, answered by the market's own list (routes_flea.py), whose fields the code reads alike, with the
  shop's name (shopname) that a shop's list shows as the publisher.
- api/shop/* of the market's merchant mode (FROM = 1): a merchant is a user whose merchant application
  (api/shop/add, routes_seller.py) is approved (status 2). Its shop's goods, orders, fans, bills and
  withdrawals are the market's own (routes_flea.py, routes_seller.py), answered by the same handlers from
  the same store; the merchant's own side refuses a user who isn't one. api/shop/info is the market's
  seller with the shop's name, type and picture (showpicture). The seed's "merchants" (by phone) start
  approved.
- api/taobao/*: the affiliate catalogue the old shop tab lists (view/shop/*): goods by material (the
  tab's id), search by name, a shop by its seller id. The catalogue is the seed's "taobao" part; its
  pictures are the placeholder squares, its coupon and shop links the stand-in's own pages.
"""
import time

import routes_flea
import routes_seller
from server import ApiError


def init(store, seed):
    tb = seed.get("taobao", {})
    store.tb_shops = {s["seller_id"]: s for s in tb.get("shops", [])}
    store.tb_items = list(tb.get("items", []))
    for m in seed.get("merchants", []):
        uid = store.user_by_phone(m["phone"])["id"]
        store.shops[uid] = dict(m, id=uid, status=2, type="0", reason="", createdate=routes_flea._stamp(time.time()))


def _merchant(handler):
    """The merchant's own side: only for a user whose shop is approved."""
    def run(api, req, base):
        shop = api.s.shops.get(api.user(req)["id"])
        if shop is None or shop["status"] != 2:
            raise ApiError("店铺申请暂未通过")
        return handler(api, req, base)
    return run


def shop_info(api, req, base):
    uid = str(api.param(req).get("id") or "")
    shop, user = api.s.shops.get(uid), api.s.users.get(uid)
    if shop is None or shop["status"] != 2 or user is None:
        raise ApiError("店铺不存在")
    info = routes_seller._shop(api, base, shop)
    return dict(routes_flea._seller(api, base, user, api.user(req, required=False)),
                name=info["name"], type=info["type"], showpicture=info["showpicture"])


def goods_list(api, req, base):
    """The market's list; a good of an approved shop carries the shop's name (shopname)."""
    reply = routes_flea.goods_list(api, req, base)
    for g in reply.data:
        shop = api.s.shops.get(g["userid"])
        g["shopname"] = shop["name"] if shop and shop["status"] == 2 else ""
    return reply


def order_mylist(api, req, base):
    """The shop's sell orders, whatever type is sent (the code's buy-order list is the market's)."""
    req["param"] = dict(api.param(req), type="1")
    return routes_flea.order_mylist(api, req, base)


def _host(base):
    return base[len("http://"):]  # the code puts "http://" (pictures) or "http:" (links) before it


def _shop(api, base, s):
    return dict(s, pict_url=_host(base) + "/hsyp/tb/shop%s.png" % s["seller_id"],
                shop_url=base + "/page/tb_shop_" + s["seller_id"])


def _item(api, base, i):
    shop = api.s.tb_shops[i["seller_id"]]
    pic = _host(base) + "/hsyp/tb/%s.png" % i["item_id"]
    start = int(time.mktime(time.localtime()[:3] + (0, 0, 0, 0, 0, -1))) * 1000  # the coupon runs from today, 30 days
    return {
        "item_id": i["item_id"], "title": i["title"], "pict_url": pic, "small_images": {"string": ["//" + pic]},
        "zk_final_price": i["zk_final_price"], "coupon_amount": i["coupon_amount"], "volume": i["volume"],
        "coupon_start_time": str(start), "coupon_end_time": str(start + 30 * 86400000), "user_type": shop["user_type"],
        "seller_id": i["seller_id"], "nick": shop["nick"],
        "coupon_click_url": "//" + _host(base) + "/page/tb_coupon_" + i["item_id"],
        "coupon_share_url": "//" + _host(base) + "/page/tb_coupon_" + i["item_id"],
    }


def tb_list(api, req, base):
    """Goods of one material (a shop tab, or the detail's similar goods)."""
    material = str(api.param(req).get("materialId") or "")
    return api.paged(req, [_item(api, base, i) for i in api.s.tb_items if material in i["materials"]])


def tb_goods_search(api, req, base):
    name = str(api.param(req).get("name") or "").strip()
    if not name:
        raise ApiError("请输入搜索内容")
    return api.paged(req, [_item(api, base, i) for i in api.s.tb_items if name in i["title"]])


def tb_shop_detail(api, req, base):
    s = api.s.tb_shops.get(str(api.param(req).get("seller") or ""))
    if s is None:
        raise ApiError("店铺不存在")
    return _shop(api, base, s)


ROUTES = {
    "api/shop/goods/list": goods_list,
    "api/shop/info": shop_info,
    "api/shop/category": routes_flea.category,
    "api/shop/follow": routes_flea.follow,
    "api/shop/goods/detail": routes_flea.goods_detail,
    "api/shop/order/add": routes_flea.order_add,
    "api/shop/order/alipay": routes_flea.order_alipay,
    "api/shop/order/mylist": _merchant(order_mylist),
    "api/shop/order/detail": routes_flea.order_detail,
    "api/shop/order/delivery": _merchant(routes_flea.order_delivery),
    "api/shop/user/detail": _merchant(routes_flea.user_detail),
    "api/shop/myfans": _merchant(routes_seller.myfans),
    "api/shop/bill/mylist": _merchant(routes_seller.bill_mylist),
    "api/shop/cash/add": _merchant(routes_seller.cash_add),
    "api/shop/cash/mylist": _merchant(routes_seller.cash_mylist),
    **{"api/shop/goods/" + k: _merchant(getattr(routes_seller, "goods_" + k))
       for k in ("add", "edit", "audit", "onsale", "offsale", "delete", "mylist")},
    "api/taobao/list": tb_list,
    "api/taobao/search": tb_list,
    "api/taobao/goodsSearch": tb_goods_search,
    "api/taobao/shopDetail": tb_shop_detail,
}
