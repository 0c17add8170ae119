/*
 * Drives the app's settings screens end to end through a Host that signs a fresh user in, taps
 * views by id or visible text and settles between steps. Each result is checked twice: once in
 * what the screens show, and once in what the backend reports through direct Host.post calls.
 * Every test starts from openSettings, which ends on SettingActivity. requestCode and submit wrap
 * the SMS-code form, so each password test reads the new code from the backend and waits out the
 * form's repeat-tap guard. The update test changes the server-wide published version and restores
 * it in a finally block.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;


import com.evlavik.common.base.BaseApp;
import com.evlavik.common.model.local.LocalRepository;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.news.ui.activity.HomeActivity;
import com.evlavik.hsyp.ui.activity.AboutUsActivity;
import com.evlavik.hsyp.ui.activity.LoginActivity;
import com.evlavik.hsyp.ui.activity.SettingActivity;
import com.google.gson.JsonObject;
import com.hyphenate.helpdesk.easeui.ui.ChatActivity;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings jobs from the My tab's gear: the settings hub, About and its agreement pages, logging
 * out, changing the login and trade passwords by SMS code, checking for an update and contacting
 * customer service.
 */
public class SettingsTest extends AppTest {

    @Test
    public void hubOpensAboutAndAgreementsAndLogoutSignsOutEverywhere() throws Exception {
        // Each test creates its own user with a new phone, so password changes never reach another
        // test's account; the password must be "123456" because openSettings signs in with it.
        Host host = openSettings(Host.createUser(Host.newPhone(), "123456"));
        // Each hub row must be present, and the row text doubles as the assertion message, so a
        // failure names the missing row.
        for (String row : new String[]{"账户信息", "账号与安全", "在线客服", "清除缓存", "检查更新", "关于我们", "退出登录"}) {
            assertNotNull(row, host.find(row));
        }

        host.tap("关于我们");
        assertTrue(host.top() instanceof AboutUsActivity);
        // Compared against the literal the About screen shows for this build, so a version change
        // also changes this expectation.
        assertEquals("版本 V3.2.0", text(host, "mVersionTv"));
        // The last argument is the page title, which for the privacy page differs from the row
        // text.
        checkAgreement(host, "用户协议", "YHXY", "用户协议");
        checkAgreement(host, "隐私政策", "YSZC", "隐私协议");
        host.tap("mBackIv");
        assertTrue(host.top() instanceof SettingActivity);

        // Logging out must clear every copy of the session: UserInfo's flag, token and user,
        // BaseApp's live user and the local repository, each checked below.
        host.tap("退出登录");
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(UserInfo.Companion.isLogin());
        assertEquals("", UserInfo.Companion.getToken());
        assertNull(UserInfo.Companion.getUserInfo());
        assertNull(BaseApp.getUser_2().getValue());
        assertNull(LocalRepository.getInstance().getUser());
        // Closing the login screen after logout lands on home, whose nickname falls back to the
        // sign-in prompt text.
        host.tap("mCloseIv");
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals("登录/注册", text(host, "mNickNameTv"));
    }

    @Test
    public void loginPasswordChangedBySmsCodeLogsInWithTheNewPasswordOnly() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        Host host = openSettings(phone);
        host.tap("账号与安全");
        assertNotNull(host.find("安全中心"));
        // Position 1 among the security centre's "img" views opens the login-password form;
        // positions 2 and 3 are used by the other tests for the trade password and the update
        // check.
        host.tap("img", 1);
        assertNotNull(host.find("重设登录密码"));

        String code = requestCode(host, phone);
        host.type("mSmsCodeEt", code);
        host.type("mPasswordEt", "654321");
        host.type("mRePasswordEt", "654321");
        host.tap("确认修改");
        host.settle(800);
        assertEquals("修改登录密码成功", host.lastToast());
        assertTrue(host.top() instanceof LoginActivity);

