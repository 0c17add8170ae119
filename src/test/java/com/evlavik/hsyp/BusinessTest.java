/*
 * Drives the merchant and customer screens through Host: it signs in from the home screen,
 * launches each activity with an "id" extra, and checks results on screen and by posting JSON
 * straight to the backend. Request bodies have the form {"token":…,"param":…}. The two-argument
 * call uses the session the app holds in UserInfo, and the three-argument call uses a token from
 * token(), so one test can act as buyer and seller at once. Orders are moved with move(), read
 * with status() and created already paid by paidOrder(). Balance checks compare money() before and
 * after a step, not fixed figures.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.evlavik.common.utils.http.ServerAddress;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.evlavik.hsyp.view.business.BusinessMainActivity;
import com.evlavik.hsyp.view.business.BusinessGoodsDetailActivity;
import com.evlavik.hsyp.view.business.BusinessShopInfoActivity;
import com.evlavik.hsyp.view.business.ShopCarActivity;
import com.evlavik.hsyp.view.customer.CustomerOrderListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Merchants' shops of an earlier version (view/business, view/customer), started as the host starts them. */
public class BusinessTest extends AppTest {
    /**
     * The account the tests sign in as to manage shop 1, while BUYER places the orders; start and
     * token both assume the password 123456.
     */
    private static final String SELLER = "13900000000";
    private static final String BUYER = "13800000000";
    /**
     * JUnit 4 makes a new test object for each test method, so each test gets its own Host.
     */
    private final Host host = new Host();

    /**
     * The home screen opens before sign-in, and after sign-in the app holds the token that
     * call(path, param) reads from UserInfo.
     */
    private void start(String phone) {
        host.startHome();
        host.signIn(phone, "123456");
    }

