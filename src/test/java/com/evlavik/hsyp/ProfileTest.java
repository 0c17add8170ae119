package com.evlavik.hsyp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavik.common.utils.qrcode.QRCodeTool;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.news.ui.activity.HomeActivity;
import com.evlavik.hsyp.view.mine.AuthActivity;
import com.evlavik.hsyp.view.mine.MyInfoActivity;
import com.evlavik.hsyp.view.mine.PayInfoActivity;
import com.evlavik.hsyp.view.name.WriteNameUI;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Account and profile jobs, from the My tab of a signed-in user: avatar and nickname, real-name
 * check, payout details, hand-written signature. Pictures go up through the app's OSS client to the
 * backend stand-in, which serves them back.
 */
public class ProfileTest extends AppTest {
    /** The backend stand-in decides a real-name check 8 s after it was submitted; the test waits at most this long. */
    private static final int REVIEW_MS = 60000;
    /**
     * The ID number the review accepts: after it is sent, the stored cardnum must equal it, and
     * the review moves isreal to 2.
     */
    private static final String VALID_ID = "11010519491231002X";

    @Test
    public void avatarAndNicknameChange() throws Exception {
        // createUser returns the phone it registered, and every later user() call asserts the
        // server record belongs to that phone.
        String phone = Host.createUser(Host.newPhone(), "123456");
        Host host = startOnMyTab(phone);
        host.tap("mAvatarIv");
        assertTrue(host.top() instanceof MyInfoActivity);

        // A solid red PNG whose exact bytes must come back from the server, so the upload path
        // must not re-encode it.
        File face = picture("face.png", Color.RED);
        host.tap("iv1");
        host.tap("从手机相册上传");
        host.pick(face);
        host.settle(2000);
        assertEquals("修改成功", host.lastToast());
        // imgurlFull is the address that download fetches; equal bytes prove the avatar reached
        // storage unchanged.
        assertArrayEquals(Files.readAllBytes(face.toPath()), download(user(phone).get("imgurlFull").getAsString()));

        host.tap("tv1");
        host.type("et1", "新昵称");
        host.tap("保存");
        host.settle(1000);
        assertEquals("修改用户信息成功", host.lastToast());
        // The nickname is checked on the edit screen and on the server, so a label updated locally
        // without saving would fail here.
        assertEquals("新昵称", text(host, "tv1"));
        assertEquals("新昵称", user(phone).get("nickname").getAsString());

        host.back();
        host.settle(1000);
        assertTrue(host.top() instanceof HomeActivity);
        // Leaving the edit screen must leave the home screen showing the new nickname, not a stale
        // copy.
        assertEquals("新昵称", text(host, "mNickNameTv"));
    }

    @Test
    public void realNameCheckGoesFromReviewToDone() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        Host host = startOnMyTab(phone);
        // While unverified the My tab's row opens the OCR screen; the form screen is started by the host.
        host.launch(AuthActivity.class);
        host.settle(300);
        host.type("et1", "张三");
        host.type("et2", VALID_ID);
        File front = picture("front.png", Color.BLUE);
        host.tap("iv1");
        host.tap("从手机相册上传");
        host.pick(front);
        host.tap("iv2");
        host.tap("从手机相册上传");
        host.pick(picture("back.png", Color.GREEN));
        host.tap("提交认证");
        host.settle(1500);
        // On a successful submit the form closes, which is why the top activity is the home screen
        // again.
        assertEquals("认证提交成功,请等待审核", host.lastToast());
        assertTrue(host.top() instanceof HomeActivity);
        JsonObject user = user(phone);
        // isreal 1 is the pending state that the review later replaces.
        assertEquals(1, user.get("isreal").getAsInt());
        assertEquals(VALID_ID, user.get("cardnum").getAsString());
        // Only the front photo is compared by bytes; the back photo's upload is covered by the
        // submit succeeding.
        assertArrayEquals(Files.readAllBytes(front.toPath()), download(user.get("cardimg1Full").getAsString()));

        host.launch(AuthActivity.class);
        host.settle(300);
        // Reopening the form while the check is pending shows the waiting notice in tv10. find
        // returning null proves the submit button is gone, so nothing can be sent twice.
        assertEquals("温馨提示：审核中，请耐心等待", text(host, "tv10"));
        assertNull(host.find("提交认证"));

