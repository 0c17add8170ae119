package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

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

/** Merchants' shops of an earlier version (view/business, view/customer), started as the host starts them. */
public class BusinessTest extends AppTest {
    private static final String SELLER = "13900000000";
    private final Host host = new Host();

    private void start(String phone) {
        host.startHome();
        host.signIn(phone, "123456");
    }

    private void open(Class<? extends android.app.Activity> cls, String id) {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id));
        host.settle(1500);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** A call to the stand-in with the app's own session. */
    private static JsonObject call(String path, String param) throws IOException {
        return Host.post(path, "{\"token\":\"" + UserInfo.Companion.getToken() + "\",\"param\":" + param + "}");
    }

    /** The seeded shop's balance as the stand-in holds it. */
    private static String money() {
        try {
            return call("api/merchants/detail", "{\"id\":\"1\"}").getAsJsonObject("data").get("showMoney").getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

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
        assertEquals(money(), text("tv2"));
        host.tap("tv5");
        host.settle(1500);
        assertEquals("文房四宝", text("tv3"));
        host.type("et1", "小王文房二店");
        host.type("et4", "1390000"); // not a mobile number: the review refuses the shop
        host.tap("tv10");
        host.settle(1500);
        assertEquals("申请已提交，请耐心等待审核", host.lastToast());
        host.settle(8500);
        open(BusinessShopInfoActivity.class, "1");
        assertEquals("审核失败", text("title_tv_message"));
        assertTrue(text("tv0").endsWith("原因：联系电话有误"));
        host.type("et4", "13900000001");
        host.tap("tv10");
        host.settle(8500);
        open(BusinessMainActivity.class, "1");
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
        assertEquals(3, call("api/mGoods/list", "{\"merchantsid\":\"1\",\"querytype\":\"1\"}").getAsJsonArray("data").size());
        host.tap("添加商品");
        host.settle(1500);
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
        host.tap("iv1", 2);
        host.pick(picture());
        host.settle(1000);
        host.tap("新品");
        host.tap("tv10");
        host.settle(2000);
        assertEquals("库存有误", host.lastToast());
        host.type("et3", "2");
        host.tap("tv10");
        host.settle(2000);
        assertEquals("上传成功~", host.lastToast());
        host.settle(7000);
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
        for (int i = 0; i < 5; i++) {
            host.tap("iv_cud1");
            host.settle(1100);
        }
        assertEquals("库存不足", host.lastToast());
        assertEquals("5", text("tv_numItem"));
        host.tap("iv_cud2");
        host.settle(1100);
        host.tap("iv_check");
        assertEquals("合计：480.0", text("tv4"));
        host.tap("立即购买");
        host.settle(1500);
        host.tap("tv3");
        host.settle(2500);
        assertEquals("收银台", text("title_tv_message"));
        assertEquals("¥485.0", text("tv2"));
        JsonArray cart = call("api/shopcar/list", "{}").getAsJsonArray("data");
        assertEquals(0, cart.size());
        assertEquals("1", call("api/mGoods/detail", "{\"id\":\"2\"}").getAsJsonObject("data").get("num").getAsString());
    }

    /** The seeded paid order (1) is shipped by the merchant; the buyer confirms the shipped one (2). */
    @Test
    public void memberOrders() throws IOException {
        start(SELLER);
        open(BusinessMainActivity.class, "1");
        host.tap("iv2");
        host.settle(1500);
        host.tap("发货");
        host.tap("确定");
        assertEquals("信息不能为空", host.lastToast());
        host.type("ui_dialog_name", "顺丰速运");
        host.type("ui_dialog_number", "SF2000000002");
        host.tap("确定");
        host.settle(1500);
        JsonObject order = call("api/memberorder/detail", "{\"id\":\"1\"}").getAsJsonObject("data");
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("SF2000000002", order.get("kdcode").getAsString());
        String before = money();
        host.signIn("13800000000", "123456");
        open(CustomerOrderListActivity.class, "");
        host.tap("确认收货");
        host.tap("确定");
        host.settle(1500);
        assertEquals(4, call("api/memberorder/detail", "{\"id\":\"2\"}").getAsJsonObject("data").get("status").getAsInt());
        assertEquals(Double.parseDouble(before) + 125, Double.parseDouble(money()), 0.001);
    }

    @Test
    public void bankCardAndWithdrawal() {
        start(SELLER);
        open(BusinessMainActivity.class, "1");
        host.tap("tv7");
        host.settle(1000);
        host.type("et2", "123");
        host.tap("保存");
        host.settle(1000);
        assertEquals("银行卡号有误", host.lastToast());
        host.type("et2", "6222020000000000002");
        host.settle(1100);
        host.tap("保存");
        host.settle(1500);
        assertEquals("新增成功", host.lastToast());
        String before = money();
        host.tap("tv30");
        host.settle(1500);
        host.tap("tv5");
        host.settle(1000);
        host.type("et1", "20");
        host.tap("tv10");
        host.settle(1500);
        assertEquals("提现成功", host.lastToast());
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
        assertEquals("请先选择商品", host.lastToast());
        host.tap("tv4");
        host.settle(1500);
        host.tap("湖笔 兼毫中楷");
        host.settle(1000);
        host.type("et1", "首页推荐");
        host.settle(1100);
        host.tap("tv5");
        host.settle(1500);
        assertEquals("创建已提交", host.lastToast());
        host.settle(8500);
        host.back();
        host.tap("tv6");
        host.settle(1500);
        assertNotNull(host.find("推广名称：首页推荐"));
        assertNotNull(host.find("审核通过"));
    }
}