    /**
     * Starts the screen directly rather than by navigation, passing an empty id where the screen
     * needs none, then settles 1500 ms so the screen's first loads are done before anything is
     * read.
     */
    private void open(Class<? extends android.app.Activity> cls, String id) {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id));
        host.settle(1500);
    }

    /**
     * Casts whatever host.find returns to TextView, so a view of another type fails with
     * ClassCastException and a null result with NullPointerException.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** A call to the stand-in with the app's own session. */
    private static JsonObject call(String path, String param) throws IOException {
        // The param is spliced in as raw text, so callers must pass a valid JSON object such as
        // "{}"; the token is read at call time, so it follows whoever the app last signed in.
        return Host.post(path, "{\"token\":\"" + UserInfo.Companion.getToken() + "\",\"param\":" + param + "}");
    }

    /** A call to the stand-in as another party (a session of the test's own). */
    private static JsonObject call(String token, String path, String param) throws IOException {
        return Host.post(path, "{\"token\":\"" + token + "\",\"param\":" + param + "}");
    }

    /**
     * Signs in over the API, not the UI; per the comment in returnAfterReceipt, a sign-in can end
     * the same user's other session.
     */
    private static String token(String phone) throws IOException {
        return Host.post("api/user/login", "{\"param\":{\"phone\":\"" + phone + "\",\"loginpassword\":\"123456\"}}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** A member order's move (api/memberorder/update) by a party; returns the reply's message. */
    private static String move(String token, String id, String type, String extra) throws IOException {
        // extra is appended inside the param object and must begin with a comma, as in
        // ",\"tkinfo\":\"…\"", or be "" for none. The msg is returned whatever the outcome, so
        // callers assert it where a move must be refused ("订单状态已变化").
        return call(token, "api/memberorder/update", "{\"id\":\"" + id + "\",\"type\":\"" + type + "\"" + extra + "}")
                .get("msg").getAsString();
    }

    /**
     * Values the tests assert: 1 paid, 3 shipped, 4 received, 5 refund asked, 6 return asked, 8
     * refund refused, 9 return refused, 10 refunded, 11 return confirmed, 12 return agreed.
     */
    private static int status(String token, String id) throws IOException {
        return call(token, "api/memberorder/detail", "{\"id\":\"" + id + "\"}").getAsJsonObject("data").get("status").getAsInt();
    }

    /** A buyer's order of good 1 (43.00 with postage), paid by Alipay's notice as only test code sends it; returns its id. */
    private static String paidOrder(String buyer) throws IOException {
        // Uses the buyer's first saved address, so the buyer must have at least one; with none,
        // get(0) throws.
        String addr = call(buyer, "api/addr/list", "{}").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        String id = call(buyer, "api/mOrder/save", "{\"goodsid\":\"1\",\"addrid\":\"" + addr + "\"}").get("orderid").getAsString();
        // The pay parameters come URL-encoded; after decoding, the regex captures the out_trade_no
        // value, and the notice below sends it back.
        Matcher m = Pattern.compile("\"out_trade_no\": \"(\\w+)\"").matcher(URLDecoder.decode(
                call(buyer, "api/orders/orderParam", "{\"orderid\":\"" + id + "\"}").get("payparam").getAsString(), "UTF-8"));
        assertTrue(m.find());
        // Posts a form body to the server address in the ServerAddress.PROPERTY system property,
        // bypassing the app; the amount 43.00 is the order's total (38.0 goods plus 5.0 postage,
        // going by the cart totals checked elsewhere).
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(ServerAddress.PROPERTY)
                + "/hsyp_interface8/api/orders/notify").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("trade_status=TRADE_SUCCESS&out_trade_no=" + m.group(1) + "&total_amount=43.00").getBytes("UTF-8"));
        // Opening the input stream sends the request and waits for the reply; the body is
        // discarded, and the status check below shows whether the payment took effect.
        c.getInputStream().close();
        assertEquals(1, status(buyer, id));
        return id;
    }

    /** The seeded shop's balance as the stand-in holds it. */
    private static String money() {
        // Reads shop 1 with the app's current session, even when a buyer is signed in, and returns
        // the balance as the same string the dashboard shows. IOException becomes AssertionError
        // so tests and settleUntil lambdas need not declare it.
        try {
            return call("api/merchants/detail", "{\"id\":\"1\"}").getAsJsonObject("data").get("showMoney").getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A 40×30 solid blue PNG for the image picker; the nanoTime file name keeps two calls in one
     * test from sharing a file.
     */
    private static File picture() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void dashboardAndShopInfo() {
        start(SELLER);
        open(BusinessMainActivity.class, "1");
        assertEquals("小王文房", text("title_tv_message"));
        // The dashboard's text must equal the backend's showMoney string exactly, so a formatting
        // difference also fails.
        assertEquals(money(), text("tv2"));
        host.tap("tv5");
        host.settle(1500);
        assertEquals("文房四宝", text("tv3"));
        host.type("et1", "小王文房二店");
        host.type("et4", "1390000"); // not a mobile number: the review refuses the shop
        host.tap("tv10");
        host.settle(1500);
        // Submitting only queues the request; the outcome comes later.
        assertEquals("申请已提交，请耐心等待审核", host.lastToast());
        // Lets the delayed decision land (8 s after arrival, per the comment below) before the
        // info screen is reopened to show the refusal.
        host.settle(8500);
        open(BusinessShopInfoActivity.class, "1");
        assertEquals("审核失败", text("title_tv_message"));
        assertTrue(text("tv0").endsWith("原因：联系电话有误"));
        host.type("et4", "13900000001");
        host.tap("tv10");
        // Polls with the app session until the shop's status reads 1, for up to 60 s, since the
        // delay starts only when the request arrives.
        host.settleUntil(() -> call("api/merchants/detail", "{\"id\":\"1\"}").getAsJsonObject("data").get("status").getAsInt() == 1,
                60000); // the review ends 8 s after the request reaches the stand-in
        open(BusinessMainActivity.class, "1");
        // The renamed title and the presence of a 商品管理 entry show that the second submission was
        // accepted.
        assertEquals("小王文房二店", text("title_tv_message"));
        assertNotNull(host.find("商品管理"));
    }

    @Test
    public void merchantGoods() throws IOException {
        start(SELLER);
        open(BusinessMainActivity.class, "1");
        host.tap("iv1");
        host.settle(1500);
        host.tap("上架"); // the good off the shelf
        host.settle(1500);
        // After the shelf tap, querytype 1 must list 3 of shop 1's goods; the count rests on the
        // seed data.
        assertEquals(3, call("api/mGoods/list", "{\"merchantsid\":\"1\",\"querytype\":\"1\"}").getAsJsonArray("data").size());
        host.tap("添加商品");
        host.settle(1500);
        // An empty form is refused at its first missing field, the title.
        host.tap("tv10");
        assertEquals("请输入商品标题", host.lastToast());
        host.type("et1", "宣笔 狼毫小楷");
        host.type("et2", "26");
        host.type("et3", "0.5");
        host.type("et4", "安徽泾县宣笔");
        host.tap("tv3");
        host.tap("确定");
        host.tap("iv1");
        host.tap("从手机相册上传");
        host.pick(picture());
        host.settle(1000);
        // Index 2 is the second iv1 slot; two pictures are picked, yet the final check expects one
        // image URL.
        host.tap("iv1", 2);
        host.pick(picture());
        host.settle(1000);
        host.tap("新品");
        host.tap("tv10");
        host.settle(2000);
        // A stock of 0.5 passes the form but is refused after the upload; 2 then succeeds.
        assertEquals("库存有误", host.lastToast());
        host.type("et3", "2");
        host.tap("tv10");
        host.settle(2000);
        assertEquals("上传成功~", host.lastToast());
        // With querytype empty the newest good heads the list; this waits up to 60 s until its
        // status is no longer 0, and the lines after it expect 1.
        host.settleUntil(() -> call("api/mGoods/list", "{\"merchantsid\":\"1\",\"querytype\":\"\"}").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("status").getAsInt() != 0, 60000);
        JsonObject good = call("api/mGoods/list", "{\"merchantsid\":\"1\",\"querytype\":\"\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("宣笔 狼毫小楷", good.get("name").getAsString());
        assertEquals(1, good.get("status").getAsInt());
        assertEquals("新品", good.getAsJsonArray("lableList").get(0).getAsString());
        assertEquals(1, good.getAsJsonArray("imgurlList").size());
    }

    @Test
    public void cartAndOrder() throws IOException {
        start("13800000000");
        open(BusinessGoodsDetailActivity.class, "2"); // stock 5
        host.tap("加入购物车");
        host.settle(1000);
        assertEquals("加入购物车成功", host.lastToast());
        host.tap("购物车");
        host.settle(1500);
        assertTrue(host.top() instanceof ShopCarActivity);
        // Five plus taps try to raise quantity 1 to 6; the fifth is refused, so the count stays at
        // 5 and the toast is 库存不足. Waits of 1100 ms keep each tap from being taken as a double
        // tap.
        for (int i = 0; i < 5; i++) {
            host.tap("iv_cud1");
            host.settle(1100);
        }
        assertEquals("库存不足", host.lastToast());
        assertEquals("5", text("tv_numItem"));
        // One minus tap lowers it to 4; once checked, 4 × 120.0 gives 合计：480.0.
        host.tap("iv_cud2");
        host.settle(1100);
        host.tap("iv_check");
        assertEquals("合计：480.0", text("tv4"));
        host.tap("立即购买");
        host.settle(1500);
        // Submitting the order lands on the cashier page, where 485.0 is the 480.0 goods total
        // plus 5.0 postage.
        host.tap("tv3");
        host.settle(2500);
        assertEquals("收银台", text("title_tv_message"));
        assertEquals("¥485.0", text("tv2"));
        // The purchase empties the cart and takes 4 from good 2's stock of 5, leaving "1".
        JsonArray cart = call("api/shopcar/list", "{}").getAsJsonArray("data");
        assertEquals(0, cart.size());
        assertEquals("1", call("api/mGoods/detail", "{\"id\":\"2\"}").getAsJsonObject("data").get("num").getAsString());
    }

    /** Select-all on an empty cart picks no shop, so buying asks for goods. */
    @Test
    public void emptyCartAsksForGoods() throws IOException {
        // A newly created user makes sure the cart is empty whatever other tests left behind.
        start(Host.createUser(Host.newPhone(), "123456"));
        open(ShopCarActivity.class, "");
        host.tap("iv1");
        host.tap("tv3");
        assertEquals("请选择商品", host.lastToast());
    }

    /** The seeded paid order (1) is shipped by the merchant; the buyer confirms the shipped one (2). */
    @Test
    public void memberOrders() throws IOException {
        start(SELLER);
        open(BusinessMainActivity.class, "1");
        host.tap("iv2");
        host.settle(1500);
        host.tap("待发货"); // the tab: newer orders may fill the whole list
        host.settle(1500);
        // The first 发货 on the tab must belong to order 1, as the detail check below requires.
        host.tap("发货");
        // With empty courier fields, confirming is refused.
        host.tap("确定");
        assertEquals("信息不能为空", host.lastToast());
        host.type("ui_dialog_name", "顺丰速运");
        host.type("ui_dialog_number", "SF2000000002");
        host.tap("确定");
        host.settle(1500);
        JsonObject order = call("api/memberorder/detail", "{\"id\":\"1\"}").getAsJsonObject("data");
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("SF2000000002", order.get("kdcode").getAsString());
        // Read before the buyer confirms, so the credit is measured as a difference.
        String before = money();
        // After this switch, money() reads shop 1 with the buyer's session.
        host.signIn("13800000000", "123456");
        open(CustomerOrderListActivity.class, "");
        host.tap("待收货");
        host.settle(1500);
        // The first 确认收货 on the 待收货 tab is expected to be seeded order 2.
        host.tap("确认收货");
        host.tap("确定");
        host.settle(1500);
        assertEquals(4, call("api/memberorder/detail", "{\"id\":\"2\"}").getAsJsonObject("data").get("status").getAsInt());
        // Confirming receipt credits the shop 125, so a balance of X before must be X + 125 within
        // 0.001.
        assertEquals(Double.parseDouble(before) + 125, Double.parseDouble(money()), 0.001);
    }

    @Test
    public void bankCardAndWithdrawal() {
        start(SELLER);
        open(BusinessMainActivity.class, "1");
        host.tap("tv7");
        host.settle(1000);
        // A three-digit card number must be refused with 银行卡号有误.
        host.type("et2", "123");
        host.tap("保存");
        host.settle(1000);
        assertEquals("银行卡号有误", host.lastToast());
        host.type("et2", "6222020000000000002");
        // Waits 1.1 s so the second tap on 保存 is not dropped as a double tap.
        host.settle(1100);
        host.tap("保存");
        host.settle(1500);
        assertEquals("新增成功", host.lastToast());
        // Anchors both the balance shown after the refusal and the 20 deduction at the end.
        String before = money();
        host.tap("tv30");
        host.settle(1500);
        host.tap("tv5");
        host.settle(1000);
        host.type("et1", "100000"); // above the balance: refused, the page keeps the real balance
        host.tap("tv10");
        host.settle(1500);
        assertEquals("提现金额不能大于可提现金额", host.lastToast());
        // After the refusal the page still shows the unchanged balance, in the form
        // 可提现金额：<before>元.
        assertEquals("可提现金额：" + before + "元", text("tv3"));
        host.type("et1", "20");
        host.tap("tv10");
        host.settle(1500);
        assertEquals("提现成功", host.lastToast());
        // A withdrawal of 20 lowers the backend balance by exactly 20.
        assertEquals(Double.parseDouble(before) - 20, Double.parseDouble(money()), 0.001);
    }

    @Test
    public void promotion() {
        start(SELLER);
        open(BusinessMainActivity.class, "1");
        host.tap("tv6");
        host.settle(1500);
        host.tap("tv3");
        host.settle(1000);
        host.tap("tv5");
        // Submitting before a good is chosen is refused with 请先选择商品.
        assertEquals("请先选择商品", host.lastToast());
        host.tap("tv4");
        host.settle(1500);
        host.tap("湖笔 兼毫中楷");
        host.settle(1000);
        host.type("et1", "首页推荐");
        // The 1100 ms wait keeps the next tap on tv5 from being taken as a double tap.
        host.settle(1100);
        host.tap("tv5");
        host.settle(1500);
        assertEquals("创建已提交", host.lastToast());
        // Advances 8.5 s so the delayed decision on the promotion is in before the list is
        // reloaded.
        host.settle(8500);
        // Going back and opening tv6 again reloads the list, which must show the new entry as
        // 审核通过.
        host.back();
        host.tap("tv6");
        host.settle(1500);
        assertNotNull(host.find("推广名称：首页推荐"));
        assertNotNull(host.find("审核通过"));
    }

    /** The cart's total is over the checked items only; a quantity doesn't go below 1. */
    @Test
    public void cartTotalAndLowerBound() throws IOException {
        start(BUYER);
        // Adds goods 1 and 2 from their detail screens; the cart reply groups rows under a shop,
        // read below through data[0].listData.
        for (String good : new String[] {"1", "2"}) {
            open(BusinessGoodsDetailActivity.class, good);
            host.tap("加入购物车");
            host.settle(1000);
        }
        host.tap("购物车");
        host.settle(1500);
        // Minus on the first row at quantity 1 must leave it at 1.
        host.tap("iv_cud2", 1);
        host.settle(1100);
        assertEquals("1", ((TextView) host.find("tv_numItem", 1)).getText().toString());
        // Only row 2 checked totals 120.0; checking row 1 too adds 38.0 for 158.0, so unchecked
        // rows stay out of the total.
        host.tap("iv_check", 2);
        assertEquals("合计：120.0", text("tv4"));
        host.tap("iv_check", 1);
        assertEquals("合计：158.0", text("tv4"));
        // The backend also kept the first row at quantity 1.
        JsonArray rows = call("api/shopcar/list", "{}").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("listData");
        assertEquals(1, rows.get(0).getAsJsonObject().get("num").getAsInt());
        // Deletes both rows by their comma-joined ids, so later tests with BUYER don't find them
        // in the cart.
        call("api/shopcar/del", "{\"ids\":\"" + rows.get(0).getAsJsonObject().get("id").getAsString() + ","
                + rows.get(1).getAsJsonObject().get("id").getAsString() + "\"}");
    }

    /** A refund before shipping: asked and withdrawn on the buyer's screens (with its history); agreed on the
     *  merchant's, it refunds and leaves the balance; a move the order's status no longer allows fails. */
    @Test
    public void refundBeforeShipping() throws IOException {
        start(BUYER);
        // Taken while the app holds the buyer; moves made with it later still act as the buyer
        // after the app signs in as the seller.
        String buyer = UserInfo.Companion.getToken();
        String id = paidOrder(buyer);
        open(CustomerOrderListActivity.class, "");
        host.tap("湖笔 兼毫中楷"); // the newest order
        host.settle(1500);
        // tv9 opens the after-sale choices; the return-with-goods option is refused for an order
        // not yet shipped.
        host.tap("tv9");
        host.tap("我要退货退款");
        assertEquals("待发货只能选择退款哦", host.lastToast());
        host.tap("我要退款 (无需退货)");
        host.tap("tv9");
        assertEquals("请输入退款原因", host.lastToast());
        host.type("et2", "拍错了");
        host.settle(1000); // the same button again within a second is taken for a double tap
        host.tap("tv9");
        host.settle(1500);
        // 5 marks the refund request.
        assertEquals(5, status(buyer, id));
        host.tap("湖笔 兼毫中楷");
        host.settle(1500);
        host.tap("tv25");
        host.settle(1500);
        assertNotNull(host.find("退款原因：拍错了"));
        host.back();
        // tv12 withdraws the request, so the order goes back to paid (1).
        host.tap("tv12");
        host.settle(1500);
        assertEquals("取消成功", host.lastToast());
        assertEquals(1, status(buyer, id));
        // The buyer asks again over the API so the merchant has a request to answer.
        assertEquals("成功", move(buyer, id, "3", ",\"tkinfo\":\"拍错了\""));
        String before = money();
        host.signIn(SELLER, "123456");
        open(BusinessMainActivity.class, "1");
        host.tap("iv3");
        host.settle(1500);
        host.tap("湖笔 兼毫中楷");
        host.settle(1500);
        move(buyer, id, "12", ""); // the buyer withdraws while the merchant looks
        host.tap("同意退款");
        host.tap("确定");
        host.settle(1500);
        // The merchant's screen still shows the earlier request, so agreeing fails once the buyer
        // has withdrawn it.
        assertEquals("订单状态已变化", host.lastToast());
        // The buyer asks again; going back and reopening the order loads the current state, so
        // agreeing now succeeds.
        move(buyer, id, "3", ",\"tkinfo\":\"拍错了\"");
        host.back();
        host.tap("湖笔 兼毫中楷");
        host.settle(1500);
        host.tap("同意退款");
        host.tap("确定");
        host.settle(1500);
        // 10 is refunded, and the balance must match the value read before.
        assertEquals(10, status(buyer, id));
        assertEquals(before, money());
    }

    /** A return after receipt: asked on the buyer's screens, agreed and the goods' receipt confirmed on the
     *  merchant's, which refunds and takes the amount back from the balance; each side moves only its own steps. */
    @Test
    public void returnAfterReceipt() throws IOException {
        start(BUYER);
        String buyer = UserInfo.Companion.getToken();
        String seller = token(SELLER);
        String id = paidOrder(buyer);
        // Shipping (type 0) is the merchant's move, so the buyer is refused; the seller's token
        // then ships the order.
        assertEquals("订单状态已变化", move(buyer, id, "0", ",\"kdname\":\"顺丰速运\",\"kdcode\":\"SF1\""));
        move(seller, id, "0", ",\"kdname\":\"顺丰速运\",\"kdcode\":\"SF1\"");
        // Type 1 confirms receipt; the balance is read after it, so only the return's deduction is
        // measured.
        move(buyer, id, "1", "");
        String before = money();
        open(CustomerOrderListActivity.class, "");
        host.tap("湖笔 兼毫中楷");
        host.settle(1500);
        host.tap("申请售后");
        host.tap("我要退货退款");
        host.type("et2", "笔头开叉");
        host.tap("tv9");
        host.settle(1500);
        // 6 marks the return request, and the buyer can't apply type 11 to it.
        assertEquals(6, status(buyer, id));
        assertEquals("订单状态已变化", move(buyer, id, "11", ""));
        host.signIn(SELLER, "123456");
        open(BusinessMainActivity.class, "1");
        host.tap("iv3");
        host.settle(1500);
        host.tap("湖笔 兼毫中楷");
        host.settle(1500);
        host.tap("同意退货");
        host.tap("确定");
        // Agreeing with an empty message field is refused before anything is sent.
        assertEquals("信息不能为空", host.lastToast());
        host.type("ui_dialog_name", "请寄回店铺地址");
        host.tap("确定");
        host.settle(1500);
        assertEquals(12, status(buyer, id)); // the app's sign-in ended the seller's other session
        assertEquals("请寄回店铺地址", call(buyer, "api/memberorder/detail", "{\"id\":\"" + id + "\"}")
                .getAsJsonObject("data").get("tkinfo").getAsString());
        // Type 7 needs the courier name and code; without them the reply asks for them.
        assertEquals("请填写快递信息", move(buyer, id, "7", ""));
        move(buyer, id, "7", ",\"thkdname\":\"EMS\",\"thkdcode\":\"E1\"");
        host.tap("湖笔 兼毫中楷");
        host.settle(1500);
        host.tap("确认退货");
        host.tap("确定");
        host.settle(1500);
        // Confirming the goods came back gives 11 and takes the order's 43 out of the balance.
        assertEquals(11, status(buyer, id));
        assertEquals(Double.parseDouble(before) - 43, Double.parseDouble(money()), 0.001);
    }

    /** The merchant refuses a refund and a return on its screens; a refused request can't be withdrawn. */
    @Test
    public void refusedRequests() throws IOException {
        start(SELLER);
        String buyer = token(BUYER);
        // Here the app holds the seller, and the buyer acts only through an API token.
        String seller = UserInfo.Companion.getToken();
        String refund = paidOrder(buyer);
        // Type 3 with tkinfo asks for a refund on the unshipped order.
        move(buyer, refund, "3", ",\"tkinfo\":\"不要了\"");
        String ret = paidOrder(buyer);
        move(seller, ret, "0", ",\"kdname\":\"顺丰速运\",\"kdcode\":\"SF2\"");
        // The second order is shipped by the seller, then the buyer asks for a return with type 5.
        move(buyer, ret, "5", ",\"tkinfo\":\"不喜欢\"");
        open(BusinessMainActivity.class, "1");
        host.tap("iv3");
        host.settle(1500);
        host.tap("湖笔 兼毫中楷"); // the return, newest
        host.settle(1500);
        host.tap("拒绝退货");
        host.tap("确定");
        host.settle(1500);
        // Index 2 picks the second row with this title, the older refund order.
        host.tap("湖笔 兼毫中楷", 2);
        host.settle(1500);
        host.tap("拒绝退款");
        host.tap("确定");
        host.settle(1500);
        // 9 and 8 are the refused return and the refused refund.
        assertEquals(9, status(seller, ret));
        assertEquals(8, status(seller, refund));
        // Withdrawing (type 12) a refused refund is rejected.
        assertEquals("订单状态已变化", move(buyer, refund, "12", ""));
    }
}
