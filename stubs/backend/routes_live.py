"""Endpoints of the backend stand-in: the live courses (api/zhibo/*) and the live room's own server,
which can't be had (the room's cloud of the live-video vendor), answered here from what it holds and
was sent.

Part of stubs/backend (see server.py). Seed data: seed.json "live" (courses with state, start time
in minutes from the stand-in's start, host, lines and past chat).

- api/zhibo/list: the courses; liveStatus 1 not started, 2 live, 3 ended, 4 replay.
  api/zhibo/getAccess: a room token (access_token) for the signed-in user and a course.
- The room (the app's SDK posts plain JSON {"token", ...} to api/live/*):
  init (the room on entry: the viewer, the host, the course, the state and the commands that bring a
  live room to its present state, chat history, the like total; an ended course answers code 1262 with
  {"data": {"action": "stop"}}), poll (the events sent to this viewer since a number: {cmd, args}),
  emit (chat:send, question:ask; an empty text is refused), like (adds to the room's total), questions
  (questions, each followed by its answers), lines / line (the course's lines; choosing one by index
  and operator key gives its stream).
  Every viewer in the room gets the chat, the likes total (like:put), questions and answers, a new
  member (member:join) and the live's start and stop.
- Rule: one user is in a room on one device. When a user enters a room where he already is, the
  earlier entry is forced out (member:forceout).
- api/live/admin is the room admin's console, used by tests alone: start or stop the live, turn the
  host's camera on or off, kick a member (by xid), answer a question, chat as the admin.
"""
import json
import time
import uuid

from server import ApiError, Reply

ROOM_GONE = 1001
ROOM_ENDED = 1262


def init(store, seed):
    store.live_courses = {}
    store.live_sessions = {}   # token -> viewer's entry into a course's room
    store.live_seq = 0
    now = time.time()
    for c in seed.get("live", {}).get("courses", []):
        course = dict(c)
        course["startTime"] = int(now + c.get("startInMinutes", 0) * 60)
        course["chat"] = [dict(m, time=int(now)) for m in c.get("chat", [])]
        course.setdefault("likes", 0)
        course.setdefault("camera", True)
        course["questions"] = []
        store.live_courses[course["course_id"]] = course


def _course(api, cid):
    course = api.s.live_courses.get(cid or "")
    if course is None:
        raise ApiError("直播不存在")
    return course


def _action(course):
    return {1: "wait", 2: "start"}.get(course["liveStatus"], "stop")


def zhibo_list(api, req, base):
    items = [{k: c[k] for k in ("course_id", "course_name", "thumb", "liveStatus")}
             for c in api.s.live_courses.values()]
    return api.paged(req, items)


def zhibo_get_access(api, req, base):
    me = api.user(req)
    course = _course(api, api.param(req).get("course_id"))
    token = uuid.uuid4().hex
    api.s.live_sessions[token] = {"token": token, "course": course["course_id"], "uid": me["id"],
                                  "xid": "x" + str(me["id"]), "nickname": me.get("nickname", ""),
                                  "avatar": me.get("avatar", ""), "role": "user", "line": 0,
                                  "entered": False, "events": []}
    line = course["lines"][0]["url"] if course.get("lines") else ""
    return {"access_key": course["course_id"], "access_token": token, "liveUrl": line, "liveVideoUrl": line,
            "miniprogramUrl": "", "playbackOutUrl": ""}


# --- the room -----------------------------------------------------------------------------------

def _session(api, req):
    s = api.s.live_sessions.get(req.get("token") or "")
    if s is None:
        raise ApiError("直播间不存在或已失效", ROOM_GONE)
    return s


def _viewers(api, course_id):
    return [s for s in api.s.live_sessions.values() if s["course"] == course_id and s["entered"]]


def _push(api, sessions, cmd, args=None):
    for s in sessions:
        api.s.live_seq += 1
        s["events"].append({"seq": api.s.live_seq, "cmd": cmd, "args": args or {}})


def _member(s):
    return {"xid": s["xid"], "uid": str(s["uid"]), "nickname": s["nickname"], "avatar": s["avatar"],
            "role": s["role"]}


def _start_cmd(course, s):
    return {"cmd": "live:start", "args": {"c": course["course_name"], "url": course["lines"][s["line"]]["url"]}}


def room_init(api, req, base):
    s = _session(api, req)
    course = _course(api, s["course"])
    others = [o for o in _viewers(api, course["course_id"]) if o is not s]
    same_user = [o for o in others if o["uid"] == s["uid"]]
    _push(api, same_user, "member:forceout")
    for o in same_user:
        o["entered"] = False
    if not s["entered"]:
        _push(api, [o for o in others if o["uid"] != s["uid"]], "member:join", _member(s))
    s["entered"] = True
    _push(api, _viewers(api, course["course_id"]), "member:total", {"total": len(_viewers(api, course["course_id"]))})
    action = _action(course)
    if action == "stop":  # the viewer stays in the ended room (a restart reaches him)
        raise ApiError(json.dumps({"msg": "直播已结束", "data": {"action": "stop"}}, ensure_ascii=False), ROOM_ENDED)
    init_data = {"action": action}
    if action == "start":
        init_data["step1"] = json.dumps(_start_cmd(course, s), ensure_ascii=False)
        if not course["camera"]:
            init_data["step2"] = json.dumps({"cmd": "camera:close", "args": {}})
    user = dict(_member(s), roomid=int(course["course_id"]), pid=str(s["uid"]), sessionid=s["token"])
    return {
        "roomInfo": {"user": user, "zhubo": course["zhubo"], "action": action, "liveTitle": course["course_name"],
                     "modeType": 3, "startTime": course["startTime"] if action == "start" else 0,
                     "nowTime": int(time.time())},
        "courseInfo": {"id": course["course_id"], "title": course["course_name"], "startTime": course["startTime"]},
        "initData": init_data,
        "chatList": course["chat"][-50:],
        "likeTotal": course["likes"],
        "websocket": base + "/api/live/poll",
        "hostGroup": "", "whiteBoardUrl": "", "modules": {},
    }


