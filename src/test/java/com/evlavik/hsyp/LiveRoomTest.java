/*
 * Drives the live list and live room screens through Host, and uses direct HTTP calls to play a
 * second viewer or the room's admin console. The helpers token, viewer, room and admin build their
 * JSON bodies by joining strings and post them with Host.post. events reads back everything a
 * viewer's poll returned, so a test can check what the app sent into the room. enter creates a
 * fresh user, signs in, opens LiveListActivity and taps a course, so most tests begin inside a
 * room. leave finishes the room only when it is still on top. Every action is followed by settle,
 * because replies and UI updates arrive later.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavik.hsyp.ui.activity.LoginActivity;
import com.evlavik.hsyp.view.live.LiveListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrerex.cloudlive.lifelive.activity.LifeLiveActivity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The live list and the live room against the stand-in's room server; a second viewer is a test client. */
public class LiveRoomTest extends AppTest {
    /**
     * LIVE, WAITING and PREVIEW are course titles that are tapped as list text. LIVE_ID and
     * PREVIEW_ID are the course ids that the server calls and the admin commands use for LIVE and
     * PREVIEW.
     */
    private static final String LIVE = "藏品鉴赏直播", WAITING = "明晚新品预告", LIVE_ID = "101", PREVIEW = "拍卖预展", PREVIEW_ID = "105";
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own Host.
     */
    private final Host host = new Host();