        // The old password must now fail and leave the user on the login screen before the new one
        // is tried.
        host.logIn(phone, "123456");
        assertEquals("账号或密码错误", host.lastToast());
        assertTrue(host.top() instanceof LoginActivity);
        host.logIn(phone, "654321");
        assertEquals("登录成功", host.lastToast());
        // Fully qualified because the imported SettingActivity is a class in a different package.
        assertTrue(host.top() instanceof com.evlavik.hsyp.view.mine.SettingActivity);
    }

    @Test
    public void tradePasswordChangedBySmsCodeLeavesTheLoginPassword() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        Host host = openSettings(phone);
        host.tap("账号与安全");
        host.tap("img", 2);
        assertNotNull(host.find("重设交易密码"));

        String code = requestCode(host, phone);
        host.type("mSmsCodeEt", code);
        host.type("mPasswordEt", "112233");
        host.type("mRePasswordEt", "112233");
        host.tap("确认修改");
        host.settle(800);
        assertEquals("修改交易密码成功", host.lastToast());
        // Unlike the login-password change, success here leaves the user in the security centre
        // instead of sending them to log in.
        assertNotNull(host.find("安全中心"));

        // The code was used up on the server, and the login password is as it was.
        JsonObject again = Host.post("api/update/password", "{\"param\":{\"phone\":\"" + phone
                + "\",\"type\":\"1\",\"password\":\"445566\",\"checkcode\":\"" + code + "\"}}");
        assertEquals("验证码错误或已过期", again.get("msg").getAsString());
        JsonObject login = Host.post("api/user/login", "{\"param\":{\"phone\":\"" + phone + "\",\"loginpassword\":\"123456\"}}");
        // The test reads code 0 as the original password still being accepted.
        assertEquals(0, login.get("code").getAsInt());
    }

    @Test
    public void passwordFormShowsTheAppsAndTheServersMessages() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        Host host = openSettings(phone);
        host.tap("账号与安全");
        host.tap("img", 1);

        host.type("mPasswordEt", "654321");
        host.type("mRePasswordEt", "654321");
        // No code has been requested yet, so the app rejects the form locally with its own toast.
        submit(host);
        assertEquals("请先获取验证码", host.lastToast());

        String code = requestCode(host, phone);
        // After requesting, the code field is still empty, so the next rule the form applies is
        // the empty-code one.
        submit(host);
        assertEquals("验证码不能为空", host.lastToast());

        // Picks a wrong code that can never equal the real one: if the real code is "000000" it
        // types "000001", otherwise "000000".
        host.type("mSmsCodeEt", code.equals("000000") ? "000001" : "000000");
        submit(host);
        // That message comes from the server, so the form has passed its own checks and sent the
        // request.
        assertEquals("验证码错误或已过期", host.lastToast());

        host.type("mSmsCodeEt", code);
        // With the right code entered, emptying the confirm field reaches the app's confirm
        // checks: empty first, then "654320" against "654321".
        host.type("mRePasswordEt", "");
        submit(host);
        assertEquals("确认登录密码不能为空", host.lastToast());
        host.type("mRePasswordEt", "654320");
        submit(host);
        assertEquals("登录密码不一致", host.lastToast());
        assertNotNull(host.find("重设登录密码"));

        // None of the rejected submissions changed the password on the server.
        JsonObject login = Host.post("api/user/login", "{\"param\":{\"phone\":\"" + phone + "\",\"loginpassword\":\"123456\"}}");
        assertEquals(0, login.get("code").getAsInt());
    }

    @Test
    public void checkForUpdateSaysLatestThenOffersAPublishedBuild() throws Exception {
        Host host = openSettings(Host.createUser(Host.newPhone(), "123456"));
        host.tap("账号与安全");
        host.tap("img", 3);
        host.settle(800);
        assertEquals("当前已是最新版本", host.lastToast());
        assertNull(host.find("立即升级"));

        // Publishing 3.3.0 makes the server offer a newer build than the app's. The "{base}" token
        // in the address is expected back as the hsyp.server property, as the browser intent check
        // below shows.
        Host.post("api/appversion/publish", "{\"param\":{\"versionnum\":\"3.3.0\",\"info\":\"新增消息提醒\","
                + "\"forceUpdate\":\"0\",\"addr\":\"{base}/page/download\"}}");
        try {
            host.tap("img", 3);
            host.settle(800);
            assertEquals("V3.3.0", text(host, "ui_dialog_version"));
            assertEquals("发现新版本\n新增消息提醒", text(host, "ui_dialog_message"));
            host.find("立即升级").performClick();
            // The upgrade button hands the download address to a browser through an ACTION_VIEW
            // intent, which Robolectric records on the application shadow.
            Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(System.getProperty("hsyp.server") + "/page/download", browser.getDataString());
        } finally {
            // Runs even when an assertion fails, so the server's latest version goes back to 3.2.0
            // and later update checks again report the app as current.
            Host.post("api/appversion/publish", "{\"param\":{\"versionnum\":\"3.2.0\",\"info\":\"修复已知问题\","
                    + "\"forceUpdate\":\"0\",\"addr\":\"{base}/page/download\"}}");
        }
    }

    @Test
    public void customerServiceOpensTheHelpDeskChat() throws Exception {
        Host host = openSettings(Host.createUser(Host.newPhone(), "123456"));
        host.tap("在线客服");
        host.settle(2500);
        assertTrue(host.top() instanceof ChatActivity);
        assertEquals("在线客服", host.top().getTitle().toString());
        // In this environment the chat screen shows a fixed unavailability notice in place of a
        // live service.
        assertNotNull(host.find("在线客服服务在此环境中不可用\n(The help-desk chat service is not available here.)"));
    }

    /** Signs in, starts the app, opens the My tab and taps its gear. */
    private static Host openSettings(String phone) {
        Host host = new Host();
        host.signIn(phone, "123456");
        host.startHome();
        host.tap("tagMy");
        // The pause after switching tabs lets the My tab load before its gear is tapped.
        host.settle(500);
        host.tap("mSettingIv");
        assertTrue(host.top() instanceof SettingActivity);
        return host;
    }

    /** Opens an agreement from About, checks its title and the content from the server's dictionary, and goes back. */
    private static void checkAgreement(Host host, String row, String key, String title) throws Exception {
        host.tap(row);
        assertTrue(host.top() instanceof WebDetailActivity);
        assertEquals(title, text(host, "title_tv_message"));
        // Fetches the agreement content straight from the dictionary endpoint by key, to compare
        // it with what the web view was given.
        JsonObject dic = Host.post("api/dicList", "{\"param\":{\"requestType\":[\"" + key + "\"]}}");
        String content = dic.getAsJsonArray("data").get(0).getAsJsonObject().get("content").getAsString();
        String shown = shadowOf((WebView) host.find("web")).getLastLoadDataWithBaseURL().data;
        // Both sides go through Jsoup's text(), so only the visible text is compared and markup or
        // whitespace differences between the stored HTML and the loaded page don't matter.
        assertEquals(Jsoup.parse(content).text(), Jsoup.parse(shown).text());
        host.tap("actionbar_back");
        assertTrue(host.top() instanceof AboutUsActivity);
    }

    /** Taps "get code" and returns the new code the backend sent to the phone. */
    private static String requestCode(Host host, String phone) {
        // Reading the code before tapping lets the check below prove a new code was issued; if the
        // backend returned the same value again, the test fails.
        String before = Host.smsCode(phone);
        host.tap("codeTv");
        host.settle(500);
        assertEquals("验证码已发送", host.lastToast());
        String code = Host.smsCode(phone);
        assertNotEquals(before, code);
        return code;
    }

    /** Taps the confirm button; waits past the form's one-second guard against repeated taps. */
    private static void submit(Host host) {
        host.tap("确认修改");
        // 1100 ms is just past the one-second guard, so the next submit in the same test is not
        // swallowed.
        host.settle(1100);
    }

    private static String text(Host host, String id) {
        View view = host.find(id);
        // Fails with the id in the message instead of a NullPointerException when the view is
        // missing; the cast still throws if the view is not a TextView.
        assertNotNull("no view " + id, view);
        return ((TextView) view).getText().toString();
    }
}
