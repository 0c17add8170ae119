/*
 * Runs profile features end to end against a backend. Each test first prepares accounts with plain
 * Host.post calls: it registers users with an SMS code, adds an address, waits for real-name
 * checks to pass and has the seed user fund balances. It then drives the UI from the My tab
 * through myTab and Host, and checks both the screen (views, toasts, list rows) and the backend
 * state read back through login and records. text reads one TextView, texts reads only the rows a
 * RecyclerView has laid out, and phones reads the whole adapter data.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.common.base.bean.TeamListResponseParam;
import com.evlavik.common.utils.qrcode.QRCodeTool;
import com.evlavik.hsyp.view.mine.TeamActivity;
import com.evlavik.hsyp.view.mine.UCBActivity;
import com.evlavik.hsyp.view.mine.UCListActivity;
import com.evlavik.hsyp.view.portal.NewPersonActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Account and profile jobs: invite friends, my team, UC points records and transfers, newbie experience. */
public class TeamTest extends AppTest {
    /**
     * The seed account that fund() pays from; fund() signs in to it with the same login and pay
     * password used for every account registered here.
     */
    private static final String SEED_PHONE = "13800000000";
    /** A resident ID number the platform's real-name check passes. */
    private static final String ID_NUMBER = "110101199003071233";

    // ----- the way in -----

    /** Splash → home → My tab, signing in from there; the permission request is answered. */
    private static Host myTab(String phone) {
        // The My tab is tapped again after logIn so that the signed-in profile is on screen when
        // the caller takes over.
        Host host = new Host();
        host.startHome();
        host.tap("tagMy");
        host.logIn(phone, "123456");
        host.tap("tagMy");
        host.settle(1000);
        // A positiveBtn view means the app showed its own prompt before asking for a permission,
        // and confirming it leads to the system request that allow answers; with no prompt the
        // host is returned unchanged.
        if (host.find("positiveBtn") != null) {
            host.tap("确定");
            allow(host);
        }
        return host;
    }

    /** The system's permission dialog: the user allows what the top screen asked for. */
    private static void allow(Host host) {
        Activity top = host.top();
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        // The assertion fails the test when the top activity made no permission request that the
        // shadow recorded.
        assertNotNull("a permission request", request);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Granting in the shadow application does not call the activity back, so
        // onRequestPermissionsResult is invoked by hand; a new int array is all zeros, which
        // equals PackageManager.PERMISSION_GRANTED for each permission.
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        host.settle(300);
    }

    private static String text(Host host, String id) {
        View view = host.find(id);
        assertNotNull(id, view);
        return ((TextView) view).getText().toString();
    }

