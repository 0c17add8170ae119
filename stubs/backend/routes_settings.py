"""Endpoints of the backend stand-in for the settings screens.

Part of stubs/backend (see server.py). The settings jobs call endpoints that live in routes_account.py
(api/appversion/checkupdate, api/user/getsmscode, api/update/password); this module holds the
release side of the version check: publishing a new build, which checkupdate then reports.
"""
import re

from server import ApiError


def appversion_publish(api, req, base):
    """Publishes a build: its version number, notes, forced flag and download address become what
    api/appversion/checkupdate reports to the app."""
    p = api.param(req)
    versionnum = str(p.get("versionnum") or "").strip()
    if not re.fullmatch(r"\d+(\.\d+)*", versionnum):
        raise ApiError("版本号格式不正确")
    force = str(p.get("forceUpdate") or "0")
    if force not in ("0", "1"):
        raise ApiError("强制更新标识只能是0或1")
    api.s.latest.update({
        "versionnum": versionnum,
        "info": str(p.get("info") or ""),
        "forceUpdate": force,
        "addr": str(p.get("addr") or api.s.latest.get("addr", "")),
    })
    return dict(api.s.latest)


ROUTES = {
    "api/appversion/publish": appversion_publish,
}
