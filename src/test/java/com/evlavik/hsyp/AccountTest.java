/*
 * Drives the app's account flows through Host, a helper that starts screens, taps and types into
 * views by id name, waits, and posts to the backend API. Each test creates a fresh user with a new
 * phone number and acts through the UI. It then checks the toast, the top activity, the stored
 * user and, where a screen can't prove the result, the server's own reply. home() is the shared
 * entry: it starts from the splash and dismisses the permission dialog if it appears.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavik.common.SharedPreferencesUtils;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.model.local.LocalRepository;
import com.evlavik.common.utils.http.ServerAddress;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.news.ui.activity.HomeActivity;
import com.evlavik.hsyp.news.ui.fragment.UpdateDialogFragment;
import com.evlavik.hsyp.ui.activity.ForgetPasswordActivity;
import com.evlavik.hsyp.ui.activity.LoginActivity;
import com.evlavik.hsyp.ui.activity.RegistActivity;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The dictionary, signing in, registering, resetting a password, token and version checks, home data. */
public class AccountTest extends AppTest {

    /** Splash → home shell, with the privacy dialog agreed. */
    private Host home() {
        Host host = new Host();
        host.startHome();
        // The dialog doesn't always appear, so home() taps it only when it is found. This lets
        // every test use home().
        if (host.find("negativeBtn") != null) {
            host.tap("negativeBtn"); // the permission explanation dialog
        }
        return host;
    }

    @Test
    public void splashLoadsTheDictionary() {
        home();
        // home() asserts nothing by itself, so these reads are what prove the splash loaded the
        // dictionary.
        assertTrue(String.valueOf(BaseApp.getDataIndex().get("YHXY")).contains("用户协议"));
        assertEquals("50", BaseApp.getDataIndex().get("MIN_UC"));
        assertEquals("UC豆", UserInfo.Companion.getConfig("UCDOU"));
    }

