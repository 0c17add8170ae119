/*
 * Starts activities from earlier app versions through Host and checks what they show against
 * direct Host.post calls to the same endpoints. Where counts or values come from the server, the
 * expected values follow the server's data rather than fixed numbers. start launches a screen and
 * taps away up to three confirm dialogs it opens first. merchantMode switches between the merchant
 * account and DEMO with signIn, to cover publishing, review, buying, a payment notice through
 * FleaMarketTest.notifyPaid, and shipping in one test.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavik.hsyp.flea.ui.activity.FleaCenterActivity;
import com.evlavik.hsyp.flea.ui.activity.FleaMarketActivity;
import com.evlavik.hsyp.flea.ui.activity.GoodsDetailsActivity;
import com.evlavik.hsyp.flea.ui.activity.LianghaoCheckMoreActivity;
import com.evlavik.hsyp.flea.ui.activity.WebViewActivity;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.news.ui.activity.HomeActivity;
import com.evlavik.hsyp.utils.LaunchUtilKt;
import com.evlavik.hsyp.view.shop.ShopDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** Screens of earlier versions, started as the host starts them: old home shells, Retrofit login, affiliate shop, the market's merchant mode. */
public class OldScreensTest extends AppTest {
    /**
     * The account most tests sign in with. oldHomeShell and retrofitLoginAndPassword expect its
     * profile to show HS1001.
     */
    private static final String DEMO = "13800000000";
    private final Host host = new Host();

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Starts a screen of an earlier version and closes the dialogs it opens first. */
    private void start(Class<? extends android.app.Activity> cls) {
        host.launch(cls);
        host.settle(1500);
        // Stops after three taps or once no confirm button remains, so a screen that keeps
        // reopening its dialog cannot loop forever.
        for (int i = 0; i < 3 && host.find("确定") != null; i++) {
            host.tap("确定");
        }
    }

    @Test
    public void oldHomeShell() throws IOException {
        host.startHome();
        host.signIn(DEMO, "123456");
        start(MainActivity.class);
        assertNotNull(host.find("HS1001")); // MineV2Fragment shows the user
        assertEquals(1, ((Banner<?, ?>) host.find("mBanner")).getRealCount()); // and its banner (address 4)
        RecyclerView feed = host.top().findViewById(R.id.mMerchantGoodsRv); // a list the code keeps hidden
        // The feed's adapter starts empty; it is filled only by the pull-to-refresh below.
        assertEquals(0, feed.getAdapter().getItemCount());
        ((SmartRefreshLayout) host.find("mSrl")).autoRefresh(); // the feed loads when pulled
        host.settle(2000);
        // The expected count comes from page 1 with 10 rows of the same endpoint, so the test
        // holds whatever the server lists, up to 10 items.
        assertEquals(Host.post("api/shop/goods/list", "{\"pagination\":{\"page\":\"1\",\"rows\":\"10\"}}")
                .getAsJsonArray("data").size(), feed.getAdapter().getItemCount());
        // The unread count is read before opening the message tab, so the badge can be compared
        // with the server's value.
        String unread = Host.post("api/notice/readCount", "{\"token\":\"" + UserInfo.Companion.getToken() + "\"}")
                .get("data").getAsString();
        host.tap("消息");
        host.settle(1500);
        assertEquals(unread, text("rtv_msg_tip"));
        host.tap("首页");
        host.tap("跳蚤市场");
        host.settle(1500);
        assertTrue(host.top() instanceof FleaMarketActivity);
    }

