/*
 * Tests the second-hand market through Host and the LaunchUtilKt launch helpers, checking screens
 * and the backend's state through JSON posts. A session comes from app(), the token the app holds
 * after host.signIn, or from token(), an API sign-in. Most tests use a newly created user so their
 * data doesn't depend on other tests; buyer() also saves a default address, which ordering needs.
 * Payment is completed by notifyPaid posting the payment notice to the backend, and order() then
 * reads back the status numbers.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.common.utils.http.ServerAddress;
import com.evlavik.hsyp.flea.entity.FleaMyOrderResponse;
import com.evlavik.hsyp.flea.ui.activity.*;
import com.evlavik.hsyp.flea.ui.adapter.MyOrderAdapter;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.ui.activity.SearchActivity;
import com.evlavik.hsyp.utils.LaunchUtilKt;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The second-hand market, buyer's side: browse, search, goods, sellers and follows, buy, pay, orders. */
public class FleaMarketTest extends AppTest {
    /**
     * The seeded account whose goods the tests buy and that ships and answers refunds once the app
     * signs in as it.
     */
    private static final String SELLER = "13900000000";
    private final Host host = new Host();

    /** Signs in on the server (which ends the user's session in the app, if any). */
    private static String token(String phone) throws IOException {
        return Host.post("api/user/login", "{\"param\":{\"phone\":\"" + phone + "\",\"loginpassword\":\"123456\"}}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** The session of the user signed in in the app. */
    private static String app() {
        // Read at each call, so after host.signIn switches accounts it returns the new user's
        // session.
        return UserInfo.Companion.getToken();
    }

    private static JsonObject call(String token, String path, String param) throws IOException {
        return Host.post(path, "{\"token\":\"" + token + "\",\"param\":" + param + "}");
    }

    /**
     * Reads with the app's current session, so after a switch to the seller it reads as the
     * seller.
     */
    private static JsonObject order(String id) throws IOException {
        return call(app(), "api/flea/order/detail", "{\"id\":\"" + id + "\"}").getAsJsonObject("data");
    }

    /** A new user with a shipping address. */
    private static String buyer() throws IOException {
        String phone = Host.createUser(Host.newPhone(), "123456");
        // Saved with an API token and marked default (isdefault 1); the phone is returned so the
        // test can then sign in through the app.
        call(token(phone), "api/addr/addOrUpdate", "{\"type\":\"0\",\"linkname\":\"李四\",\"linkphone\":\"13800001234\","
                + "\"areaid\":\"110108\",\"areaname\":\"北京市北京市海淀区\",\"addr\":\"中关村1号\",\"isdefault\":\"1\"}");
        return phone;
    }

    /** Alipay's asynchronous payment notice, as Alipay's server posts it; returns the reply text. */
    static String notifyPaid(String orderno, String amount) throws IOException {
        // Like the shop's notice in BusinessTest, but with notify_type; the amount is sent as
        // given, so a wrong amount can be tried.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(ServerAddress.PROPERTY)
                + "/hsyp_interface8/api/flea/order/notify").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("notify_type=trade_status_sync&trade_status=TRADE_SUCCESS&out_trade_no=" + orderno
                + "&total_amount=" + amount).getBytes("UTF-8"));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            // Reads at most 64 chars in one read; the replies checked here are the short words
            // success and failure.
            char[] buf = new char[64];
            return new String(buf, 0, in.read(buf));
        }
    }

    private void start(String phone) {
        host.startHome();
        host.signIn(phone, "123456");
    }

    /**
     * The helper starts the activity itself; the 1500 ms settle lets the screen's loads finish.
     */
    private void open(Runnable launch) {
        launch.run();
        host.settle(1500);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Buys goods through detail → confirm order → 确认订单; returns the new order's id. */
    private String buy(String goodsId) throws IOException {
        open(() -> LaunchUtilKt.startGoodsDetailsActivity(goodsId, 0));
        host.tap("mBuyTv");
        host.settle(1000);
        // Confirming creates the order; the 2 s wait lets the reply arrive before the list is
        // queried.
        host.tap("mConfirmOrderTv");
        host.settle(2000);
        // Takes the first order in the buyer's list as the new one, so this relies on the list
        // putting the newest first.
        JsonObject list = call(app(), "api/flea/order/mylist", "{\"type\":\"0\",\"querytype\":\"0\"}");
        return list.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void browseTheMarket() throws IOException {
        start(Host.createUser(Host.newPhone(), "123456"));
        host.tap("闲置好物");
        host.settle(1500);
        assertTrue(host.top() instanceof FleaMarketActivity);
        for (String s : new String[]{"钱币邮票", "瓷器茶具", "钟表", "书画", "民国银元 袁大头", "¥380.00", "发布者：藏家小王"}) {
            assertNotNull(s, host.find(s));
        }
        // Compares counts only: the category list shows one item per good the API returns.
        assertEquals(call(app(), "api/flea/goods/list", "{}").getAsJsonArray("data").size(),
                ((RecyclerView) host.find("mCategoryRv")).getAdapter().getItemCount());
        host.tap("mRightIv");
        assertTrue(host.top() instanceof FleaCenterActivity);
        host.back();
        // A category opens results filtered to it: the watch shows and the coin does not.
        host.tap("钟表");
        host.settle(1500);
        assertTrue(host.top() instanceof FleaSearchResultActivity);
        assertNotNull(host.find("老上海牌手表"));
        assertNull(host.find("民国银元 袁大头"));
        host.back();
        host.tap("民国银元 袁大头"); // not verified yet: the gate opens the identity check
        assertTrue(host.top() instanceof AuthNewActivity);
    }

    @Test
    public void searchByKeyword() throws IOException {
        start(Host.createUser(Host.newPhone(), "123456"));
        open(() -> LaunchUtilKt.startSearchActivity(0));
        assertTrue(host.top() instanceof SearchActivity);
        // An empty keyword is refused while still on the search screen.
        host.tap("mSearchTv");
        assertEquals("请输入关键词", host.lastToast());
        // 包邮 matches the teapot, which carries that label on its detail screen, but not the watch.
        host.type("mSearchEt", "包邮");
        host.tap("mSearchTv");
        host.settle(1500);
        assertTrue(host.top() instanceof FleaSearchResultActivity);
        assertNotNull(host.find("紫砂壶 朱泥西施"));
        assertNull(host.find("老上海牌手表"));
        // From the results, mSearchTv goes back to search, where the keyword now shows as history.
        host.tap("mSearchTv");
        assertTrue(host.top() instanceof SearchActivity);
        assertNotNull(host.find("包邮")); // the history of this "from"
    }

    @Test
    public void goodsDetail() throws IOException {
        start(Host.createUser(Host.newPhone(), "123456"));
        open(() -> LaunchUtilKt.startGoodsDetailsActivity("2", 0));
        assertEquals("紫砂壶 朱泥西施", text("mGoodsNameTv"));
        assertEquals("¥268.00", text("mPriceTv"));
        assertEquals("容量220ml", text("mSpecTv"));
        assertNotNull(host.find("包邮"));
        assertEquals("姓名：藏家小王", text("mSellerNameTv"));
        host.tap("mGoodsBanner");
        // The banner opens the image preview library's activity, which is checked by class name.
        assertEquals("cc.shinichi.library.view.ImagePreviewActivity", host.top().getClass().getName());
        host.back();
        host.tap("mBuyTv");
        assertTrue(host.top() instanceof ConfirmOrderActivity);
    }

    @Test
    public void sellerPageFollowAndMyFollows() throws IOException {
        String phone = Host.createUser(Host.newPhone(), "123456");
        start(phone);
        open(() -> LaunchUtilKt.startGoodsDetailsActivity("3", 0));
        host.tap("mSellerLayout");
        host.settle(1000);
        assertTrue(host.top() instanceof SellerActivity);
        // The count is read first, so follow and unfollow are checked as +1 and back whatever
        // other tests did.
        int fans = Integer.parseInt(text("mFansCountTv"));
        assertEquals("关注", text("sCollectTv"));
        host.tap("sCollectTv");
        host.settle(1000);
        assertEquals("已关注", text("sCollectTv"));
        assertEquals(String.valueOf(fans + 1), text("mFansCountTv"));
        // The seller id from good 3's detail checks the follow on the backend, where isfollow must
        // be 1.
        String seller = call(app(), "api/flea/goods/detail", "{\"id\":\"3\"}").getAsJsonObject("data").get("userid").getAsString();
        assertEquals(1, call(app(), "api/flea/seller", "{\"id\":\"" + seller + "\"}").getAsJsonObject("data").get("isfollow").getAsInt());
        host.tap("mAlreadySoldLayout");
        host.settle(1000);
        // the newest sold good heads the list (other tests may have sold this seller's goods)
        assertNotNull(host.find(call(app(), "api/flea/goods/list", "{\"sellerid\":\"" + seller + "\",\"type\":\"1\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString()));
        // The follow list shows the seller; entering the store and tapping again unfollows and
        // restores the count.
        host.launch(MyCollectActivity.class);
        host.settle(1000);
        assertEquals("藏家小王", text("sNameTv"));
        host.tap("sIntoStoreTv");
        host.settle(1000);
        assertTrue(host.top() instanceof SellerActivity);
        host.tap("sCollectTv");
        host.settle(1000);
        assertEquals("关注", text("sCollectTv"));
        assertEquals(String.valueOf(fans), text("mFansCountTv"));
    }

    @Test
    public void buyLeavesTheOrderUnpaid() throws IOException {
        String phone = buyer();
        start(phone);
        String id = buy("9");
        assertEquals("订单创建成功", host.lastToast());
        JsonObject o = order(id);
        assertEquals(0, o.get("status").getAsInt()); // Alipay completes no payment here
        assertEquals("李四", o.get("buyername").getAsString());
        assertEquals("清代铜钱一串", o.get("goodstitle").getAsString());
        assertEquals("商品已被他人下单", call(token(Host.createUser(Host.newPhone(), "123456")), "api/flea/order/add",
                "{\"goodsid\":\"9\"}").get("msg").getAsString()); // held for this buyer while unpaid
        assertTrue(host.top() instanceof ConfirmOrderActivity);
    }

    @Test
    public void buyWithoutAddressIsRefused() throws IOException {
        // A newly created user has no address, so confirming is refused.
        start(Host.createUser(Host.newPhone(), "123456"));
        open(() -> LaunchUtilKt.startGoodsDetailsActivity("4", 0));
        host.tap("mBuyTv");
        host.settle(1000);
        host.tap("mConfirmOrderTv");
        host.settle(1000);
        assertEquals("请选择收货地址", host.lastToast());
    }

    @Test
    public void payAnUnpaidOrderUntilItsTimeRunsOut() throws IOException {
        start(buyer());
        String id = buy("10");
        open(() -> LaunchUtilKt.startMyOrderActivity(0, 0));
        assertEquals("待付款", text("sStatusTv"));
        host.tap("去付款");
        host.settle(1000);
        assertTrue(host.top() instanceof GoAndPayOrderActivity);
        assertEquals(order(id).get("orderno").getAsString(), text("mOrderNumTv"));
        // Tapping pay leaves the status at 0, since nothing completes the payment here.
        host.tap("mPayTv");
        host.settle(1500);
        assertEquals(0, order(id).get("status").getAsInt());
        android.app.Activity pay = host.top();
        // Moves the main looper 31 minutes ahead, past the pay screen's time limit; it then toasts
        // the timeout and is no longer on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        host.settle(100);
        assertEquals("支付超时，请重新下单", host.lastToast());
        assertFalse(host.top() == pay);
    }

    /** The button of the list row that shows this title. */
    private void tapInRow(String title, String button) {
        View row = host.find(title);
        // Climbs from the title's view to the row that is a direct child of the RecyclerView.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        for (String id : new String[]{"sLeftTv", "sMiddleTv", "sRightTv"}) {
            // Resolves each button id by name in the app's package and clicks the first visible
            // one whose label matches exactly.
            TextView b = row.findViewById(row.getResources().getIdentifier(id, "id", host.top().getPackageName()));
            if (b.isShown() && b.getText().toString().equals(button)) {
                b.performClick();
                host.settle(1000);
                return;
            }
        }
        throw new AssertionError("no " + button + " in row " + title);
    }

    @Test
    public void paidOrderIsShippedAndReceived() throws IOException {
        String phone = buyer();
        start(phone);
        String id = buy("11");
        String orderno = order(id).get("orderno").getAsString();
        // An amount that doesn't match the order (1.00) gets failure; the real 680.00 gets success
        // and marks the order paid.
        assertEquals("failure", notifyPaid(orderno, "1.00"));
        assertEquals("success", notifyPaid(orderno, "680.00"));
        open(() -> LaunchUtilKt.startMyOrderActivity(0, 0));
        assertEquals("待发货", text("sStatusTv"));
        host.tap("闲置好物 怀表 银壳");
        assertTrue(host.top() instanceof MyBuyOrderDetailsActivity);
        assertEquals(orderno, text("mOrderNumTv"));
        assertEquals("联系客服", text("mMiddleTv"));

        host.signIn(SELLER, "123456");
        // Second argument 1 opens selling orders, where 0 opened buying orders.
        open(() -> LaunchUtilKt.startMyOrderActivity(0, 1));
        host.tap("怀表 银壳");
        assertTrue(host.top() instanceof MySellOrderDetailsActivity);
        host.tap("去发货");
        assertTrue(host.top() instanceof DeliverGoodsActivity);
        host.tap("mExpressToSendTv");
        assertEquals("请选择快递公司", host.lastToast());
        // Picks the picker's default company; the backend stores its code as com, checked below.
        host.tap("mLogisticsCompanyLayout");
        host.tap("确定");
        host.type("mOrderNumTv", "SF0000001");
        host.tap("mExpressToSendTv");
        host.settle(1000);
        assertEquals("发货成功", host.lastToast());
        // 2 is shipped; the buyer's confirmation below gives 3.
        assertEquals(2, order(id).get("status").getAsInt());
        assertEquals("shunfeng", order(id).get("com").getAsString());

        host.signIn(phone, "123456");
        open(() -> LaunchUtilKt.startMyOrderActivity(0, 0));
        // The row's logistics button opens a WebView, and back returns to the list.
        tapInRow("闲置好物 怀表 银壳", "查看物流");
        assertTrue(host.top() instanceof WebViewActivity);
        host.back();
        tapInRow("闲置好物 怀表 银壳", "确认收货");
        host.tap("dialogRightTv");
        host.settle(1000);
        assertEquals(3, order(id).get("status").getAsInt());
        assertEquals("已完成", text("sStatusTv"));
    }

    /**
     * Item count of the buy-order list on the top screen; findViewById returns null if the screen
     * has no such list, and the call on it then fails.
     */
    private int rows() {
        return ((RecyclerView) host.top().findViewById(R.id.mMyBuyOrdersRv)).getAdapter().getItemCount();
    }

    @Test
    public void dateFilterOfMyOrders() throws IOException {
        start("13800000000"); // seeded orders 2, 5, 20 and 60 days old
        open(() -> LaunchUtilKt.startMyOrderActivity(0, 0));
        // The starting count is taken as the base, so other tests' orders don't upset the tab
        // counts.
        int today = rows();
        // With seeded orders 2, 5, 20 and 60 days old, the 3-day tab adds 1, 7 days 2, a month 3
        // and all 4.
        int[] expected = {1, 2, 3, 4};
        String[] tabs = {"mThreeDayLayout", "mSevenDayLayout", "mOneMonthLayout", "mAllLayout"};
        for (int i = 0; i < tabs.length; i++) {
            host.tap(tabs[i]);
            host.settle(1000);
            assertEquals(tabs[i], today + expected[i], rows());
        }
        host.tap("闲置好物 八十年代邮票整版");
        assertTrue(host.top() instanceof MyBuyOrderDetailsActivity);
        assertEquals("查看物流", text("mLeftTv"));
        assertEquals("确认收货", text("mRightTv"));
    }

    /** What each status shows in a list row: the status text and the buttons shown. */
    private List<String> rowsByStatus(String type) {
        // A standalone adapter of the given type (0 buyer, 1 seller) binds one row for each status
        // from 0 to 7, without a RecyclerView.
        MyOrderAdapter adapter = new MyOrderAdapter(new ArrayList<>());
        adapter.setType(type);
        FrameLayout parent = new FrameLayout(host.top());
        List<String> shown = new ArrayList<>();
        for (int s = 0; s <= 7; s++) {
            FleaMyOrderResponse item = new FleaMyOrderResponse();
            item.setStatus(s);
            // The item is appended before binding, so position s holds the item with status s.
            adapter.getData().add(item);
            BaseViewHolder h = adapter.createViewHolder(parent, adapter.getItemViewType(s));
            adapter.bindViewHolder(h, s);
            parent.addView(h.itemView);
            StringBuilder sb = new StringBuilder(((TextView) h.getView(R.id.sStatusTv)).getText());
            for (int id : new int[]{R.id.sLeftTv, R.id.sMiddleTv, R.id.sRightTv}) {
                View b = h.getView(id);
                // Climbs while each view is VISIBLE; reaching itemView means the button and every
                // parent up to the row are visible, and a hidden one stops the climb first.
                while (b != h.itemView && b.getVisibility() == View.VISIBLE) {
                    b = (View) b.getParent();
                }
                if (b == h.itemView) {
                    b = h.getView(id);
                    sb.append(' ').append(((TextView) b).getText());
                }
            }
            shown.add(sb.toString());
        }
        return shown;
    }

    @Test
    public void orderStatusDecidesTheRowButtons() throws IOException {
        start(Host.createUser(Host.newPhone(), "123456"));
        // Buyer rows for statuses 0 to 7 in order; the seller rows below show 去发货 for a paid order
        // and never 联系客服.
        assertEquals(Arrays.asList("待付款 去付款 联系客服", "待发货 联系客服", "待收货 查看物流 联系客服 确认收货",
                "已完成 联系客服", "退款中 联系客服", "已退款", "退款失败 联系客服", "已取消"), rowsByStatus("0"));
        assertEquals(Arrays.asList("待付款", "待发货 去发货", "待收货 查看物流", "已完成", "待退款", "已退款", "退款失败",
                "已取消"), rowsByStatus("1"));
    }

    @Test
    public void refundIsAgreedOrRefused() throws IOException {
        String phone = buyer();
        String token = token(phone);
        String[] ids = new String[2];
        String[] goods = {"13", "14"};
        for (int i = 0; i < 2; i++) {
            // Orders are created and paid over the API, with the shown price as the notice amount,
            // so only the refund steps use the screens.
            ids[i] = call(token, "api/flea/order/add", "{\"goodsid\":\"" + goods[i] + "\",\"buyername\":\"李四\","
                    + "\"buyerphone\":\"13800001234\",\"address\":\"北京市\",\"addressdetail\":\"1号\"}")
                    .getAsJsonObject("data").get("id").getAsString();
            JsonObject o = call(token, "api/flea/order/detail", "{\"id\":\"" + ids[i] + "\"}").getAsJsonObject("data");
            assertEquals("success", notifyPaid(o.get("orderno").getAsString(), o.get("goodsshowprice").getAsString()));
        }
        start(phone);
        open(() -> LaunchUtilKt.startMyOrderActivity(0, 0));
        for (String id : ids) { // the list's 申请退款 action
            ((MyOrderActivity) host.top()).rightClick("申请退款", id);
            host.settle(1000);
            // 4 is refund requested; agreeing gives 5 and refusing 6.
            assertEquals(4, order(id).get("status").getAsInt());
        }
        assertEquals("退款中", text("sStatusTv"));
        host.signIn(SELLER, "123456");
        open(() -> LaunchUtilKt.startMyOrderActivity(0, 1));
        MyOrderActivity sells = (MyOrderActivity) host.top();
        sells.rightClick("同意退款", ids[0]);
        host.settle(1000);
        sells.rightClick("拒绝退款", ids[1]);
        host.settle(1000);
        assertEquals(5, order(ids[0]).get("status").getAsInt());
        assertEquals(6, order(ids[1]).get("status").getAsInt());
        sells.rightClick("拒绝退款", ids[0]); // refused by the server (the screen's text callback says 操作成功 to any reply)
        host.settle(1000);
        assertEquals(5, order(ids[0]).get("status").getAsInt());
    }
}
