package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavik.hsyp.flea.ui.activity.FleaMarketActivity;
import com.evlavik.hsyp.flea.ui.activity.WebViewActivity;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.news.ui.activity.HomeActivity;
import com.evlavik.hsyp.view.shop.ShopDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.IOException;

/** Screens of earlier versions, started as the host starts them: old home shells, Retrofit login, affiliate shop. */
public class OldScreensTest extends AppTest {
    private static final String DEMO = "13800000000";
    private final Host host = new Host();

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Starts a screen of an earlier version and closes the dialogs it opens first. */
    private void start(Class<? extends android.app.Activity> cls) {
        host.launch(cls);
        host.settle(1500);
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
        RecyclerView feed = host.top().findViewById(R.id.mMerchantGoodsRv); // a list the code keeps hidden
        assertEquals(0, feed.getAdapter().getItemCount());
        ((SmartRefreshLayout) host.find("mSrl")).autoRefresh(); // the feed loads when pulled
        host.settle(2000);
        assertEquals(Host.post("api/shop/goods/list", "{\"pagination\":{\"page\":\"1\",\"rows\":\"10\"}}")
                .getAsJsonArray("data").size(), feed.getAdapter().getItemCount());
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
        host.type("et2", "654321");
        host.tap("tv3");
        host.settle(1500);
        assertEquals("账号或密码错误", host.lastToast());
        host.type("et2", "123456");
        host.tap("tv3");
        host.settle(1500);
        assertEquals("登录成功", host.lastToast());
        assertTrue(host.top() instanceof HomeActivity);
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
        host.type("et1", phone);
        host.type("et2", "abc123");
        host.tap("tv3");
        host.settle(1500);
        assertEquals("登录成功", host.lastToast());
    }

    @Test
    public void affiliateShop() {
        host.startHome();
        host.signIn(DEMO, "123456");
        start(MainContentActivity.class);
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
                Demo.class, com.evlavik.hsyp.flea.ui.activity.LianghaoCheckMoreActivity.class)) {
            host.launch(cls); // LianghaoCheckMoreActivity as MineV2Fragment starts it: no extras
            host.settle(1000);
            assertEquals(cls, host.top().getClass());
        }
        com.evlavik.hsyp.widget.SellerInfoDialog dialog = new com.evlavik.hsyp.widget.SellerInfoDialog();
        dialog.setData("王五", "13900000000", "卖家信息");
        dialog.show(((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager(), "seller");
        host.settle(500);
        assertNotNull(host.find("13900000000"));
    }
}