    @Test
    public void signingInSavesTheUserAndClosesTheScreen() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "pass01");
        Host host = home();
        host.tap("tagMy");
        assertTrue("the gate opens the login screen", host.top() instanceof LoginActivity);

        host.logIn(phone, "pass01");

        assertTrue(host.top() instanceof HomeActivity);
        assertEquals("登录成功", host.lastToast());
        assertTrue(UserInfo.Companion.isLogin());
        assertEquals(phone, UserInfo.Companion.getPhone());
        // A non-empty token in SharedPreferences shows that the session was saved, not just held
        // in memory.
        assertFalse(((String) SharedPreferencesUtils.getData("token", "")).isEmpty());
        // UserInfo, the local repository and BaseApp's user holder must all hold the same
        // signed-in user.
        assertEquals(UserInfo.Companion.getUserId(), LocalRepository.getInstance().getUser().getId());
        assertEquals(phone, BaseApp.getUser_2().getValue().getPhone());
    }

    /**
     * The agreement box is checked before the phone: with only a password typed, the first refusal
     * asks for the agreement, and the phone is asked for only once the box is ticked.
     */
    @Test
    public void loginScreenRefusesWrongInput() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "pass01");
        Host host = new Host();
        host.launch(LoginActivity.class);
        host.type("mPasswordEt", "pass01");
        host.tap("mLoginBtn");
        assertEquals("请先勾选用户隐私协议", host.lastToast());
        host.tap("mAgreementCb");
        host.tap("mLoginBtn");
        assertEquals("请输入手机号", host.lastToast());
        host.type("mPhoneEt", phone);
        host.type("mPasswordEt", "wrong");
        host.tap("mLoginBtn");
        // Unlike the two refusals above, this one is read only after a wait.
        host.settle(1000);
        assertEquals("账号或密码错误", host.lastToast());
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(UserInfo.Companion.isLogin());
    }

    @Test
    public void registeringWithTheSmsCodeSignsIn() {
        String phone = Host.newPhone();
        Host host = new Host();
        host.launch(RegistActivity.class);
        host.type("mNickNameEt", "新用户");
        host.type("mPhoneEt", phone);
        host.tap("mSendSmsCodeTv");
        host.settle(1000);
        assertNotNull("the backend printed the code", Host.smsCode(phone));
        // This picks a code that is sure to be wrong. It types 000000, unless that happens to be
        // the real code, in which case it types 111111. Either way the first attempt fails.
        host.type("mSmsCodeEt", "000000".equals(Host.smsCode(phone)) ? "111111" : "000000");
        host.type("mPasswordEt", "reg123");
        host.type("mDealPasswordEt", "123456");
        host.tap("mAgreementCb");
        host.tap("mLoginBtn");
        host.settle(1000);
        assertEquals("验证码错误或已过期", host.lastToast());

        host.type("mSmsCodeEt", Host.smsCode(phone));
        host.tap("mLoginBtn");
        host.settle(1500);
        assertEquals("注册并登录成功", host.lastToast());
        // The register screen was launched alone, so a null top shows it closed itself after
        // success.
        assertNull(host.top());
        assertTrue(UserInfo.Companion.isLogin());
        assertEquals("新用户", UserInfo.Companion.getUserInfo().getNickname());
    }

    @Test
    public void resetPasswordBySmsReplacesTheOldOne() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "old123");
        Host host = new Host();
        host.launch(ForgetPasswordActivity.class);
        host.type("mPhoneEt", phone);
        host.tap("mSendSmsCodeTv");
        host.settle(1000);
        host.type("mSmsCodeEt", Host.smsCode(phone));
        host.type("mPasswordEt", "new123");
        host.tap("mAgreementCb");
        host.tap("mLoginBtn");
        host.settle(1000);
        assertEquals("修改成功", host.lastToast());
        assertNull(host.top());

        // The server is checked directly: signing in with the new password gives code 0 and with
        // the old one gives code 1.
        assertEquals(0, login(phone, "new123"));
        assertEquals(1, login(phone, "old123"));
    }

    /**
     * Signs in through the API, not the UI, and returns only the reply's code. The phone and
     * password are spliced into the JSON as they are, so neither may contain a quote.
     */
    private static int login(String phone, String password) throws Exception {
        return Host.post("api/user/login", "{\"param\":{\"phone\":\"" + phone + "\",\"loginpassword\":\""
                + password + "\"}}").get("code").getAsInt();
    }

    @Test
    public void aTokenTheServerNoLongerKnowsSendsTheUserToLogIn() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "pass01");
        Host host = home();
        host.signIn(phone, "pass01");
        assertTrue(UserInfo.Companion.isLogin());

        login(phone, "pass01"); // signing in elsewhere ends this session
        // Opening a gated tab with the old token must end on the login screen with the user signed
        // out.
        host.tap("tagMy");
        host.settle(1000);
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(UserInfo.Companion.isLogin());
    }

    /**
     * Starts a second backend from a seed whose version is raised from 3.2.0 to 3.3.0, points the
     * app at it through the ServerAddress property, and expects home to show the update dialog.
     */
    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        String json = new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()), StandardCharsets.UTF_8);
        // The replace only works if the seed contains that exact text, spacing included. Otherwise
        // the copy keeps 3.2.0 and no dialog is expected to appear.
        Files.write(seed.toPath(), json.replace("\"versionnum\": \"3.2.0\"", "\"versionnum\": \"3.3.0\"").getBytes(StandardCharsets.UTF_8));
        // With --port 0, the address is taken from the server's first output line, which must
        // start with "listening on ".
        Process other = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0", "--seed", seed.getPath()).start();
        String usual = System.getProperty(ServerAddress.PROPERTY);
        try {
            String line = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8)).readLine();
            System.setProperty(ServerAddress.PROPERTY, line.substring("listening on ".length()));
            Host host = home();
            UpdateDialogFragment dialog = (UpdateDialogFragment) ((HomeActivity) host.top())
                    .getSupportFragmentManager().findFragmentByTag("update");
            assertNotNull(dialog);
        } finally {
            // The finally block restores the address and stops the child server even when an
            // assertion fails, so later tests use the usual backend.
            System.setProperty(ServerAddress.PROPERTY, usual);
            other.destroy();
        }
    }

    @Test
    public void homeAndMyTabsShowTheServersData() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "pass01");
        Host host = home();
        RecyclerView tiles = host.top().findViewById(R.id.mFunRv);
        assertEquals("the banbei switch turns on all tiles", 8, tiles.getAdapter().getItemCount());

        host.signIn(phone, "pass01");
        // Starting home a second time, now signed in, is what brings up the daily sign-in prompt.
        host = home(); // the next start, signed in
        assertNotNull("not signed in today: the sign-in prompt", host.find("dialogGoSignTv"));
        host.tap("dialogGoSignTv");
        host.settle(1000);
        // The server's sign-in data must show mangheday as 1 after the tap.
        assertEquals(1, Host.post("api/sign/index", "{\"token\":\"" + UserInfo.Companion.getToken() + "\"}")
                .getAsJsonObject("data").get("mangheday").getAsInt());

        host.tap("tagMy");
        host.settle(1000);
        // The expected nickname is "u" plus the phone from index 7 onwards; for a phone such as
        // 13800001234 that gives u1234.
        assertEquals("u" + phone.substring(7), ((TextView) host.find("mNickNameTv")).getText().toString());
        assertEquals(UserInfo.Companion.getUserInfo().getReccode(), ((TextView) host.find("mInviteCodeTv")).getText().toString());
    }
}
