package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evlavik.hsyp.view.business.BusinessMainActivity;
import com.evlavik.hsyp.view.business.BusinessShopInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void dashboardAndShopInfo() {
        start(SELLER);
        open(BusinessMainActivity.class, "1");
        assertEquals("小王文房", text("title_tv_message"));
        assertEquals("120.00", text("tv2"));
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
}