    private static List<String> texts(Host host, String listId, String rowId) {
        RecyclerView list = (RecyclerView) host.find(listId);
        List<String> found = new ArrayList<>();
        // Only children attached to the RecyclerView are read, that is rows laid out on screen,
        // not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row id is resolved by name at runtime; getIdentifier gives 0 for an unknown
            // name, findViewById then gives null, and the row is skipped like a hidden one.
            TextView row = list.getChildAt(i).findViewById(host.top().getResources()
                    .getIdentifier(rowId, "id", host.top().getPackageName()));
            if (row != null && row.isShown()) {
                found.add(row.getText().toString());
            }
        }
        return found;
    }

    /** The phones of the members the team list holds (shown as it scrolls). */
    private static List<String> phones(Host host) {
        List<String> found = new ArrayList<>();
        // Reads the adapter's data list instead of views, so it includes members loaded but not
        // yet scrolled into view; every item is cast to TeamListResponseParam.
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.find("rv")).getAdapter()).getData()) {
            found.add(((TeamListResponseParam) row).getPhone());
        }
        return found;
    }

    // ----- backend set-up and checks (plain requests of the test's own client) -----

    /** Registers a user, invited by reccode if not null; returns the phone. */
    private static String register(String reccode) throws Exception {
        String phone = Host.newPhone();
        Host.post("api/user/getsmscode", "{\"param\":{\"phone\":\"" + phone + "\",\"type\":\"0\"}}");
        // Polls for the SMS code up to 100 times, 20 ms apart (about two seconds), and then
        // registers with whatever smsCode returns.
        for (int i = 0; i < 100 && Host.smsCode(phone) == null; i++) {
            Thread.sleep(20);
        }
        // The nickname is m followed by the phone from index 7 on; for example 13812345678 gives
        // m5678.
        JsonObject reply = Host.post("api/user/register", "{\"param\":{\"phone\":\"" + phone
                + "\",\"loginpassword\":\"123456\",\"paypassword\":\"123456\",\"nickname\":\"m" + phone.substring(7)
                + "\",\"reccode\":\"" + (reccode == null ? "" : reccode) + "\",\"checkcode\":\"" + Host.smsCode(phone) + "\"}}");
        // Reply code 0 counts as success in these helpers, and the whole reply is the assertion
        // message, so a failure shows the server's answer.
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return phone;
    }

    /** A new user with a shipping address, as the My tab asks every member to have one. */
    private static String member() throws Exception {
        String phone = register(null);
        // The address is posted with a token from a new login made just for this call.
        Host.post("api/addr/addOrUpdate", "{\"token\":\"" + token(phone) + "\",\"param\":{\"type\":0,"
                + "\"linkname\":\"收货人\",\"linkphone\":\"" + phone + "\",\"areaid\":\"110101\","
                + "\"areaname\":\"北京市北京市东城区\",\"addr\":\"一号\",\"isdefault\":\"1\"}}");
        return phone;
    }

    /** Signs in with the backend (this ends the user's earlier session). */
    private static String token(String phone) throws Exception {
        return login(phone).get("token").getAsString();
    }

    private static JsonObject login(String phone) throws Exception {
        // Returns the login reply's data object; the tests read token, reccode, isreal, money and
        // isnew from it, and a reply without data yields null here.
        return Host.post("api/user/login", "{\"param\":{\"phone\":\"" + phone + "\",\"loginpassword\":\"123456\"}}")
                .getAsJsonObject("data");
    }

    /** Users' real names, submitted and passed by the platform's real-name check. */
    private static void realNames(String... phonesAndNames) throws Exception {
        // Arguments come in pairs of phone and name, so (a, n1, b, n2) makes two submissions; an
        // odd count throws ArrayIndexOutOfBoundsException at the last phone.
        for (int i = 0; i < phonesAndNames.length; i += 2) {
            Host.post("api/auditrealname/add", "{\"token\":\"" + token(phonesAndNames[i]) + "\",\"param\":{\"realname\":\""
                    + phonesAndNames[i + 1] + "\",\"cardnum\":\"" + ID_NUMBER + "\",\"cardimg1\":\"a.png\",\"cardimg2\":\"b.png\"}}");
        }
        // Every submission is sent before any waiting, so all users' checks are pending together;
        // then each user is polled by logging in until isreal reads 2, at most 100 tries 100 ms
        // apart, about ten seconds.
        for (int i = 0; i < phonesAndNames.length; i += 2) {
            for (int tries = 0; login(phonesAndNames[i]).get("isreal").getAsInt() != 2; tries++) {
                assertTrue("real-name check passed", tries < 100);
                Thread.sleep(100);
            }
        }
    }

    private static JsonObject transfer(String token, String phone, String name, int money, String password) throws Exception {
        // Returns the raw reply without checking code, so the refusal test can read msg; fund() is
        // the variant that asserts success.
        return Host.post("api/moneyrecord/add", "{\"token\":\"" + token + "\",\"param\":{\"phone\":\"" + phone
                + "\",\"realname\":\"" + name + "\",\"money\":" + money + ",\"paypassword\":\"" + password + "\"}}");
    }

    /** The demo user of the seed gives the user some UC points. */
    private static void fund(String phone, String name, int money) throws Exception {
        // The seed user's pay password is sent as the same value set at registration for every
        // account here.
        JsonObject reply = transfer(token(SEED_PHONE), phone, name, money, "123456");
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
    }

    private static JsonArray records(String token) throws Exception {
        // Returns the data array of the record list; the transfer test reads showMoney and sztype
        // from its entries.
        return Host.post("api/moneyrecord/list", "{\"token\":\"" + token + "\",\"param\":{\"sztype\":\"\"}}")
                .getAsJsonArray("data");
    }

    // ----- jobs -----

    @Test
    public void inviteFriendsShowsTheCodeAndSavesAQrCodeOfTheShareLink() throws Exception {
        Host host = myTab(member());
        String code = text(host, "mInviteCodeTv");

        host.tap("mInviteCodeTv");
        assertEquals("我的邀请码：" + code, text(host, "tv2"));
        assertNotNull(((ImageView) host.find("iv4")).getDrawable());
        // The share QR code is read back from the file the test expects the screen to have written
        // on opening; PURE_BARCODE tells ZXing the image holds only the code.
        Bitmap qr = BitmapFactory.decodeFile(QRCodeTool.USER_SCAN_CODE_FILE);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        // The link must end with reccode= and the code shown on the profile, which ties the QR
        // image to that code.
        assertTrue(link, link.startsWith("http") && link.endsWith("reccode=" + code));

        host.tap("保存二维码");
        assertEquals("保存成功", host.lastToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast is taken as the media scan for the saved file, so any broadcast
        // sent after saving would be checked instead.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(QRCodeTool.USER_SCAN_CODE_FILE)), scan.getData());
    }

    @Test
    public void myTeamListsTheInvitedMembersPageByPageAndTheirOwnTeams() throws Exception {
        String leader = member();
        // Builds a two-level team: first and ten later members join with the leader's code, and
        // below joins with first's code.
        String code = login(leader).get("reccode").getAsString();
        String first = register(code);
        String firstCode = login(first).get("reccode").getAsString();
        String below = register(firstCode);
        List<String> later = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // add(0, …) leaves later newest first, the order the list is expected to show.
            later.add(0, register(code));
        }

        Host host = myTab(leader);
        host.tap("我的团队");
        host.settle(1000);
        assertTrue(host.top() instanceof TeamActivity);
        // tv4 counts the leader's direct members: first plus ten later gives 11; below sits one
        // level down and is not counted.
        assertEquals("11", text(host, "tv4"));
        List<String> top = texts(host, "rv", "clientIdCard");
        assertTrue(top.size() > 0);
        // top holds only the laid-out rows, so it is compared with the prefix of later that has
        // the same length.
        assertEquals(later.subList(0, top.size()), top);                         // newest first
        // Before scrolling, the adapter holds one page: exactly the ten later members, with first
        // left for the second page.
        assertEquals(later, phones(host));                                      // a page of 10

        RecyclerView list = (RecyclerView) host.find("rv");
        // The test expects that scrolling to the last row loads the next page, which brings the
        // count to 11.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);            // to the end of the list
        host.settle(1000);
        assertEquals(11, phones(host).size());
        // Position 10 is the eleventh item, the oldest member first, so it should be the last row
        // laid out.
        list.scrollToPosition(10);
        host.settle(300);
        List<String> shown = texts(host, "rv", "clientIdCard");
        assertEquals(first, shown.get(shown.size() - 1));                        // the next page

        // The label carries first's direct count of one, and tapping it opens first's own team,
        // which lists only below.
        host.tap("直推 (1) ");
        host.settle(1000);
        assertEquals("团队人员", text(host, "title_tv_message"));
        assertEquals("1", text(host, "tv4"));
        assertEquals(List.of(below), texts(host, "rv", "clientIdCard"));
    }

    @Test
    public void ucPointsTransferMovesPointsAndRecordsItForBothUsers() throws Exception {
        String me = member();
        String friend = register(null);
        // Both users pass the real-name check before any transfer, since the server compares the
        // target's name.
        realNames(me, "张三", friend, "李四");
        fund(me, "张三", 200);

        Host host = myTab(me);
        host.tap("mUcTv");
        assertTrue(host.top() instanceof UCListActivity);
        // The first tv_right row shows the balance, 200 after funding.
        assertEquals("200", texts(host, "rv", "tv_right").get(0));
        host.tap("UC豆互转 ");
        assertEquals("可转出 200UC豆", text(host, "tv6"));
        assertEquals("最低 50 起互转", text(host, "tv7"));
        host.type("et1", friend);
        host.type("et2", "李四");
        host.tap("验证");
        host.settle(500);
        assertEquals("验证成功", host.lastToast());
        host.type("et3", "60");
        host.tap("确认转出");
        host.type("ui_dialog_password", "123456");
        host.tap("确定");
        host.settle(1500);
        assertEquals("转UC豆成功", host.lastToast());
        assertTrue(host.top() instanceof UCListActivity);
        // 200 minus the 60 sent is 140, and the list is expected to show it once the transfer
        // screen closes.
        assertEquals("140", texts(host, "rv", "tv_right").get(0));

        host.tap("UC豆记录 ");
        host.settle(1000);
        assertTrue(host.top() instanceof UCBActivity);
        // Records come newest first: the outgoing -60, then the +200 from funding; the earning
        // filter below keeps only the income.
        assertEquals(List.of("-60", "+200"), texts(host, "rv", "tv_2"));
        host.tap("赚取");
        host.settle(1000);
        assertEquals(List.of("+200"), texts(host, "rv", "tv_2"));

        // login(friend) yields both the balance and a token for the record list.
        JsonObject receiver = login(friend);
        assertEquals(60, receiver.get("money").getAsInt());
        JsonArray got = records(receiver.get("token").getAsString());
        assertEquals(1, got.size());
        assertEquals("+60", got.get(0).getAsJsonObject().get("showMoney").getAsString());
        assertEquals(1, got.get(0).getAsJsonObject().get("sztype").getAsInt());
        assertEquals(140, login(me).get("money").getAsInt());
    }

    @Test
    public void transfersBelowTheMinimumAboveTheBalanceWithAWrongPasswordOrToAnUnknownUserAreRefused() throws Exception {
        String me = member();
        String friend = register(null);
        realNames(me, "张三", friend, "李四");
        fund(me, "张三", 100);

        // The server's rules.
        String token = token(me);
        // 49 is one below the minimum of 50 and 101 is one above the 100 funded; the other three
        // refusals use an allowed 50 with a wrong pay password, an unregistered phone or a wrong
        // name.
        assertEquals("最低 50 起互转", transfer(token, friend, "李四", 49, "123456").get("msg").getAsString());
        assertEquals("UC豆余额不足，最多可转 100", transfer(token, friend, "李四", 101, "123456").get("msg").getAsString());
        assertEquals("交易密码错误", transfer(token, friend, "李四", 50, "654321").get("msg").getAsString());
        assertEquals("目标账户不存在", transfer(token, "13700000000", "李四", 50, "123456").get("msg").getAsString());
        assertEquals("目标账户真实姓名不正确", transfer(token, friend, "王五", 50, "123456").get("msg").getAsString());

        // The screen's.
        Host host = myTab(me);
        host.tap("mUcTv");
        host.tap("UC豆互转 ");
        // The verify step is expected to show the server's message for an unregistered target
        // before any amount is entered.
        host.type("et1", "13700000000");
        host.type("et2", "李四");
        host.tap("验证");
        host.settle(500);
        assertEquals("目标账户不存在", host.lastToast());
        host.type("et1", friend);
        host.type("et3", "49");
        host.tap("确认转出");
        assertEquals("最低 50 起互转", host.lastToast());
        host.settle(1000);   // the screen takes one tap a second
        host.type("et3", "101");
        host.tap("确认转出");
        // This wording differs from the server's message at 101, so it shows that the screen
        // checks the balance before sending.
        assertEquals("最多可转 100UC豆", host.lastToast());
        host.settle(1000);
        // 100 passes both amount checks, so the only refusal left comes from the wrong pay
        // password, and the screen stays on the transfer page.
        host.type("et3", "100");
        host.tap("确认转出");
        host.type("ui_dialog_password", "654321");
        host.tap("确定");
        host.settle(1000);
        assertEquals("交易密码错误", host.lastToast());
        assertEquals("UC豆互转", text(host, "title_tv_message"));

        // After every refusal neither balance has moved: the sender keeps the funded 100 and the
        // friend still has 0.
        assertEquals(100, login(me).get("money").getAsInt());
        assertEquals(0, login(friend).get("money").getAsInt());
    }

    @Test
    public void newbieExperienceApplicationGoesToReview() throws Exception {
        String me = member();
        Host host = myTab(me);
        host.tap("新人体验");
        host.settle(1000);
        assertTrue(host.top() instanceof NewPersonActivity);
        // The banner is expected to hold exactly one page of data.
        assertEquals(1, ((Banner<?, ?>) host.find("banner")).getRealCount());

        host.tap("立即申请");
        host.settle(1000);
        assertEquals("申请成功，审核中", host.lastToast());
        // Once the application is sent, the apply button is expected to be gone, and reopening the
        // entry only shows the under-review toast.
        assertNull(host.find("立即申请"));
        host.tap("新人体验");
        assertEquals("您的申请正在审核中哦~", host.lastToast());
        assertEquals("2", login(me).get("isnew").getAsString());
    }
}
