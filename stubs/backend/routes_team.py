"""Endpoints of the backend stand-in: the user's team (members who registered with the user's invite
code), UC points records and transfers between users, and the newbie experience application.

Part of stubs/backend (see server.py).

UC points are the user's `money` (whole points; `showMoney` is the same as a number with decimals).
A transfer goes to a user who has passed the real-name check, named by phone and real name; it needs
at least the dictionary's MIN_UC points, the sender's trade password and enough points. Every
transfer is kept as two records, one in each user's list (store.moneyrecords: user id -> list,
newest first, {"title", "money", "showMoney", "createdate", "sztype"}); sztype 1 is income, 0 is
expense. A receiver's income also counts into its `showAllMoney` (earned in all) and
`showTodayMoney` (earned today).
A team is the users whose recid is the leader's id (they registered with the leader's reccode); a
user sees the own team and the teams of the members below.
Newbie experience (the user's isnew: "1" new, "2" application under review, "0" not new): an
application is kept in store.newapplies and waits for the platform's review, which the app has no
screen for.
"""
import time

from server import ApiError, Reply, digest


def init(store, seed):
    store.moneyrecords = {}   # user id -> records, newest first
    store.newapplies = {}     # user id -> time of application


# ----- team -----
def _member(user):
    return {k: user[k] for k in ("id", "createdate", "isdeleted", "nickname", "phone", "level", "money",
                                 "isnew", "recid", "reccode", "isreal", "teamNum", "buyorderNum",
                                 "todayBuyorderNum")}


def _in_team_of(api, user, leader):
    """True when user was invited by leader, directly or through members of leader's team."""
    seen = set()
    while user and user["recid"] and user["id"] not in seen:
        if user["recid"] == leader["id"]:
            return True
        seen.add(user["id"])
        user = api.s.users.get(user["recid"])
    return False


def user_teamList(api, req, base):
    me = api.user(req)
    wanted = str(api.param(req).get("userid") or me["id"])
    owner = api.s.users.get(wanted)
    if owner is None:
        raise ApiError("会员不存在")
    if owner is not me and not _in_team_of(api, owner, me):
        raise ApiError("只能查看自己团队的成员")
    members = sorted((u for u in api.s.users.values() if u["recid"] == owner["id"]),
                     key=lambda u: u["createTime"], reverse=True)
    page = api.paged(req, [_member(u) for u in members])
    return Reply(None, page=page.page, member=_member(owner), list=page.data)


# ----- UC points -----
def _receiver(api, me, p):
    phone, realname = (p.get("phone") or "").strip(), (p.get("realname") or "").strip()
    if not phone:
        raise ApiError("请输入目标账户手机号码")
    if not realname:
        raise ApiError("请输入目标账户真实姓名")
    other = api.s.user_by_phone(phone)
    if other is None:
        raise ApiError("目标账户不存在")
    if other is me:
        raise ApiError("不能转给自己")
    if other["isreal"] != 2:
        raise ApiError("目标账户未实名认证")
    if other["realname"] != realname:
        raise ApiError("目标账户真实姓名不正确")
    return other


def moneyrecord_checkUser(api, req, base):
    _receiver(api, api.user(req), api.param(req))
    return None


def _record(api, user, title, amount, sztype):
    api.s.moneyrecords.setdefault(user["id"], []).insert(0, {
        "title": title, "money": amount, "showMoney": ("+%d" if sztype == 1 else "-%d") % amount,
        "createdate": time.strftime("%Y-%m-%d %H:%M:%S"), "sztype": sztype,
    })


def moneyrecord_add(api, req, base):
    me = api.user(req)
    p = api.param(req)
    other = _receiver(api, me, p)
    unit = api.s.dic.get("UCDOU", "UC豆")
    least = int(api.s.dic.get("MIN_UC", "0") or 0)
    try:
        amount = int(p.get("money") or 0)
    except (TypeError, ValueError):
        raise ApiError("请输入正确的转出数量")
    if amount < max(least, 1):
        raise ApiError("最低 %d 起互转" % max(least, 1))
    if me["paypwd"] == digest(""):
        raise ApiError("请先设置交易密码")
    if me["paypwd"] != digest(p.get("paypassword") or ""):
        raise ApiError("交易密码错误")
    if amount > me["money"]:
        raise ApiError("%s余额不足，最多可转 %d" % (unit, me["money"]))
    me["money"] -= amount
    me["showMoney"] = float(me["money"])
    other["money"] += amount
    other["showMoney"] = float(other["money"])
    _record(api, me, "转出给 %s" % other["nickname"], amount, 0)
    _record(api, other, "收到 %s 转入" % me["nickname"], amount, 1)
    today = time.strftime("%Y-%m-%d")
    other["showAllMoney"] = float(other["showAllMoney"]) + amount
    other["showTodayMoney"] = float(sum(r["money"] for r in api.s.moneyrecords[other["id"]]
                                        if r["sztype"] == 1 and r["createdate"].startswith(today)))
    return None


def moneyrecord_list(api, req, base):
    me = api.user(req)
    kind = str(api.param(req).get("sztype") or "")
    records = [r for r in api.s.moneyrecords.get(me["id"], []) if kind == "" or str(r["sztype"]) == kind]
    return api.paged(req, records)


# ----- newbie experience -----
def newapply_add(api, req, base):
    me = api.user(req)
    if me["isnew"] == "2":
        raise ApiError("您的申请正在审核中哦~")
    if me["isnew"] != "1":
        raise ApiError("您不是新人哦~")
    me["isnew"] = "2"
    api.s.newapplies[me["id"]] = time.strftime("%Y-%m-%d %H:%M:%S")
    return None


ROUTES = {
    "api/user/teamList": user_teamList,
    "api/moneyrecord/checkUser": moneyrecord_checkUser,
    "api/moneyrecord/add": moneyrecord_add,
    "api/moneyrecord/list": moneyrecord_list,
    "api/newapply/add": newapply_add,
}
