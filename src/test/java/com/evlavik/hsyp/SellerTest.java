package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.evlavik.hsyp.flea.ui.activity.*;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.utils.LaunchUtilKt;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The market's seller side (centre, goods, publish, fans, bills, withdrawals, merchant application) and
 *  the three-step identity check; pictures carry their text as PNG text chunks (stubs/backend/pngtext.py). */
public class SellerTest extends AppTest {
    /**
     * A seeded account the tests sign into without creating it. Its name, four labels, received
     * sale and goods are expected to exist already.
     */
    private static final String SELLER = "13900000000";
    private static final int REVIEW_MS = 60000; // the stand-in decides 8 s after sending; the test waits at most this long
    private static final String[] FACE = {"name=张三", "gender=男", "birthDate=19900307", "IDNumber=110105199003070017"};
    /**
     * JUnit 4 builds a new test instance for each test method, so every test gets its own Host.
     */
    private final Host host = new Host();

    /** Whether the stand-in has decided what this user sent for review (goods, merchant application, real name). */
    private static boolean reviewed(String token) throws IOException {
        // The three calls are chained with &&, so the later calls are skipped once a pending item
        // is found. A user who never submitted anything also counts as reviewed, as long as their
        // shop status is not 1.
        return call(token, "api/flea/goods/mylist", "{\"status\":\"1\"}").getAsJsonArray("data").size() == 0
                && call(token, "api/shop/get", "{}").getAsJsonObject("data").get("status").getAsInt() != 1
                && call(token, "api/user/detail", "{}").getAsJsonObject("data").get("isreal").getAsInt() != 1;
    }