def room_poll(api, req, base):
    s = _session(api, req)
    since = int(req.get("since") or 0)
    events = [e for e in s["events"] if e["seq"] > since]
    s["events"] = events
    return {"events": events, "next": events[-1]["seq"] if events else since}


def _chat(api, course, who, msg):
    entry = dict(who, msg=msg, time=int(time.time()))
    course["chat"].append(entry)
    _push(api, _viewers(api, course["course_id"]), "chat:send", entry)
    return entry


def _question(api, course, who, content, qid=""):
    q = dict(who, id=str(len(course["questions"]) + 1), qid=qid, content=content, time=str(int(time.time())),
             answer=bool(qid))
    course["questions"].append(q)
    _push(api, _viewers(api, course["course_id"]), "question:reply" if qid else "question:ask", q)
    return q


def room_emit(api, req, base):
    s = _session(api, req)
    course = _course(api, s["course"])
    event, data = req.get("event"), req.get("data") or {}
    if event == "chat:send":
        text = (data.get("msg") or "").strip()
        if not text:
            raise ApiError("消息不能为空")
        return _chat(api, course, _member(s), text)
    if event == "question:ask":
        text = (data.get("content") or "").strip()
        if not text:
            raise ApiError("问题不能为空")
        return _question(api, course, _member(s), text)
    raise ApiError("不支持的事件: %s" % event)


def room_like(api, req, base):
    s = _session(api, req)
    course = _course(api, s["course"])
    times = int(req.get("times") or 0)
    if times <= 0:
        raise ApiError("点赞数无效")
    course["likes"] += times
    _push(api, _viewers(api, course["course_id"]), "like:put", {"times": course["likes"]})
    return {"total": course["likes"]}


def room_questions(api, req, base):
    course = _course(api, _session(api, req)["course"])
    ordered = []
    for q in course["questions"]:
        if not q["answer"]:
            ordered.append(q)
            ordered.extend(a for a in course["questions"] if a["qid"] == q["id"])
    return {"list": ordered}


def _line(course, index, selected):
    line = course["lines"][index]
    return dict(line, selected=index == selected)


def room_lines(api, req, base):
    s = _session(api, req)
    course = _course(api, s["course"])
    return {"lines": [_line(course, i, s["line"]) for i in range(len(course["lines"]))]}


def room_line(api, req, base):
    s = _session(api, req)
    course = _course(api, s["course"])
    index = int(req.get("index") if req.get("index") is not None else -1)
    if not 0 <= index < len(course["lines"]):
        raise ApiError("线路不存在")
    if req.get("key") not in [o["key"] for o in course["lines"][index]["operators"]]:
        raise ApiError("运营商不存在")
    s["line"] = index
    return {"line": _line(course, index, index), "cdnList": []}


def room_admin(api, req, base):
    course = _course(api, str(req.get("course_id")))
    cmd, args = req.get("cmd"), req.get("args") or {}
    viewers = _viewers(api, course["course_id"])
    admin = {"xid": "admin", "uid": "0", "nickname": course["zhubo"]["nickname"], "avatar": course["zhubo"]["p150"],
             "role": "admin"}
    if cmd == "live:start":
        course["liveStatus"] = 2
        course["startTime"] = int(time.time())
        for s in viewers:
            start = _start_cmd(course, s)
            _push(api, [s], start["cmd"], start["args"])
    elif cmd == "live:stop":
        course["liveStatus"] = 3
        _push(api, viewers, "live:stop")
    elif cmd in ("camera:open", "camera:close"):
        course["camera"] = cmd == "camera:open"
        _push(api, viewers, cmd)
    elif cmd == "member:kick":
        kicked = [s for s in viewers if s["xid"] == args.get("xid")]
        _push(api, kicked, "member:kick")
        for s in kicked:
            s["entered"] = False
    elif cmd == "question:reply":
        return _question(api, course, admin, args.get("content", ""), qid=str(args.get("qid")))
    elif cmd == "chat:send":
        return _chat(api, course, admin, args.get("msg", ""))
    else:
        raise ApiError("不支持的操作: %s" % cmd)
    return {"viewers": len(viewers)}


ROUTES = {
    "api/zhibo/list": zhibo_list,
    "api/zhibo/getAccess": zhibo_get_access,
    "api/live/init": room_init,
    "api/live/poll": room_poll,
    "api/live/emit": room_emit,
    "api/live/like": room_like,
    "api/live/questions": room_questions,
    "api/live/lines": room_lines,
    "api/live/line": room_line,
    "api/live/admin": room_admin,
}