        // Polls the server, not the screen, because the app only learns the outcome when it
        // reloads the user.
        host.settleUntil(() -> user(phone).get("isreal").getAsInt() > 1, REVIEW_MS);
        assertEquals(2, user(phone).get("isreal").getAsInt());
        host.back();
        host.settle(1000);
        // Once the check is done, the My tab's row opens AuthActivity itself, showing the stored
        // name and ID number in tv23 and tv24.
        host.tap("实名认证");
        host.settle(500);
        assertTrue(host.top() instanceof AuthActivity);
        assertEquals("真实姓名：张三", text(host, "tv23"));
        assertEquals("身份证号：" + VALID_ID, text(host, "tv24"));
    }

    @Test
    public void refusedCheckIsShownAndCanBeSentAgain() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        Host host = startOnMyTab(phone);
        host.launch(AuthActivity.class);
        host.settle(300);
        // With an empty form the first check is the name, so its toast comes before any picture or
        // ID validation.
        host.tap("提交认证");
        assertEquals("姓名不能为空", host.lastToast());
        host.type("et1", "张三");
        host.type("et2", "110105194912310021"); // wrong check character
        host.tap("iv1");
        host.tap("从手机相册上传");
        host.pick(picture("front.png", Color.BLUE));
        host.tap("iv2");
        host.tap("从手机相册上传");
        host.pick(picture("back.png", Color.GREEN));
        host.tap("提交认证");
        host.settle(1500);
        JsonObject sent = user(phone);
        // The ID is accepted on submit despite its bad check character; only the review refuses
        // it, turning isreal from 1 into 3.
        assertEquals(1, sent.get("isreal").getAsInt());

        host.settleUntil(() -> user(phone).get("isreal").getAsInt() > 1, REVIEW_MS);
        assertEquals(3, user(phone).get("isreal").getAsInt());
        host.tap("mAvatarIv"); // back on the home screen later, which reloads the user
        host.back();
        host.settle(1000);
        host.launch(AuthActivity.class);
        host.settle(300);
        // A refused check reopens the form with the refusal notice instead of the waiting one, and
        // the submit button available.
        assertEquals("温馨提示：审核失败，请修改后重新提交", text(host, "tv10"));

        // Only the ID is corrected; the name and both photos stay from the refused attempt.
        host.type("et2", VALID_ID);
        host.tap("提交认证");
        host.settle(1500);
        assertEquals("认证提交成功,请等待审核", host.lastToast());
        JsonObject again = user(phone);
        // A resubmission puts the record back to pending (1) and stores the corrected number.
        assertEquals(1, again.get("isreal").getAsInt());
        assertEquals(VALID_ID, again.get("cardnum").getAsString());
        // unchanged photos are sent as they were, not uploaded again
        assertEquals(sent.get("cardimg1").getAsString(), again.get("cardimg1").getAsString());
        assertEquals(sent.get("cardimg2").getAsString(), again.get("cardimg2").getAsString());
    }

    @Test
    public void payoutQrCodeAndBankCard() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        Host host = startOnMyTab(phone);
        host.tap("收款信息");
        assertTrue(host.top() instanceof PayInfoActivity);
        assertEquals("完善", text(host, "tv1"));

        host.tap("view1");
        assertNotNull(host.find("添加支付宝"));
        // Submitting without a picture is stopped on the screen with a toast, before any upload.
        host.tap("提交");
        assertEquals("请添加收款二维码", host.lastToast());
        File qr = picture("alipay.png", Color.CYAN);
        host.tap("iv1");
        host.tap("从手机相册上传");
        host.pick(qr);
        host.tap("提交");
        host.settle(2000);
        assertEquals("添加收款二维码成功", host.lastToast());
        assertArrayEquals(Files.readAllBytes(qr.toPath()), download(user(phone).get("alipayimgFull").getAsString()));
        host.back();
        assertEquals("修改", text(host, "tv1"));
        // Saving the QR code must not change the bank-card row, which still shows its empty-state
        // label.
        assertEquals("完善", text(host, "tv3"));

        host.tap("view3");
        host.type("et1", "李四");
        host.type("et2", "6222 0212 3456 7890");
        host.type("et3", "示例银行");
        host.tap("保存");
        host.settle(1000);
        assertEquals("添加银行卡成功", host.lastToast());
        JsonObject user = user(phone);
        assertEquals("李四", user.get("bankusername").getAsString());
        assertEquals("6222021234567890", user.get("bankno").getAsString());
        assertEquals("示例银行", user.get("bankname").getAsString());
        host.back();
        assertEquals("修改", text(host, "tv3"));
    }

    @Test
    public void profileUpdatesTheServerRefusesShowItsMessage() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        Host host = startOnMyTab(phone);
        host.tap("mAvatarIv");
        host.tap("tv1");
        // A nickname of only spaces must be refused; the toast shows the server's message rather
        // than a check made on the screen.
        host.type("et1", "   ");
        host.tap("保存");
        host.settle(1000);
        assertEquals("请输入用户昵称", host.lastToast());
        // The untouched default nickname is "u" plus the phone from index 7 on, e.g. phone
        // 13812345678 gives "u5678", proving the refused save changed nothing.
        assertEquals("u" + phone.substring(7), user(phone).get("nickname").getAsString());
        // Two back presses return to the My tab so the payout row can be tapped.
        host.back();
        host.back();

        host.tap("收款信息");
        host.tap("view3");
        host.type("et1", "李四");
        // A card number with a hyphen and too few digits is refused, and bankno stays the empty
        // string it started as.
        host.type("et2", "1234-5678");
        host.type("et3", "示例银行");
        host.tap("保存");
        host.settle(1000);
        assertEquals("银行卡号格式不正确", host.lastToast());
        assertEquals("", user(phone).get("bankno").getAsString());
    }

    @Test
    public void handWrittenSignature() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        Host host = startOnMyTab(phone);
        Activity signing = host.launch(WriteNameUI.class);
        host.settle(300);
        // Confirming before anything is drawn only shows a toast and keeps the screen open.
        host.tap("确定");
        assertEquals("请先签名", host.lastToast());

        // Strokes are drawn on the signature view so the confirm step has an image to encode and
        // upload.
        host.draw("sign_view");
        host.tap("确定");
        host.settle(2000);
        assertTrue(signing.isFinishing());
        assertTrue(host.top() instanceof HomeActivity);
        byte[] jpeg = download(user(phone).get("signimg").getAsString());
        // The server file must be more than 100 bytes and start with the JPEG start-of-image
        // marker FF D8. Masking with 0xff turns each signed byte into 0 to 255 before the
        // comparison.
        assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
    }

    @Test
    public void inviteFriendsAfterStoragePermission() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        Host host = startOnMyTab(phone);
        host.tap("mInviteCodeTv");
        // Declining the storage permission shows a refusal toast and leaves the user on the home
        // screen.
        host.tap("取消");
        assertEquals("用户没有允许需要的权限，无法进入邀请好友功能", host.lastToast());
        assertTrue(host.top() instanceof HomeActivity);

        host.tap("mInviteCodeTv");
        host.tap("确定");
        // After the permission is granted the invite screen shows the user's invite code from the
        // server record.
        assertEquals("我的邀请码：" + user(phone).get("reccode").getAsString(), text(host, "tv2"));
        // The invite QR code is written to the file at QRCodeTool.USER_SCAN_CODE_FILE, and the
        // test reads it back from disk, expecting a width of 192 px.
        Bitmap qr = BitmapFactory.decodeFile(QRCodeTool.USER_SCAN_CODE_FILE);
        assertEquals(192, qr.getWidth());
        assertNotNull(((ImageView) host.find("iv4")).getDrawable());
        host.tap("tv5");
        // tv5 saves the QR picture; only its success toast is checked.
        assertEquals("保存成功", host.lastToast());
    }

    // ----- helpers -----

    /** Splash, the privacy dialog, sign-in, then the My tab of the home screen. */
    private static Host startOnMyTab(String phone) {
        // A new Host per call, so no test reuses another's screens.
        Host host = new Host();
        host.startHome();
        host.signIn(phone, "123456");
        host.tap("tagMy");
        host.settle(1000);
        assertTrue(host.top() instanceof HomeActivity);
        return host;
    }

    /** A small real picture file, as the gallery would hold it. */
    private static File picture(String name, int color) throws IOException {
        // A small 40 x 30 bitmap filled with one colour is enough for the upload screens, and
        // different colours make the files differ.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The nanoTime prefix keeps names unique, so two calls with the same name in one test do
        // not overwrite each other.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the file's bytes are what the upload must preserve; the quality
            // argument does not apply to PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The signed-in user as the server holds it (asked with the app's own session). */
    private static JsonObject user(String phone) throws IOException {
        // Uses the token the app is currently holding, so the record is whichever user the app is
        // signed in as; the phone assertion catches a mismatch.
        JsonObject user = Host.post("api/user/detail", "{\"token\":\"" + UserInfo.Companion.getToken() + "\"}").getAsJsonObject("data");
        assertEquals(phone, user.get("phone").getAsString());
        return user;
    }

    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads the whole response into memory, which is fine for the small pictures these
            // tests upload.
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static String text(Host host, String id) {
        // find returns null for an unknown id, so a missing view fails here with a
        // NullPointerException rather than an assertion.
        return ((TextView) host.find(id)).getText().toString();
    }
}