    private static String token(String phone) throws IOException {
        // Logs in through the API rather than the screens; the password matches the one every test
        // passes to createUser.
        return Host.post("api/user/login", "{\"param\":{\"phone\":\"" + phone + "\",\"loginpassword\":\"123456\"}}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    private static JsonObject call(String token, String path, String param) throws IOException {
        // param is inserted as raw JSON, so callers must pass a JSON object or value, not a plain
        // string.
        return Host.post(path, "{\"token\":\"" + token + "\",\"param\":" + param + "}");
    }

    /** A picture made as the README says, carrying these key=value text chunks. */
    private static File card(String name, String... fields) throws Exception {
        // A fixed name under the temp directory, so a later call with the same name, such as
        // plain.png, replaces the earlier file.
        File f = new File(System.getProperty("java.io.tmpdir"), "seller-" + name);
        List<String> cmd = new ArrayList<>(Arrays.asList("python3", "stubs/backend/pngtext.py", f.getPath()));
        cmd.addAll(Arrays.asList(fields));
        // Waits for the script to finish. Any exit code other than 0 fails the test, and inheritIO
        // sends the script's output to the test log.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return f;
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private void start(String phone) {
        host.startHome();
        // Signing in leaves the app on the home screen; unlike the profile tests, no tab is opened
        // here.
        host.signIn(phone, "123456");
    }

    private void pick(String id, File picture) {
        // The upload control opens the picker directly here, with no menu choice in between. The
        // 2000 ms settle covers the upload and the recognition reply whose results the callers
        // check next.
        host.tap(id);
        host.pick(picture);
        host.settle(2000);
    }

    @Test
    public void sellerCentreOpensItsJobs() {
        start(SELLER);
        host.tap("闲置好物");
        host.settle(1500);
        host.tap("mRightIv");
        host.settle(1500);
        assertTrue(host.top() instanceof FleaCenterActivity);
        assertEquals("藏家小王", text("mUserNameTv"));
        // The balance must be a currency sign followed by a number with exactly two decimals.
        assertTrue(text("mMoneyTv").matches("¥\\d+\\.\\d\\d"));
        // After the market and the seller centre have been opened, the app holds the seeded four
        // goods labels.
        assertEquals(4, UserInfo.Companion.getLabels().size());
        // Pairs of a layout id and the screen it must open. The loop taps each one, uses the id as
        // the failure message, and goes back before the next.
        Object[][] links = {{"mGoodsManagerLayout", GoodsManagementActivity.class}, {"mOrderManagerLayout", MyOrderActivity.class},
                {"mCaiwuManagerLayout", FinancialManagementActivity.class}, {"mTixianLayout", WithdrawalRecordListActivity.class},
                {"mFansLayout", FansActivity.class}, {"mWithdrawDepositIv", WithdrawDepositActivity.class}};
        for (Object[] link : links) {
            host.tap((String) link[0]);
            host.settle(1000);
            assertTrue((String) link[0], ((Class<?>) link[1]).isInstance(host.top()));
            host.back();
            host.settle(500);
        }
    }

    private void fillGood(String title) throws Exception {
        host.type("mGoodsNameEt", title);
        host.type("mGoodsIntroduceEt", "明代风格");
        // A picture with no text chunks, enough for a goods photo.
        pick("sGoodsPicIv", card("good.png"));
        host.tap("保真");
        // Opening the category picker and confirming at once keeps its default choice.
        host.tap("mClassifiesTv");
        host.tap("确定");
        // The price is typed as 120; the edit form later shows it as 120.00.
        host.type("mPriceEt", "120");
        host.type("mAuthorEt", "铜器");
        host.type("mSpecEt", "三足");
        host.type("mAuthorDetailsEt", "高12cm");
    }

    @Test
    public void publishedGoodIsReviewedListedAndBought() throws Exception {
        start(SELLER);
        // Opening the seller centre from the market, instead of launching it directly, makes sure
        // the categories are saved first.
        host.tap("闲置好物"); // the market saves the categories the publish form picks from
        host.settle(1500);
        host.tap("mRightIv");
        host.settle(1500);
        host.tap("mGoodsManagerLayout");
        host.settle(1000);
        host.tap("mAddTv");
        assertTrue(host.top() instanceof PublishGoodsActivity);
        host.tap("mPublishTv");
        // An empty form is stopped first on the missing title.
        assertEquals("请填写商品名称", host.lastToast());
        // The suffix, 0 to 9999, lets repeated runs on the shared seeded seller find their own
        // good by title.
        String title = "铜香炉" + System.nanoTime() % 10000;
        fillGood(title);
        host.tap("mPublishTv");
        host.settle(1500);
        assertEquals("发布成功", host.lastToast());
        assertTrue(host.top() instanceof GoodsManagementActivity);
        assertEquals(title, text("sGoodsNameTv"));
        assertEquals("未上架", text("sGoodsStatusTv"));
        host.tap("编辑商品");
        host.settle(1500);
        assertEquals("120.00", text("mPriceEt"));
        host.type("mPriceEt", "150");
        host.tap("mPublishTv");
        host.settle(1500);
        assertEquals("修改成功", host.lastToast());
        host.tap("提交审核");
        host.tap("确认提交");
        host.settle(1000);
        assertEquals("审核中", text("sGoodsStatusTv"));
        // Polls with the token the app holds, which is the seller's here.
        host.settleUntil(() -> reviewed(UserInfo.Companion.getToken()), REVIEW_MS);
        host.tap("mYsjTv");
        host.settle(1000);
        assertEquals(title, text("sGoodsNameTv"));
        assertEquals("审核通过已上架", text("sGoodsStatusTv"));

        // Switches to a second seeded account to buy the seller's newly listed good.
        host.signIn("13800000000", "123456");
        host.launch(FleaMarketActivity.class);
        host.settle(1500);
        host.tap(title);
        host.settle(1500);
        assertTrue(host.top() instanceof GoodsDetailsActivity);
        host.tap("mBuyTv");
        host.settle(1000);
        host.tap("mConfirmOrderTv");
        host.settle(2000);
        assertEquals("订单创建成功", host.lastToast());
        // Takes the first order in the buyer's list as the one just created, so the list must put
        // the newest first.
        JsonObject order = call(UserInfo.Companion.getToken(), "api/flea/order/mylist", "{\"type\":\"0\",\"querytype\":\"0\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(title, order.get("goodstitle").getAsString());
        assertEquals("150.00", order.get("showamount").getAsString());
        assertEquals(0, order.get("status").getAsInt()); // Alipay completes no payment here
    }

    private String addGood(String token, String title, String price) throws IOException {
        // Goods added through the API start in status 0 (not yet sent for review).
        call(token, "api/flea/goods/add", "{\"title\":\"" + title + "\",\"detail\":\"d\",\"picture\":\"g.png\",\"label\":\"1\","
                + "\"category\":\"2\",\"price\":\"" + price + "\",\"author\":\"a\",\"spec\":\"s\",\"authordetail\":\"1cm\"}");
        // Returns the first status-0 good's id, which is the one just added only while the list
        // puts the newest first.
        return call(token, "api/flea/goods/mylist", "{\"status\":\"0\"}").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("id").getAsString();
    }

    private int rows() {
        // Counts the rows the goods list on the top screen is showing.
        return ((androidx.recyclerview.widget.RecyclerView) host.top().findViewById(R.id.mGoodsRv)).getAdapter().getItemCount();
    }

    @Test
    public void goodsStatusDecidesTabsAndActions() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        String token = token(phone);
        String good = addGood(token, "好货", "88");
        // Price 0 is sent for review on purpose so that it is refused.
        String cheap = addGood(token, "零元货", "0"); // refused by the review: no positive price
        String fresh = addGood(token, "新货", "66");
        // Only good and cheap are sent for review; fresh stays in status 0.
        call(token, "api/flea/goods/audit", "{\"id\":\"" + good + "\"}");
        call(token, "api/flea/goods/audit", "{\"id\":\"" + cheap + "\"}");
        host.settleUntil(() -> reviewed(token), REVIEW_MS);
        start(phone);
        LaunchUtilKt.startGoodsManagementActivity(0);
        host.settle(1500);
        GoodsManagementActivity screen = (GoodsManagementActivity) host.top();
        // The first tab lists all three goods, whatever their status.
        assertEquals(3, rows());
        // Pairs of a tab id and its expected row count. After the review the unlisted tab holds
        // fresh and the refused cheap good, and the listed tab holds only good.
        String[][] tabs = {{"mWsjTv", "2"}, {"mShzTv", "0"}, {"mYsjTv", "1"}, {"mYscTv", "0"}};
        for (String[] tab : tabs) {
            host.tap(tab[0]);
            host.settle(1000);
            assertEquals(tab[0], Integer.parseInt(tab[1]), rows());
        }
        host.tap("mYsjTv");
        host.settle(1000);
        assertNull(host.find("删除商品")); // a listed good is only taken off sale
        screen.rightClick("删除商品", good); // refused by the server (the screen's text callback says 操作成功 to any reply)
        host.settle(1000);
        // The row count is unchanged, which is how the refused delete is detected.
        assertEquals(1, rows());
        // Taking good off sale moves it to the unlisted tab.
        host.tap("下架商品");
        host.tap("确认下架");
        host.settle(1000);
        host.tap("mWsjTv");
        host.settle(1000);
        List<Integer> statuses = new ArrayList<>(); // newest first: taken off sale, new, refused by the review
        for (com.evlavik.hsyp.flea.entity.FleaGoodsResponse g : screen.getMList()) {
            statuses.add(g.getStatus());
        }
        // Status values as the server now reports them: 4 for taken off sale, 0 for new, and 2 for
        // refused by the review.
        assertEquals(Arrays.asList(4, 0, 2), statuses);
        assertEquals("审核通过未上架", text("sGoodsStatusTv"));
        // Deleting a good that was never sent for review succeeds, which leaves two rows.
        screen.rightClick("删除商品", fresh);
        host.settle(1000);
        assertEquals(2, rows());
        host.tap("上架商品");
        host.tap("确认上架");
        host.settle(1000);
        // Putting the taken-off good back on sale gives it status 3 on the server.
        assertEquals(3, call(token, "api/flea/goods/detail", "{\"id\":\"" + good + "\"}").getAsJsonObject("data")
                .get("status").getAsInt());
    }

    @Test
    public void fansBillsAndWithdrawal() throws Exception {
        String fan = Host.createUser(Host.newPhone(), "123456");
        // The seller's user id is read from good 1, so the seeded data must have the seller owning
        // that good.
        String sellerId = call(token(SELLER), "api/flea/goods/detail", "{\"id\":\"1\"}").getAsJsonObject("data")
                .get("userid").getAsString();
        String fanToken = token(fan);
        // A new user follows the seller through the API, so the fans screen has a known first row.
        call(fanToken, "api/flea/follow", "{\"id\":\"" + sellerId + "\"}");
        String fanName = call(fanToken, "api/user/detail", "{}").getAsJsonObject("data").get("nickname").getAsString();
        start(SELLER);
        LaunchUtilKt.startFansActivity(0);
        host.settle(1000);
        assertTrue(text("mFansCountTv").startsWith("粉丝总计："));
        assertEquals(fanName, text("sFansNameTv"));
        host.back();
        LaunchUtilKt.startFinancialManagementActivity(0);
        host.settle(1000);
        assertTrue(text("mMoneyTv").matches("\\d+\\.\\d\\d"));
        assertTrue(host.find("铜镇纸一对") != null); // the seeded received sale
        host.back();

        host.launch(FleaCenterActivity.class);
        host.settle(1000);
        String before = text("mMoneyTv");
        host.tap("mWithdrawDepositIv");
        host.settle(500);
        assertEquals("1%", text("mServiceChargeTv"));
        // Inputs and the toast each must give: empty, zero, and more than the balance. Each is
        // refused on the screen before any request is sent.
        String[][] wrong = {{"", "请输入提现金额"}, {"0", "金额输入有误"}, {"99999", "超过可提现金额"}};
        for (String[] w : wrong) {
            host.type("mWithdrawalAmountEt", w[0]);
            host.tap("mTxTv");
            assertEquals(w[1], host.lastToast());
        }
        host.type("mWithdrawalAmountEt", "10");
        host.tap("mTxTv"); // Alipay, which this seller has no code for: refused (the text callback says 申请成功 to any reply)
        host.settle(1000);
        assertTrue(host.top() instanceof FleaCenterActivity);
        // Because the refused request returns the user to the centre, the balance is compared to
        // make sure nothing was deducted.
        assertEquals(before, text("mMoneyTv"));
        host.tap("mWithdrawDepositIv");
        host.type("mWithdrawalAmountEt", "10");
        // Switches the payout method to bank card before submitting the same amount again.
        host.tap("mYhkLayout");
        host.tap("mTxTv");
        host.settle(1000);
        assertEquals("申请成功", host.lastToast());
        assertTrue(host.top() instanceof FleaCenterActivity);
        // Strips the currency sign and compares exact decimals. For example, "¥123.45" gives
        // 123.45, minus 10 gives 113.45; subtract keeps the two-decimal scale, so toString matches
        // the screen text.
        assertEquals(new java.math.BigDecimal(before.substring(1)).subtract(java.math.BigDecimal.TEN).toString(),
                text("mMoneyTv").substring(1));
        host.tap("mTixianLayout");
        host.settle(1000);
        assertEquals("提现中", text("sStatusTv"));
        // The withdrawal record shows the full amount requested; the 1% charge is not taken from
        // it or from the balance.
        assertEquals("¥10.00", text("sPriceTv"));
    }

    @Test
    public void merchantApplicationGoesThroughItsStatuses() throws Exception {
        start(Host.createUser(Host.newPhone(), "123456"));
        host.launch(MerchantsEnterActivity.class);
        host.settle(1000);
        assertEquals("未提交", text("mStatusTv"));
        host.tap("mConfirmBtn");
        assertEquals("请输入店铺的名字", host.lastToast());
        host.type("mMerchantNameEt", "小王的店");
        pick("mMerchantAvatarIv", card("plain.png"));
        // The licence's text chunks fill the company code on screen from registerNumber.
        pick("mMerchantYyzzIv", card("license.png", "name=小王商行", "registerNumber=91110000000000000X", "legalPerson=李四"));
        assertEquals("91110000000000000X", text("mCompanyCodeTv"));
        pick("mIdCardFrontIv", card("face.png", FACE));
        assertEquals("1990年03月07日", text("mBirthdayTv"));
        pick("mIdCardBackIv", card("plain.png"));
        // A back side with no recognisable fields is refused, so the next pick must replace it.
        assertEquals("识别失败，请上传清晰的证件照片", host.lastToast());
        pick("mIdCardBackIv", card("back.png", "address=北京市海淀区"));
        host.type("mCompanyBankNameEt", "小王商行");
        host.type("mCompanyBankNumberEt", "6222000000000000");
        host.type("mOpeningBankEt", "示例银行");
        host.tap("mConfirmBtn");
        host.settle(1000);
        assertEquals("已提交审核", host.lastToast());
        host.launch(MerchantsEnterActivity.class);
        host.settle(1000);
        assertEquals("审核中", text("mStatusTv"));
        host.settleUntil(() -> reviewed(UserInfo.Companion.getToken()), REVIEW_MS); // refused: the licence names another legal person
        host.back();
        host.launch(MerchantsEnterActivity.class);
        host.settle(1000);
        assertEquals("认证失败", text("mStatusTv"));
        // The refusal reason appears in a dialog when a refused application is opened.
        assertEquals("营业执照法人与身份证姓名不一致", text("dialogReasonTv"));
        // Confirming the dialog turns the screen back into a new application, with the button text
        // checked next.
        host.tap("dialogReConfirmTv");
        assertEquals("提交申请", text("mConfirmBtn"));
        // The new licence names the same legal person as the ID front in FACE, so the review
        // accepts it.
        pick("mMerchantYyzzIv", card("license2.png", "name=小王商行", "registerNumber=91110000000000000X", "legalPerson=张三"));
        host.tap("mConfirmBtn");
        host.settle(1000);
        assertEquals("已提交审核", host.lastToast());
        host.settleUntil(() -> reviewed(UserInfo.Companion.getToken()), REVIEW_MS);
        host.launch(MerchantsEnterActivity.class);
        host.settle(1000);
        assertEquals("已认证", text("mStatusTv"));
        // Editing an approved shop sends it for review again.
        host.tap("店铺编辑");
        host.type("mMerchantNameEt", "小王的新店");
        host.tap("确认编辑");
        host.settle(1000);
        assertEquals("已提交审核", host.lastToast());
    }

    private boolean shown(String id) {
        View v = host.find(id);
        // isShown also requires every ancestor view to be visible, so a view inside a hidden step
        // layout counts as not shown.
        return v != null && v.isShown();
    }

    @Test
    public void identityInThreeSteps() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        start(phone);
        // For a new user the check fails and also opens AuthNewActivity, which appears after the
        // settle.
        assertFalse(UserInfo.Companion.isConfigOk(host.top()));
        host.settle(500);
        assertTrue(host.top() instanceof AuthNewActivity);
        host.tap("mNextStepTv");
        assertEquals("请上传身份证正面照片", host.lastToast());
        pick("mIdCardFrontIv", card("plain.png"));
        // A picture without ID fields is refused, and the front must be picked again.
        assertEquals("识别失败，请上传清晰的证件照片", host.lastToast());
        pick("mIdCardFrontIv", card("face.png", FACE));
        assertEquals("张三", text("mNameTv"));
        assertEquals("110105199003070017", text("mCardNumberTv"));
        pick("mIdCardBackIv", card("back.png", "address=北京市海淀区"));
        host.tap("mNextStepTv");
        host.settle(1000);
        // Passing step one reveals the second layout on the same screen.
        assertTrue(shown("mSecondLayout"));
        host.type("mNameEt", "张三");
        host.type("mBankNumberEt", "6222000000000001");
        host.type("mBankNameEt", "示例银行");
        host.tap("mNextStepTv");
        // Bank details alone do not finish step two; both payment-code pictures are also required.
        assertEquals("请上传微信收款码", host.lastToast());
        pick("mWxIv", card("wx.png"));
        pick("mAlipayIv", card("alipay.png"));
        host.tap("mNextStepTv");
        host.settle(1000);
        assertTrue(shown("mThirdLayout"));
        host.type("mAddressNameEt", "张三");
        host.type("mAddressPhoneEt", "1380000");
        host.tap("mNextStepTv");
        assertEquals("手机号长度不正确", host.lastToast());
        host.type("mAddressPhoneEt", "13800001234");
        host.tap("mAddressAreaTv");
        // Confirming the area picker at once keeps its default area.
        host.tap("确定");
        host.type("mAddressAreaDetailsEt", "中关村1号");
        host.tap("mNextStepTv");
        host.settle(1000);
        assertEquals("完成", host.lastToast());
        assertFalse(host.top() instanceof AuthNewActivity);
        // Completing the form sends the real-name data for review; the gate only passes once the
        // review has finished and the user has signed in again.
        host.settleUntil(() -> reviewed(UserInfo.Companion.getToken()), REVIEW_MS);
        host.signIn(phone, "123456"); // the app keeps the user its login gave
        assertTrue(UserInfo.Companion.isConfigOk(host.top()));
    }

    @Test
    public void configGateOpensTheMissingStep() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        String token = token(phone);
        // Real-name data is sent through the API, so only steps two and three are missing when the
        // app starts.
        call(token, "api/auditrealname/add", "{\"realname\":\"张三\",\"cardnum\":\"11010519491231002X\",\"cardimg1\":\"a.png\",\"cardimg2\":\"b.png\"}");
        host.settleUntil(() -> reviewed(token), REVIEW_MS);
        // Step layouts expected in turn, each paired with the API path and body that complete it:
        // bank details first, then a default address.
        String[] steps = {"mSecondLayout", "mThirdLayout"};
        String[] next = {"{\"bankusername\":\"张三\",\"bankno\":\"6222000000000001\",\"bankname\":\"示例银行\"}",
                "{\"type\":\"0\",\"linkname\":\"张三\",\"linkphone\":\"13800001234\",\"areaid\":\"110108\",\"areaname\":\"北京市北京市海淀区\",\"addr\":\"1号\",\"isdefault\":\"1\"}"};
        String[] paths = {"api/user/update", "api/addr/addOrUpdate"};
        start(phone);
        // Each round the gate must open exactly the first missing step and never step one. The
        // round then completes that step through the API and signs in again so the app reloads the
        // user.
        for (int i = 0; i < 2; i++) {
            assertFalse(UserInfo.Companion.isConfigOk(host.top()));
            host.settle(500);
            assertTrue(host.top() instanceof AuthNewActivity);
            assertTrue(steps[i], shown(steps[i]));
            assertFalse(shown("mFirstLayout"));
            host.back();
            call(UserInfo.Companion.getToken(), paths[i], next[i]);
            host.signIn(phone, "123456");
        }
        // With all three steps done on the server, the gate passes without opening the form.
        assertTrue(UserInfo.Companion.isConfigOk(host.top()));
    }
}