    private static String token(String phone) throws IOException {
        // Logs in with the shared password 123456 and returns data.token. The phone is spliced
        // into the JSON without escaping, so it must be plain digits.
        return Host.post("api/user/login", "{\"param\":{\"phone\":\"" + phone + "\",\"loginpassword\":\"123456\"}}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Another viewer (a user on his own device) enters the course's room; returns his room token. */
    private static String viewer(String phone, String course) throws IOException {
        // Exchanges the user token for a course-scoped access_token. It posts that token to
        // api/live/init before returning, so the viewer is set up in the room before any poll or
        // emit.
        String room = Host.post("api/zhibo/getAccess", "{\"token\":\"" + token(phone) + "\",\"param\":{\"course_id\":\""
                + course + "\"}}").getAsJsonObject("data").get("access_token").getAsString();
        Host.post("api/live/init", "{\"token\":\"" + room + "\"}");
        return room;
    }

    private static JsonObject room(String room, String path, String body) throws IOException {
        // body is appended right after the token field, so callers pass it starting with a comma,
        // as in ",\"since\":0", to add further fields.
        return Host.post("api/live/" + path, "{\"token\":\"" + room + "\"" + body + "}");
    }

    /** What the room's admin console sends. */
    private static JsonObject admin(String course, String cmd, String args) throws IOException {
        // args goes in as raw JSON, so callers pass an object literal such as "{}", not a quoted
        // string.
        return Host.post("api/live/admin", "{\"course_id\":\"" + course + "\",\"cmd\":\"" + cmd + "\",\"args\":" + args + "}");
    }

    /** The texts of the events of a cmd that reached a viewer. */
    private static String events(String room, String cmd) throws IOException {
        StringBuilder sb = new StringBuilder();
        // since 0 asks for every event the viewer has received. Earlier events in the same test
        // are therefore counted too.
        JsonArray events = room(room, "poll", ",\"since\":0").getAsJsonObject("data").getAsJsonArray("events");
        for (JsonElement e : events) {
            if (cmd.equals(e.getAsJsonObject().get("cmd").getAsString())) {
                // Appends the args element in its compact JSON form, one per line. An empty result
                // means no event of that cmd arrived, and chatReachesTheOtherViewer checks for
                // exactly that.
                sb.append(e.getAsJsonObject().get("args")).append('\n');
            }
        }
        return sb.toString();
    }

    private String text(String id) {
        // Throws NullPointerException if no view matches the id. Use shown or host.find to test
        // whether a view is present.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** What the stand-in player shows: the stream and its state. */
    private String screen() {
        // Reads the first child of videoContainer as a TextView holding the stream URL and its
        // state. The casts fail if the player's layout changes.
        return ((TextView) ((ViewGroup) host.find("videoContainer")).getChildAt(0)).getText().toString();
    }

    private boolean shown(String id) {
        return host.find(id) != null;
    }

    /** A new signed-in user opens the course's room from the live list; returns the phone. */
    private String enter(String course) throws IOException {
        // A new phone on each call keeps sessions, likes and forced-out checks from clashing with
        // other tests' users.
        String phone = Host.createUser(Host.newPhone(), "123456");
        host.startHome();
        host.signIn(phone, "123456");
        host.launch(LiveListActivity.class);
        host.settle(1500);
        host.tap(course);
        host.settle(2500);
        return phone;
    }

    private void leave() {
        // Tests that end on another screen, such as after a kick or a forced-out dialog, have no
        // room to close and skip this call.
        if (host.top() instanceof LifeLiveActivity) {
            host.top().finish();
            host.settle(500);
        }
    }

    @Test
    public void liveListOpensTheRoom() throws IOException {
        // The user is created but not signed in, so the first tap on LIVE must lead to
        // LoginActivity.
        String phone = Host.createUser(Host.newPhone(), "123456");
        host.startHome();
        host.launch(LiveListActivity.class);
        host.settle(1500);
        assertNotNull(host.find(LIVE));
        assertNotNull(host.find(WAITING));
        assertNull(host.find("已结束的专场")); // liveStatus 3 stays out of the list
        host.tap(LIVE);
        assertTrue(host.top() instanceof LoginActivity);
        // After logging in, the app returns to the list rather than going into the room, so the
        // course is tapped a second time.
        host.logIn(phone, "123456");
        host.settle(1000);
        assertTrue(host.top() instanceof LiveListActivity);
        host.tap(LIVE);
        host.settle(2500);
        assertTrue(host.top() instanceof LifeLiveActivity);
        // The room is started with the course id and a room token as Intent extras.
        // aRoomThatCannotLoadOffersToReload relies on the token extra when it passes a bad one.
        assertEquals(LIVE_ID, host.top().getIntent().getStringExtra("id"));
        assertNotNull(host.top().getIntent().getStringExtra("token"));
        leave();
    }

    @Test
    public void roomShowsItsState() throws IOException {
        enter(LIVE);
        assertEquals("直播流 rtmp://line1.live.invalid/course101 · 播放中", screen());
        assertEquals("主播小李", text("tvZhuboName"));
        assertNotNull(host.find("主播小李：欢迎来到直播间[微笑]"));
        assertNotNull(host.find("主播小李：@藏家小王 清代中期")); // an admin's reply
        // layoutAudio appears only when the camera is off; see statusSwitchesWithTheRoom.
        assertNull(host.find("layoutAudio"));
        leave();
        host.tap(WAITING);
        host.settle(2500);
        assertEquals(WAITING, text("tvCourseTitle"));
        // The pattern accepts 00:00:00 to 01:59:59. With a start 90 minutes away, a reading a few
        // seconds in is about 01:29:57.
        assertTrue(text("tvCountdown").matches("0[01]:[0-5]\\d:\\d\\d")); // starts 90 minutes after the stand-in
        assertNull(host.find("videoContainer"));
        leave();
    }

    @Test
    public void chatReachesTheOtherViewer() throws IOException {
        enter(LIVE);
        // 13900000000 is the seeded account whose nickname prefixes its chat lines below.
        String other = viewer("13900000000", LIVE_ID);
        host.tap("tvInput");
        host.tap("btnSend"); // nothing typed: nothing is sent
        host.settle(1000);
        // Compares with the empty string that events returns when no chat:send arrived, proving
        // the empty send reached no one.
        assertEquals("", events(other, "chat:send"));
        host.tap("tvInput");
        host.tap("ivEmoticon");
        ((RecyclerView) host.find("rcvEmoticon")).getChildAt(0).performClick();
        assertEquals("[微笑]", text("editText"));
        host.type("editText", "大家好");
        host.tap("btnSend");
        host.settle(1500);
        // Uses contains because the sent text may also carry the emoticon code typed before it.
        assertTrue(events(other, "chat:send").contains("大家好"));
        // The other viewer emits chat:send straight to the room, and the app shows it as the
        // sender's nickname, a colon and the message.
        room(other, "emit", ",\"event\":\"chat:send\",\"data\":{\"msg\":\"你好呀\"}");
        host.settle(1500);
        assertNotNull(host.find("藏家小王：你好呀"));
        leave();
    }

    @Test
    public void likesAddUpAcrossViewers() throws IOException {
        enter(LIVE);
        String other = viewer("13900000000", LIVE_ID);
        // Reads the starting count from the UI, so the test holds whatever total the room already
        // has.
        int before = Integer.parseInt(text("tvFavorNum"));
        host.tap("ivFavor");
        host.settle(1000);
        assertEquals(String.valueOf(before + 1), text("tvFavorNum"));
        // like:put carries the running total. If before is 10, one tap makes it 11 and the other
        // viewer sees "times":11.
        assertTrue(events(other, "like:put").contains("\"times\":" + (before + 1)));
        // The other viewer adds 2 likes, so 10 becomes 13: the app adds the other viewer's times
        // to its shown total.
        room(other, "like", ",\"times\":2");
        host.settle(1500);
        assertEquals(String.valueOf(before + 3), text("tvFavorNum"));
        leave();
    }

    @Test
    public void memberJoinsAndTheSameUserElsewhereForcesOut() throws IOException {
        String phone = enter(LIVE);
        // A second viewer joining shows the enter tip with that viewer's nickname.
        viewer("13900000000", LIVE_ID);
        host.settle(1500);
        assertTrue(host.find("llEnterTips").getVisibility() == View.VISIBLE);
        assertEquals("藏家小王", text("tv_nickname"));
        // The same phone takes a second room token. The first device gets the forced-out dialog,
        // and confirming it returns to the list, so leave is not needed.
        viewer(phone, LIVE_ID); // the same user on a second device
        host.settle(1500);
        assertNotNull(host.find("你的账号已在其他设备进入直播间"));
        host.tap("确定");
        host.settle(500);
        assertTrue(host.top() instanceof LiveListActivity);
    }

    @Test
    public void kickedByTheAdmin() throws IOException {
        enter(LIVE);
        // Reads the xid from the room's ViewModel so the admin command kicks exactly this
        // signed-in user.
        String xid = new ViewModelProvider((LifeLiveActivity) host.top()).get(LifeLiveViewModel.class).getUser().getXid();
        admin(LIVE_ID, "member:kick", "{\"xid\":\"" + xid + "\"}");
        host.settle(1500);
        assertNotNull(host.find("你已被管理员移出直播间"));
        host.back(); // not cancellable
        assertNotNull(host.find("你已被管理员移出直播间"));
        host.tap("确定");
        host.settle(500);
        assertTrue(host.top() instanceof LiveListActivity);
    }

    @Test
    public void leaveTheRoom() throws IOException {
        enter(LIVE);
        host.tap("ivClose");
        // The close button asks for confirmation first. Cancelling keeps the room open, and
        // confirming returns to the list.
        assertNotNull(host.find("确定要退出直播间吗?"));
        host.tap("取消");
        assertTrue(host.top() instanceof LifeLiveActivity);
        host.tap("ivClose");
        host.tap("确定");
        host.settle(500);
        assertTrue(host.top() instanceof LiveListActivity);
    }

    @Test
    public void statusSwitchesWithTheRoom() throws IOException {
        // PREVIEW starts in its waiting state with a countdown. The admin commands below move it
        // to live, voice-only, live again, and ended.
        enter(PREVIEW);
        assertTrue(shown("tvCountdown"));
        admin(PREVIEW_ID, "live:start", "{}");
        host.settle(1500);
        assertNull(host.find("tvCountdown"));
        assertTrue(shown("videoContainer"));
        // Closing the camera keeps the room live and shows a voice-only tip; camera:open removes
        // the tip again.
        admin(PREVIEW_ID, "camera:close", "{}");
        host.settle(1500);
        assertEquals("主播已关闭摄像头，正在语音直播", text("tvTips"));
        admin(PREVIEW_ID, "camera:open", "{}");
        host.settle(1500);
        assertNull(host.find("tvTips"));
        admin(PREVIEW_ID, "live:stop", "{}");
        host.settle(1500);
        assertNotNull(host.find("直播已结束"));
        assertNull(host.find("videoContainer"));
        host.tap("ivMore");
        host.tap("切换线路");
        host.settle(1000);
        host.tap("线路2");
        host.settle(1000);
        // The exact toast text the app shows when a line switch is tried on a stopped live.
        assertEquals("vedio is no play", host.lastToast()); // no line switch once the live stopped
        host.back();
        leave();
        // live:stop stays on the server, so reopening PREVIEW from the list shows the ended state.
        // This is the only test here that uses PREVIEW.
        host.tap(PREVIEW); // ended now: the room opens ended
        host.settle(2500);
        assertNotNull(host.find("直播已结束"));
        leave();
    }

    @Test
    public void aRoomThatCannotLoadOffersToReload() throws IOException {
        Host.createUser(Host.newPhone(), "123456");
        host.startHome();
        // Launches the room directly with the token "gone", which matches no room, so loading
        // fails. Without enter there is no list beneath the room.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LifeLiveActivity.class).putExtra("token", "gone"));
        host.settle(2000);
        assertNotNull(host.find("直播加载失败，点右上角刷新重新加载"));
        host.tap("ivRefresh"); // loads again: the room is still gone
        host.settle(2000);
        assertNotNull(host.find("直播加载失败，点右上角刷新重新加载"));
        host.tap("ivClose");
        host.tap("确定");
        // Closing returns to HomeActivity, the screen the room was launched over, not to the live
        // list.
        assertTrue(host.top() instanceof com.evlavik.hsyp.news.ui.activity.HomeActivity);
    }

    @Test
    public void switchLineAndAskAQuestion() throws IOException {
        enter(LIVE);
        host.tap("ivMore");
        host.tap("切换线路");
        host.settle(1000);
        host.tap("线路2");
        host.settle(1500);
        assertEquals("直播流 rtmp://line2.live.invalid/course101 · 播放中", screen());
        host.back();
        host.tap("ivMore");
        host.tap("问答");
        host.settle(1000);
        host.type("editText", "这件是真品吗");
        host.tap("btnSend");
        host.settle(1500);
        assertNotNull(host.find("这件是真品吗"));
        // Finds the new question's id by matching its content. If several match, the last one
        // wins; if none match, qid stays null and goes into the admin args as the text null.
        String qid = null;
        for (JsonElement q : Host.post("api/live/questions", "{\"token\":\"" + host.top().getIntent().getStringExtra("token")
                + "\"}").getAsJsonObject("data").getAsJsonArray("list")) {
            if ("这件是真品吗".equals(q.getAsJsonObject().get("content").getAsString())) {
                qid = q.getAsJsonObject().get("id").getAsString();
            }
        }
        // The admin reply is expected to appear in the app's question list under the question.
        admin(LIVE_ID, "question:reply", "{\"qid\":\"" + qid + "\",\"content\":\"是的，有证书\"}");
        host.settle(1500);
        assertNotNull(host.find("是的，有证书"));
        leave();
    }
}
