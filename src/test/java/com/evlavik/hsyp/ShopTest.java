/*
 * Tests the blind-box shop by mixing UI steps on a per-test Host with direct JSON calls that set
 * up and read backend state. session has the backend create a fresh category with two goods, so
 * each test works on goods of its own. owned buys and pays for one of those goods through the API,
 * then sleeps until the backend confirms the proof. The UI steps start from home, log in and walk
 * to the screen under test. The final checks read order status, balances or vouchers back from the
 * server, comparing status values as the strings the API returns.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evlavik.hsyp.flea.ui.activity.AuthNewActivity;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.view.goods.GoodsListActivity;
import com.evlavik.hsyp.view.order.OrderDetailActivity;
import com.evlavik.hsyp.view.order.OrderListOutActivity;
import com.evlavik.hsyp.view.order.OrderTHDetailActivity;
import com.evlavik.hsyp.view.portal.PortalActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** The blind-box shop: sessions, snap-buys, paying the seller, resale, pickup, vouchers. */
public class ShopTest extends AppTest {
    /**
     * BUYER and SELLER are fixed seeded accounts shared by all tests, unlike the fresh users made
     * with Host.createUser.
     */
    private static final String BUYER = "13800000000";
    private static final String SELLER = "13900000000";
    /**
     * JUnit 4 creates a new instance for every test method, so each test gets its own Host.
     */
    private final Host host = new Host();

    // ----- the way in -----

    /** The platform's console opens a session of its own for the test; returns {session, goods...}. */
    private static String[] session(String name, String extra) throws Exception {
        // The extra JSON is appended inside param after the goods array, so it must start with a
        // comma or be empty; the two goods are priced 100 and 200.
        JsonObject data = Host.post("api/category/add", "{\"param\":{\"name\":\"" + name + "\",\"goods\":["
                + "{\"name\":\"" + name + "甲\",\"price\":100},{\"name\":\"" + name + "乙\",\"price\":200}]" + extra
                + "}}").getAsJsonObject("data");
        // Element 0 is the session id, 1 the 100-priced good and 2 the 200-priced good, in the
        // order the backend returns them.
        return new String[] {data.get("id").getAsString(), data.getAsJsonArray("goods").get(0).getAsString(),
                data.getAsJsonArray("goods").get(1).getAsString()};
    }

    /** Home → sign in from the My tab → 书画盲盒 (the sessions). */
    private void portal(String phone) {
        host.startHome();
        host.tap("tagMy");
        host.logIn(phone, "123456");
        host.tap("tagHome");
        host.tap("书画盲盒");
        host.settle(800);
    }