    @Test
    public void retrofitLoginAndPassword() {
        host.startHome();
        start(com.evlavik.hsyp.view.login.LoginActivity.class);
        host.type("et1", DEMO);
        // A wrong password first. The server's msg becomes the toast and the user stays on the
        // login screen; the correct password is then retyped in the same field.
        host.type("et2", "654321");
        host.tap("tv3");
        host.settle(1500);
        assertEquals("账号或密码错误", host.lastToast());
        host.type("et2", "123456");
        host.tap("tv3");
        host.settle(1500);
        assertEquals("登录成功", host.lastToast());
        assertTrue(host.top() instanceof HomeActivity);
        // MainActivity showing the user proves that the session saved by the Retrofit login is
        // sent on its requests.
        start(MainActivity.class); // its Retrofit calls carry the session
        assertTrue(host.top() instanceof MainActivity);
        assertNotNull(host.find("HS1001"));
    }

    @Test
    public void setPasswordByCode() throws IOException {
        String phone = Host.createUser(Host.newPhone(), "123456");
        host.startHome();
        start(com.evlavik.hsyp.view.login.LoginActivity.class);
        host.tap("tv4");
        host.settle(500);
        host.type("mPhoneEt", phone);
        host.tap("codeTv");
        host.settle(1500);
        // Types a code that must differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000. The first submit therefore always fails with the wrong-code toast.
        host.type("mSmsCodeEt", "000000".equals(Host.smsCode(phone)) ? "111111" : "000000");
        host.type("mPasswordEt", "abc123");
        host.type("mRePwdEt", "abc123");
        host.tap("tv1");
        host.settle(1500);
        assertEquals("验证码错误或已过期", host.lastToast());
        host.type("mSmsCodeEt", Host.smsCode(phone));
        host.tap("tv1");
        host.settle(1500);
        assertEquals("设置登录密码成功", host.lastToast());
        // After the password is set, the screen is back on login, and the new password abc123
        // works.
        host.type("et1", phone);
        host.type("et2", "abc123");
        host.tap("tv3");
        host.settle(1500);
        assertEquals("登录成功", host.lastToast());
    }

