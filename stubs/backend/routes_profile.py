"""Endpoints of the backend stand-in: the signed-in user's profile (nickname, avatar, signature,
payout details) and the real-name check.

Part of stubs/backend (see server.py).

Pictures reach these endpoints as the addresses the app's OSS client got back from its upload to this
server (or as keys under the dictionary's RESOURCE_PATH); each picture field X is stored as sent and its
display address in XFull.

Real-name check (the user's isreal: 0 none, 1 under review, 2 passed, 3 refused): a submission is
under review; REVIEW_SECONDS later the stand-in decides it by a plain rule: it passes when the name is
given and the ID number is a valid 18-character resident ID (birth date and check character),
otherwise it is refused and may be submitted again.
"""
import datetime
import re

from server import REVIEW_SECONDS, ApiError, later

# Fields of api/user/update: what the app's screens send.
PLAIN_FIELDS = ("nickname", "bankusername", "bankname", "bankno", "signimg")
PICTURE_FIELDS = {"imgurl": "imgurlFull", "alipayimg": "alipayimgFull", "wximg": "wximgFull"}
BANK_FIELDS = (("bankusername", "请输入银行卡持有人姓名"), ("bankno", "请输入银行卡号"), ("bankname", "请输入开户银行"))

ID_WEIGHTS = (7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
ID_CHECK = "10X98765432"


def full(api, base, value):
    """The address a stored picture is shown from."""
    if not value or re.match(r"https?://", value):
        return value or ""
    return api.url(base, api.s.dic.get("RESOURCE_PATH", "{base}/")) + value.lstrip("/")


def valid_id_number(number):
    number = (number or "").strip().upper()
    if not re.fullmatch(r"\d{17}[\dX]", number):
        return False
    try:
        born = datetime.datetime.strptime(number[6:14], "%Y%m%d").date()
    except ValueError:
        return False
    if born > datetime.date.today() or born.year < 1900:
        return False
    return ID_CHECK[sum(int(c) * w for c, w in zip(number, ID_WEIGHTS)) % 11] == number[17]


# ----- profile -----
def user_update(api, req, base):
    user = api.user(req)
    p = api.param(req)
    sent = {k: (p[k].strip() if isinstance(p[k], str) else p[k]) for k in PLAIN_FIELDS + tuple(PICTURE_FIELDS)
            if p.get(k) is not None}
    if not sent:
        raise ApiError("没有要修改的信息")
    if "nickname" in sent and not sent["nickname"]:
        raise ApiError("请输入用户昵称")
    if any(k in sent for k, _ in BANK_FIELDS):
        for key, msg in BANK_FIELDS:
            if not sent.get(key):
                raise ApiError(msg)
        sent["bankno"] = re.sub(r"\s", "", sent["bankno"])
        if not re.fullmatch(r"\d{12,19}", sent["bankno"]):
            raise ApiError("银行卡号格式不正确")
    for key, value in sent.items():
        user[key] = value
        if key in PICTURE_FIELDS:
            user[PICTURE_FIELDS[key]] = full(api, base, value)
    return api.s.public(user)


# ----- real-name check -----
def decide(store, uid, submitted):
    user = store.users.get(uid)
    if user is None or user["isreal"] != 1 or store.reviews.get(uid) != submitted:
        return
    user["isreal"] = 2 if user["realname"] and valid_id_number(user["cardnum"]) else 3


def auditrealname_add(api, req, base):
    user = api.user(req)
    p = api.param(req)
    if user["isreal"] == 1:
        raise ApiError("实名认证正在审核中，请耐心等待")
    if user["isreal"] == 2:
        raise ApiError("您已通过实名认证")
    realname, cardnum = (p.get("realname") or "").strip(), (p.get("cardnum") or "").strip().upper()
    for value, msg in ((realname, "姓名不能为空"), (cardnum, "身份证不能为空"),
                       (p.get("cardimg1"), "请上传身份证正面照"), (p.get("cardimg2"), "请上传身份证背面照")):
        if not value:
            raise ApiError(msg)
    user.update(realname=realname, cardnum=cardnum, isreal=1)
    for key in ("cardimg1", "cardimg2"):
        user[key] = p[key]
        user[key + "Full"] = full(api, base, p[key])
    submitted = object()
    api.s.reviews[user["id"]] = submitted
    later(api.s, REVIEW_SECONDS, decide, user["id"], submitted)
    return None


def init(store, seed):
    store.reviews = {}


ROUTES = {
    "api/user/update": user_update,
    "api/auditrealname/add": auditrealname_add,
}