    /**
     * Logs in through the API with the shared test password and returns the token without touching
     * the app's signed-in state.
     */
    private static String token(String phone) throws Exception {
        return Host.post("api/user/login", "{\"param\":{\"phone\":\"" + phone + "\",\"loginpassword\":\"123456\"}}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Wraps the token and a raw JSON param into the request envelope; param is inserted unquoted,
     * so it must already be valid JSON.
     */
    private static JsonObject call(String token, String path, String param) throws Exception {
        return Host.post(path, "{\"token\":\"" + token + "\",\"param\":" + param + "}");
    }

    /** A bought good, paid and confirmed by the platform; returns the buy order's id. */
    private static String owned(String token, String goodsId) throws Exception {
        // Creates the buy order, then submits a payment proof for it before waiting for the
        // backend's confirmation.
        String order = call(token, "api/mybuyorder/add", "{\"type\":\"1\",\"objid\":\"" + goodsId + "\"}")
                .get("orderid").getAsString();
        call(token, "api/mybuyorder/update", "{\"type\":\"0\",\"objid\":\"" + order + "\",\"paytype\":\"0\",\"payimg\":\"p.png\"}");
        Thread.sleep(8500);  // the platform confirms a payment proof after 8 s
        return order;
    }

    private static String status(String token, String order) throws Exception {
        return call(token, "api/mybuyorder/detail", "{\"objid\":\"" + order + "\",\"type\":\"0\"}")
                .getAsJsonObject("data").get("status").getAsString();
    }

    private String text(String id) {
        // Reads position 1, the first match, which is the one most checks in this class need.
        return text(id, 1);
    }

    private String text(String id, int position) {
        return ((TextView) host.find(id, position)).getText().toString();
    }

    /** Picks a picture as the payment proof and submits it (OderBuyFragment). */
    private void payWithProof() throws Exception {
        // A real 8×8 PNG is written so the picker is handed a decodable image file.
        File proof = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        host.tap("tv8");
        host.tap("iv1");
        host.tap("从手机相册上传");
        host.pick(proof);
        host.tap("tv81");
        // The first submit is made before the agreement is ticked, so the form must refuse it;
        // iv21 is tapped before the second submit.
        assertEquals("请同意协议", host.lastToast());
        host.tap("iv21");
        host.tap("pay2");
        host.tap("tv81");
        host.settle(1500);
        assertEquals("付款提交成功，等待卖家审核", host.lastToast());
    }

    // ----- jobs -----

    @Test
    public void sessionsShowTheirStateAndOnlyAnOpenOneIsEntered() throws Exception {
        // Start and end offsets in minutes from now: 60 to 120 gives a session not yet open, -120
        // to -60 one that has ended, and no offsets an open one.
        session("未开场次", ",\"start_min\":60,\"end_min\":120");
        session("散场场次", ",\"start_min\":-120,\"end_min\":-60");
        String open = session("开放场次", "")[0];
        portal(BUYER);
        assertTrue(host.top() instanceof PortalActivity);
        // The list shows the sessions in reverse order of creation: the open one at position 1,
        // the ended one at 2 and the not-started one at 3.
        assertEquals("进场围观", ((TextView) host.find("enterTv", 1)).getText().toString());
        assertEquals("已结束", ((TextView) host.find("enterTv", 2)).getText().toString());
        assertEquals("未开始", ((TextView) host.find("enterTv", 3)).getText().toString());

        // A not-started session only shows a toast and does not open its goods.
        host.tap("未开场次");
        assertEquals("场次还未开启", host.lastToast());
        host.tap("开放场次");
        assertTrue(host.top() instanceof GoodsListActivity);
        assertEquals("¥100", text("tv_price"));
        // The goods endpoint lists exactly the two goods session() created for the open session.
        assertEquals(2, call(token(SELLER), "api/goods/list", "{\"categoryid\":\"" + open + "\"}")
                .getAsJsonArray("data").size());
    }

    @Test
    public void theGateSendsAUserToTheStepThatIsMissing() throws Exception {
        // A fresh user has neither real-name nor bank details, so the gate opens AuthNewActivity
        // at step 1.
        String phone = Host.createUser(Host.newPhone(), "123456");
        session("门槛场次", "");
        portal(phone);
        host.tap("门槛场次");
        assertTrue(host.top() instanceof AuthNewActivity);
        assertEquals(1, host.top().getIntent().getIntExtra("step", -1));

        // The token comes from the app's own sign-in, so the API calls below change the same user
        // the screens show.
        String token = UserInfo.Companion.getToken();
        call(token, "api/auditrealname/add", "{\"realname\":\"李四\",\"cardnum\":\"110101199003071233\","
                + "\"cardimg1\":\"a.png\",\"cardimg2\":\"b.png\"}");
        // Polls the user detail until isreal rises above 1, allowing up to a minute.
        host.settleUntil(() -> call(token, "api/user/detail", "{}").getAsJsonObject("data").get("isreal").getAsInt() > 1,
                60000);  // the real-name check passes 8 s later
        host.back();
        host.settle(800);  // the sessions screen reloads the user
        host.tap("门槛场次");
        assertEquals(2, host.top().getIntent().getIntExtra("step", -1));

        // With real-name passed and bank details added, the gate moves to step 3.
        call(token, "api/user/update", "{\"bankname\":\"中国银行\",\"bankno\":\"6216600000000000009\","
                + "\"bankusername\":\"李四\"}");
        host.back();
        host.settle(800);
        host.tap("门槛场次");
        assertEquals(3, host.top().getIntent().getIntExtra("step", -1));
    }

    @Test
    public void buyerPaysTheSellerWhoConfirmsAndTheBuyerPicksUp() throws Exception {
        String[] s = session("交易场次", "");
        String seller = token(SELLER);
        // The seller owns the 100-priced good and then puts it back on sale; that listing is the
        // one the buyer snaps up below.
        String sellerOrder = owned(seller, s[1]);
        call(seller, "api/mybuyorder/update", "{\"type\":\"1\",\"objid\":\"" + sellerOrder + "\"}");  // resell

        portal(BUYER);
        host.tap("交易场次");
        host.tap("cl_item", 3);  // the seller's good, back on sale
        host.tap("确定");
        host.settle(1000);
        // Confirming the snap-buy opens the order detail in its waiting-for-payment state.
        assertTrue(host.top() instanceof OrderDetailActivity);
        assertEquals("等待买家支付", text("tv1"));
        assertEquals("姓名：王五", text("tv54"));
        // A good that is sold is refused with the server's message.
        JsonObject again = call(token(SELLER), "api/mybuyorder/add", "{\"type\":\"1\",\"objid\":\"" + s[1] + "\"}");
        assertEquals("手慢了，该盲盒已被抢走", again.get("msg").getAsString());
        payWithProof();

        // The seller signs in, sees the proof and confirms payment.
        host.back();  // the goods, then the sessions
        host.back();
        // The seller switches in on the same Host by logging out through the settings row.
        host.tap("tagMy");
        host.tap("mSettingIv");
        host.tap("退出登录");
        host.logIn(SELLER, "123456");
        host.tap("tagMy");
        host.tap("转卖单");
        host.settle(800);
        assertTrue(host.top() instanceof OrderListOutActivity);
        assertEquals("待确认放货", text("tv_type"));
        // Confirming the release on the resale list moves that order to done.
        host.tap("确认放货");
        host.settle(800);
        assertEquals("已完成", text("tv_type"));
        assertEquals("4", status(UserInfo.Companion.getToken(), sellerOrder));  // resold

        String buyer = token(BUYER);
        // Takes the first entry of the buyer's list as the order just bought through the UI.
        String order = call(buyer, "api/mybuyorder/list", "{\"queryType\":\"4\"}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("2", status(buyer, order));  // the buyer holds it
    }

    @Test
    public void pickupIsShippedReceivedAndNotified() throws Exception {
        String[] s = session("提货场次", "");
        // The buyer owns the good through the API, so the UI starts at the snap-buy order list.
        String order = owned(token(BUYER), s[1]);
        host.startHome();
        host.tap("tagMy");
        host.logIn(BUYER, "123456");
        host.tap("tagMy");
        host.tap("抢购单");
        host.tap("全部");
        // Good names are the session name plus 甲 or 乙, as session() builds them.
        host.tap("提货场次甲");
        host.settle(800);
        assertEquals("提货", text("tv8"));
        host.tap("tv8");
        host.tap("确认提货");
        host.settle(800);
        // The pickup request moves the order to "7", read with the token of the user the app
        // signed in.
        assertEquals("7", status(UserInfo.Companion.getToken(), order));
        host.back();

        host.settle(8500);  // the platform ships 8 s later
        host.tap("提货单");
        host.tap("待收货");
        assertEquals("待收货", text("tv_state"));
        host.tap("确认收货");
        host.tap("确认收货");
        host.settle(800);
        host.back();
        host.tap("tagTask");
        host.tap("订单");
        // Confirming receipt leaves an order notice on the task tab that opens the pickup detail.
        host.tap("提货单已确认收货");
        assertTrue(host.top() instanceof OrderTHDetailActivity);
        // The expected address keeps the trailing space the screen shows.
        assertEquals("北京市北京市朝阳区建国路1号 ", text("tv22"));
    }

    @Test
    public void aVoucherBuysAGoodOnceAtItsDiscount() throws Exception {
        // The vouchers field gives BUYER a voucher worth 30 inside this session.
        String[] s = session("抵用场次", ",\"vouchers\":[{\"phone\":\"" + BUYER + "\",\"money\":30}]");
        host.startHome();
        host.tap("tagMy");
        host.logIn(BUYER, "123456");
        host.tap("tagMy");
        host.tap("mCouponTv");
        host.settle(800);
        host.tap("立即使用");
        assertTrue(host.top() instanceof GoodsListActivity);
        host.tap("抵用场次甲");
        host.tap("tv9");
        // 100 minus the 30 voucher: a discount of "-¥30.0" and a total of "¥70.0", both with one
        // decimal.
        assertEquals("-¥30.0", text("tv5"));
        assertEquals("¥70.0", text("tv7"));
        host.tap("tv8");
        host.settle(1000);

        String token = UserInfo.Companion.getToken();
        JsonObject voucher = call(token, "api/vouchers/list", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        // The voucher is marked used after the order, and reusing it on the 200-priced good s[2]
        // is refused.
        assertEquals(1, voucher.get("isuse").getAsInt());
        JsonObject again = call(token, "api/mybuyorder/add", "{\"type\":\"0\",\"objid\":\"" + s[2]
                + "\",\"vouid\":\"" + voucher.get("id").getAsString() + "\"}");
        assertEquals("该抵用券已使用或已失效", again.get("msg").getAsString());
    }

    @Test
    public void resaleChargesTheFeeByHowSoonThePaymentCame() throws Exception {
        String[] s = session("转卖场次", "");
        owned(token(SELLER), s[1]);  // paid within 10 minutes: the dictionary's TEN rate, 1.7 % of 100
        host.startHome();
        host.tap("tagMy");
        host.logIn(SELLER, "123456");
        String token = UserInfo.Companion.getToken();
        // The balance is read before the resale so the fee can be checked as a difference.
        int money = call(token, "api/user/detail", "{}").getAsJsonObject("data").get("money").getAsInt();
        host.tap("tagMy");
        host.tap("抢购单");
        host.tap("全部");
        host.tap("转卖场次甲");
        host.settle(800);
        host.tap("tv10");
        // The fee of 1.7 % of 100 is 1.7, shown as ¥2; the resale price shows as ¥105. Both texts
        // end with a space.
        assertEquals("¥2 ", text("tv12"));
        assertEquals("¥105 ", text("tv10"));
        host.tap("tv8");
        assertEquals("请同意协议", host.lastToast());
        host.tap("iv21");
        host.tap("tv8");
        host.tap("确认转卖");
        host.settle(800);
        assertEquals("转卖申请已提交", host.lastToast());
        // The balance drops by the whole 2 shown, not by 1.7.
        assertEquals(money - 2, call(token, "api/user/detail", "{}").getAsJsonObject("data").get("money").getAsInt());
        // The resold good is the third entry, after the session's two originals, listed at 105
        // with status 0.
        JsonObject onSale = call(token, "api/goods/list", "{\"categoryid\":\"" + s[0] + "\"}").getAsJsonArray("data")
                .get(2).getAsJsonObject();
        assertEquals("105", onSale.get("showPrice").getAsString());
        assertEquals(0, onSale.get("status").getAsInt());
    }
}