    @Test
    public void registerByCode() {
        String phone = Host.newPhone();
        host.startHome();
        start(com.evlavik.hsyp.view.login.LoginActivity.class);
        host.tap("tv6");
        host.settle(500);
        host.type("et1", phone);
        host.tap("codeTv");
        host.settle(1500);
        // Same trick as in setPasswordByCode: a code that cannot match the one sent, so the first
        // submit fails.
        host.type("et2", "000000".equals(Host.smsCode(phone)) ? "111111" : "000000");
        host.type("et3", "新藏友");
        host.type("et4", "abc123");
        host.type("et5", "abc123");
        host.type("et6", "123456");
        host.type("et7", "123456");
        host.tap("iv2");
        host.tap("tv4");
        host.settle(1500);
        assertEquals("验证码错误或已过期", host.lastToast());
        host.type("et2", Host.smsCode(phone));
        host.tap("tv4");
        host.settle(2000);
        // A successful registration ends on HomeActivity already logged in.
        assertEquals("登录成功", host.lastToast()); // registered, then logged in with the new password
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void affiliateShop() {
        host.startHome();
        host.signIn(DEMO, "123456");
        start(MainContentActivity.class);
        // The category filter is checked both ways: an item of the tapped category is shown and an
        // item outside it is absent.
        host.tap("食品");
        host.settle(1500);
        assertNotNull(host.find("手工芝麻酥"));
        assertNull(host.find("湖笔狼毫毛笔套装"));
        host.tap("桂花糕点礼盒");
        host.settle(2000);
        assertTrue(host.top() instanceof ShopDetailActivity);
        assertEquals("老街零食铺", text("tv8"));
        host.tap("iv1"); // the coupon: no shopping app here, the SDK reports it
        host.settle(500);
        assertEquals("淘宝服务不可用", host.lastToast());
        host.tap("tv9");
        host.settle(1000);
        assertTrue(host.top() instanceof WebViewActivity);
        host.back();
        host.back();
        // Searching for an unknown word lists no rows, so no buy button exists; a known word lists
        // the matching good.
        host.tap("view2");
        host.settle(1000);
        host.type("et1", "不存在的");
        host.settle(1500);
        assertNull(host.find("tv_buy"));
        host.type("et1", "墨锭");
        host.settle(1500);
        assertEquals("徽墨油烟墨锭", text("tv_title"));
    }

    @Test
    public void otherOldScreensOpen() {
        host.startHome();
        host.signIn(DEMO, "123456");
        for (Class<? extends android.app.Activity> cls : java.util.Arrays.asList(
                com.evlavik.hsyp.ui.activity.ZhangdanActivity.class, com.evlavik.hsyp.view.mine.AddressMainActivity.class,
                Demo.class)) {
            // Each class must end up on top, meaning it neither redirected nor finished on its
            // own.
            host.launch(cls);
            host.settle(1000);
            assertEquals(cls, host.top().getClass());
        }
        com.evlavik.hsyp.widget.SellerInfoDialog dialog = new com.evlavik.hsyp.widget.SellerInfoDialog();
        dialog.setData("王五", "13900000000", "卖家信息");
        // The dialog is shown on the last launched activity. The cast needs that activity to be a
        // FragmentActivity.
        dialog.show(((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager(), "seller");
        host.settle(500);
        assertNotNull(host.find("13900000000"));
    }

    /** The numbers shown, and those the stand-in lists for the category (all when none). */
    private void assertNumbers(String cateid) throws IOException {
        // The shown count must equal page 1, 50 rows, of api/liang/pagelist for the same cateid.
        // An empty cateid asks for every category.
        assertTrue(host.top() instanceof LianghaoCheckMoreActivity);
        int shown = ((RecyclerView) host.find("mGoodNumberRv")).getAdapter().getItemCount(); // a page of 50
        assertTrue(shown > 0);
        assertEquals(Host.post("api/liang/pagelist", "{\"pagination\":{\"page\":\"1\",\"rows\":\"50\"},\"param\":{\"cateid\":\""
                + cateid + "\"}}").getAsJsonArray("data").size(), shown);
    }

    @Test
    public void premiumNumbersByCategory() throws IOException {
        host.startHome();
        host.signIn(DEMO, "123456");
        host.launch(LianghaoCheckMoreActivity.class); // as MineV2Fragment starts it: no extras, all categories
        host.settle(1000);
        assertNumbers("");
        // The name and id lists pair by index: 豹子号 with 1 and 顺子号 with 2. The selected 顺子号 is
        // shown with cateid 2.
        LaunchUtilKt.startLianghaoCheckMoreActivity("顺子号", "2", new ArrayList<>(Arrays.asList("豹子号", "顺子号")),
                new ArrayList<>(Arrays.asList("1", "2")));
        host.settle(1000);
        assertEquals("顺子号", text("mClassifyTopTv"));
        assertNumbers("2");
        // Tapping another category reloads the list with that category's id, here 1.
        host.tap("豹子号");
        host.settle(1000);
        assertEquals("豹子号", text("mClassifyTopTv"));
        assertNumbers("1");
    }

    @Test
    public void merchantMode() throws Exception {
        host.startHome();
        host.signIn("13900000000", "123456"); // the seed's approved merchant
        String seller = UserInfo.Companion.getUserId();
        host.launch(new android.content.Intent(host.top(), FleaCenterActivity.class).putExtra(IntentKey.Companion.getFROM(), 1));
        host.settle(1500);
        assertEquals("小王藏品店", text("mUserNameTv"));
        host.tap("mGoodsManagerLayout");
        host.settle(1000);
        host.tap("mAddTv");
        // The suffix nanoTime % 10000, from 0 to 9999, gives each run a new title, so the later
        // checks find this good and not one from an earlier run.
        String title = "店铺瓷瓶" + System.nanoTime() % 10000;
        host.type("mGoodsNameEt", title);
        host.type("mGoodsIntroduceEt", "清代风格");
        File picture = new File(System.getProperty("java.io.tmpdir"), "shop-good.png");
        // Needs python3 on the PATH and the project root as the working directory, because the
        // script path is relative. Exit code 0 means the PNG was written.
        assertEquals(0, new ProcessBuilder("python3", "stubs/backend/pngtext.py", picture.getPath()).start().waitFor());
        host.tap("sGoodsPicIv");
        host.pick(picture);
        host.settle(2000);
        host.tap("保真");
        host.tap("mClassifiesTv");
        host.tap("确定");
        host.type("mPriceEt", "260");
        host.type("mAuthorEt", "瓷器");
        host.type("mSpecEt", "梅瓶");
        host.type("mAuthorDetailsEt", "高30cm");
        host.tap("mPublishTv");
        host.settle(1500);
        assertEquals("发布成功", host.lastToast());
        host.tap("提交审核");
        host.tap("确认提交");
        // Polls for up to 60 seconds until the first entry of mylist, taken as the good just
        // published, has a status above 1.
        host.settleUntil(() -> Host.post("api/flea/goods/mylist", "{\"token\":\"" + UserInfo.Companion.getToken() + "\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsInt() > 1, 60000); // the stand-in's review
        host.tap("mYsjTv");
        host.settle(1000);
        assertEquals(title, text("sGoodsNameTv"));
        assertEquals("审核通过已上架", text("sGoodsStatusTv"));
        // Takes the first good the server lists for this seller as the one the buyer opens.
        String good = Host.post("api/shop/goods/list", "{\"param\":{\"sellerid\":\"" + seller + "\"}}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();

        // Switches to the buyer. The merchant's token is replaced, so later UserInfo reads return
        // DEMO's.
        host.signIn(DEMO, "123456");
        host.launch(new android.content.Intent(host.top(), GoodsDetailsActivity.class)
                .putExtra(IntentKey.Companion.getID(), good).putExtra(IntentKey.Companion.getFROM(), 1));
        host.settle(1500);
        assertEquals("店铺名称：小王藏品店", text("mSellerNameTv"));
        host.tap("mBuyTv");
        host.settle(1000);
        host.tap("mConfirmOrderTv");
        host.settle(2000);
        assertEquals("订单创建成功", host.lastToast());
        com.google.gson.JsonObject order = Host.post("api/flea/order/mylist", "{\"token\":\"" + UserInfo.Companion.getToken()
                + "\",\"param\":{\"type\":\"0\",\"querytype\":\"0\"}}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(title, order.get("goodstitle").getAsString());
        assertEquals(0, order.get("status").getAsInt()); // Alipay completes no payment here

        // Posts the payment notice for this order's number and price. The server answers "success"
        // when it accepts it, letting the seller ship.
        assertEquals("success", FleaMarketTest.notifyPaid(order.get("orderno").getAsString(),
                order.get("goodsshowprice").getAsString())); // Alipay's notice, as its server sends it
        // Signs back in as the merchant, whose token the final order query uses.
        host.signIn("13900000000", "123456");
        host.launch(new android.content.Intent(host.top(), FleaCenterActivity.class).putExtra(IntentKey.Companion.getFROM(), 1));
        host.settle(1500);
        host.tap("mOrderManagerLayout"); // the shop's sell orders of today, newest first
        host.settle(1000);
        host.tap("去发货");
        host.settle(1000);
        host.tap("mLogisticsCompanyLayout");
        host.tap("确定");
        // The tracking number is an arbitrary text; only its presence is needed to ship.
        host.type("mOrderNumTv", "SF0000002");
        host.tap("mExpressToSendTv");
        host.settle(1000);
        assertEquals("发货成功", host.lastToast());
        assertEquals(2, Host.post("api/flea/order/mylist", "{\"token\":\"" + UserInfo.Companion.getToken()
                + "\",\"param\":{\"type\":\"1\",\"querytype\":\"0\"}}").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("status").getAsInt()); // shipped
    }
}
