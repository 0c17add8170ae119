"""Endpoints of the screens of earlier versions (reached only by the driver's `start`), stand-in.

- api/shop/goods/list: the old home's goods feed (MainFragment) and a shop's goods list: the market's
  goods, answered by the market's own list (routes_flea.py), whose fields the code reads alike.
- api/taobao/*: the affiliate catalogue the old shop tab lists (view/shop/*): goods by material (the
  tab's id), search by name, a shop by its seller id. The catalogue is the seed's "taobao" part; its
  pictures are the placeholder squares, its coupon and shop links the stand-in's own pages.
"""
import time

import routes_flea
from server import ApiError


def init(store, seed):
    tb = seed.get("taobao", {})
    store.tb_shops = {s["seller_id"]: s for s in tb.get("shops", [])}
    store.tb_items = list(tb.get("items", []))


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
    "api/shop/goods/list": routes_flea.goods_list,
    "api/taobao/list": tb_list,
    "api/taobao/search": tb_list,
    "api/taobao/goodsSearch": tb_goods_search,
    "api/taobao/shopDetail": tb_shop_detail,
}
