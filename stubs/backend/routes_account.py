"""Endpoints of the backend stand-in: dictionary, banners, version switches, accounts.

Part of stubs/backend (see server.py).
"""
import random
import re
import time
import uuid

from server import SMS_TTL, ApiError, digest

# ----- dictionary, banners, version -----
def dicList(api, req, base):
    wanted = api.param(req).get("requestType") or list(api.s.dic)
    return [{"name": k, "content": api.url(base, api.s.dic[k])} for k in wanted if k in api.s.dic]

def banner_list(api, req, base):
    addr = str(api.param(req).get("addr") or "")
    found = [dict(b, path=api.url(base, b.get("path", ""))) for b in api.s.banners
             if not addr or str(b.get("addr", "")) == addr]
    return found

def app_banbei(api, req, base):
    code = api.param(req).get("code") or req.get("version") or ""
    return {"comment": api.s.switches.get(code, api.s.switches.get("default", "0"))}

def appversion_checkupdate(api, req, base):
    current = req.get("version") or api.param(req).get("version") or "0"
    latest = api.s.latest.get("versionnum", "0")
    newer = tuple(int(x) for x in re.findall(r"\d+", latest)) > tuple(int(x) for x in re.findall(r"\d+", current))
    return {
        "isUpdate": 1 if newer else 0, "isNeedUpdate": 1 if newer else 0, "type": "android",
        "versionnum": latest, "description": api.s.latest.get("info", ""), "info": api.s.latest.get("info", ""),
        "forceUpdate": api.s.latest.get("forceUpdate", "0"), "updateUrl": api.url(base, api.s.latest.get("addr", "")),
        "addr": api.url(base, api.s.latest.get("addr", "")),
    }

# ----- account -----
def user_getsmscode(api, req, base):
    p = api.param(req)
    phone, kind = (p.get("phone") or "").strip(), str(p.get("type") or "0")
    if not re.fullmatch(r"1\d{10}", phone):
        raise ApiError("请输入正确的手机号")
    known = api.s.user_by_phone(phone)
    if kind == "0" and known and req.get("token") is None:
        raise ApiError("该手机号已注册")
    if kind == "1" and not known:
        raise ApiError("该手机号未注册")
    code = "%06d" % random.randint(0, 999999)
    api.s.sms[phone] = (code, time.time() + SMS_TTL)
    print("[sms] code for %s: %s" % (phone, code), flush=True)
    return None

def user_register(api, req, base):
    p = api.param(req)
    phone = (p.get("phone") or "").strip()
    if not re.fullmatch(r"1\d{10}", phone):
        raise ApiError("请输入正确的手机号")
    if api.s.user_by_phone(phone):
        raise ApiError("该手机号已注册")
    if not p.get("loginpassword"):
        raise ApiError("请输入登录密码")
    api.check_sms(phone, p.get("checkcode"))
    inviter = ""
    if p.get("reccode"):
        match = next((u for u in api.s.users.values() if u["reccode"] == p["reccode"]), None)
        if match is None:
            raise ApiError("邀请码不存在")
        inviter = match["id"]
        match["teamNum"] += 1
    api.s.add_user(phone, p["loginpassword"], p.get("paypassword") or "", p.get("nickname") or "", inviter)
    return None

def user_login(api, req, base):
    p = api.param(req)
    user = api.s.user_by_phone((p.get("phone") or "").strip())
    password = p.get("loginpassword") or p.get("password")
    if user is None or user["pwd"] != digest(password):
        raise ApiError("账号或密码错误")
    token = uuid.uuid4().hex
    # One session per user: signing in elsewhere ends the earlier one.
    for old in [t for t, uid in api.s.tokens.items() if uid == user["id"]]:
        del api.s.tokens[old]
    api.s.tokens[token] = user["id"]
    user["token"] = token
    return api.s.public(user)

def update_password(api, req, base):
    p = api.param(req)
    current = api.user(req, required=False)
    user = api.s.user_by_phone((p.get("phone") or "").strip()) if p.get("phone") else current
    if user is None:
        raise ApiError("该手机号未注册")
    if not p.get("password"):
        raise ApiError("请输入新密码")
    api.check_sms(user["phone"], p.get("checkcode"))
    user["paypwd" if str(p.get("type")) == "1" else "pwd"] = digest(p["password"])
    return None

def app_cktoken(api, req, base):
    api.user(req)
    return {"comment": "1"}

def user_detail(api, req, base):
    return api.s.public(api.user(req))


ROUTES = {
    "api/dicList": dicList,
    "api/banner/list": banner_list,
    "api/app/banbei": app_banbei,
    "api/appversion/checkupdate": appversion_checkupdate,
    "api/user/getsmscode": user_getsmscode,
    "api/user/register": user_register,
    "api/user/login": user_login,
    "api/update/password": update_password,
    "api/app/cktoken": app_cktoken,
    "api/user/detail": user_detail,
}
