/*
 * Covers shipping addresses and the messages tabs. Each test signs in through the UI with password
 * 123456, acts on the screens, then checks both what is shown and what the backend stored, through
 * serverData. A screen can hold hidden fragments with duplicate ids, and pickers open in their own
 * roots. So the helpers search every root, filter views by isShown, or climb up to a list row,
 * instead of trusting a single lookup.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.news.ui.activity.HomeActivity;
import com.evlavik.hsyp.view.mine.AddressEditActivity;
import com.evlavik.hsyp.view.notice.NoticeDetailActivity;
import com.evlavik.hsyp.view.notice.NoticeFragment;
import com.evlavik.hsyp.view.order.AddressListActivity;
import com.evlavik.hsyp.view.order.OrderFragment;
import com.evlavik.hsyp.view.portal.NoticeListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Shipping addresses (list, add, edit) and the messages tab (announcements, order notifications). */
public class AddressNoticeTest extends AppTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own Host.
     */
    private final Host host = new Host();

    /** Splash → Home; the tab's login gate opens the login screen, the user signs in and opens the tab. */
    private void startSignedIn(String phone, String tab) {
        host.startHome();
        // The first tap hits the login gate. After logIn returns to Home, the tab has to be tapped
        // again to actually open it.
        host.tap(tab);
        host.logIn(phone, "123456");
        assertTrue(host.top() instanceof HomeActivity);
        host.tap(tab);
        host.settle(1000);
    }

    /** Posts to the backend with the signed-in user's token; returns the reply's data. */
    private static JsonElement serverData(String path) throws IOException {
        // The token is spliced into the JSON as it is. Only the reply's data is returned, so its
        // code and message go unchecked here.
        return Host.post(path, "{\"token\":\"" + UserInfo.Companion.getToken() + "\"}").get("data");
    }

    /** The text of the shown view with that id (a screen may hold hidden fragments with the same ids). */
    private String text(String id) {
        // The id name is looked up at runtime; an unknown name gives 0, which matches no view and
        // ends in the AssertionError below.
        int res = host.top().getResources().getIdentifier(id, "id", host.top().getPackageName());
        List<TextView> views = new ArrayList<>();
        // Every root from host.roots() is searched, not just the activity's, so text inside
        // dialogs is found too.
        for (View root : host.roots()) {
            collect(root, TextView.class, views);
        }
        for (TextView v : views) {
            // isShown needs the view and all its ancestors to be visible, which skips the copies
            // inside hidden fragments. The first shown match wins.
            if (v.getId() == res && v.isShown()) {
                return v.getText().toString();
            }
        }
        throw new AssertionError("no shown view " + id);
    }

    /** Opens the area picker and turns its wheels to the given positions, as a user would, then confirms. */
    private void pickArea(int province, int city, int district) {
        host.tap("et3");
        List<NumberPicker> wheels = new ArrayList<>();
        // The last root is taken, on the expectation that the picker opened by the tap is there.
        collect(host.roots().get(host.roots().size() - 1), NumberPicker.class, wheels);
        // The three wheels are province, city and district, in tree order.
        assertEquals(3, wheels.size());
        int[] to = {province, city, district};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            // Changing the value this way doesn't notify the wheel's listener, so the test calls
            // the registered listener itself, as a user's scroll would.
            wheel.setValue(to[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, to[i]);
        }
        host.tap("确定");
    }

    private static <T> void collect(View view, Class<T> type, List<T> into) {
        // Once a view matches, the walk doesn't descend into it, so matches nested inside a match
        // are never collected.
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /** The row of a list that shows this text. */
    private View rowOf(String title) {
        View v = host.find(title);
        assertNotNull("row " + title, v);
        // Climbs until it reaches a direct child of the RecyclerView. If the text isn't inside a
        // list, the climb reaches a parent that isn't a View and the cast fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void addressesAreAddedListedAndEdited() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        startSignedIn(phone, "tagMy");
        // The "My" tab asks a user without an address to add one.
        assertNotNull(host.find("依平台要求，会员必须填写收货地址"));
        host.tap("去完善");
        assertTrue(host.top() instanceof AddressEditActivity);
        assertEquals("新增收货地址", text("title_tv_message"));
        host.type("et1", "张三");
        host.type("et2", "13800001234");
        // Positions 2, 1 and 1 select 广东省深圳市南山区, which the server stores as area id 440305.
        pickArea(2, 1, 1);
        assertEquals("广东省深圳市南山区", text("et3").trim());
        host.type("et4", "科技园1号");
        host.tap("tv8");
        host.settle(1000);
        assertEquals("收货地址修改(新增)成功", host.lastToast());
        // Saving from the prompt returns to Home, not to an address list.
        assertTrue(host.top() instanceof HomeActivity);
        JsonArray stored = serverData("api/addr/list").getAsJsonArray();
        assertEquals(1, stored.size());
        assertEquals("440305", stored.get(0).getAsJsonObject().get("areaid").getAsString());
        assertEquals(1, serverData("api/user/detail").getAsJsonObject().get("addrNum").getAsInt());

        // Now the function opens the list, which shows the default address.
        host.tap("收货地址");
        host.settle(1000);
        assertTrue(host.top() instanceof AddressListActivity);
        assertEquals("张三  13800001234", text("tv4"));
        assertEquals("广东省深圳市南山区科技园1号", text("tv3"));

        host.tap("编辑");
        assertEquals("编辑收货地址", text("title_tv_message"));
        assertEquals("张三", text("et1"));
        host.type("et4", "科技园2号");
        host.tap("tv8");
        host.settle(1000);
        // Only the street was edited, and the list shows the new full address straight after
        // saving.
        assertEquals("广东省深圳市南山区科技园2号", text("tv3"));

        host.settle(1100); // the screen drops a second opening of the form within 1.5 s
        host.tap("新增收货地址");
        host.type("et1", "李四");
        host.type("et2", "13900002222");
        pickArea(0, 0, 3);
        host.type("et4", "中关村大街1号");
        host.tap("iv1"); // 设为默认地址
        host.tap("tv8");
        host.settle(1000);
        assertEquals("李四  13900002222", text("tv4"));
        assertEquals("北京市北京市海淀区中关村大街1号", text("tv3"));
        stored = serverData("api/addr/list").getAsJsonArray();
        assertEquals(2, stored.size());
        // The edited first address is now at index 1 on the server.
        assertEquals("科技园2号", stored.get(1).getAsJsonObject().get("addr").getAsString());
        assertEquals(2, serverData("api/user/detail").getAsJsonObject().get("addrNum").getAsInt());

        // A third address, saved with a double tap and the default switch left off.
        host.settle(1100);
        host.tap("新增收货地址");
        host.type("et1", "王五");
        host.type("et2", "13900003333");
        pickArea(0, 0, 3);
        host.type("et4", "中关村大街2号");
        View save = host.find("tv8");
        // Two clicks in a row without waiting. The count of 3 afterwards shows that only one save
        // reached the server, and the list still shows 李四 because this address wasn't made
        // default.
        save.performClick();
        save.performClick();
        host.settle(1000);
        assertEquals(3, serverData("api/addr/list").getAsJsonArray().size());
        assertEquals("李四  13900002222", text("tv4"));
    }

    @Test
    public void addressFormChecksEachFieldAndShowsTheServersRefusal() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        startSignedIn(phone, "tagMy");
        host.tap("去完善");
        // Each step names the toast expected when saving with that field still empty, then fills
        // the field. The checks are therefore met in order: name, phone, area, street.
        String[][] steps = {{"请输入收货人姓名", "et1", "王五"}, {"请输入收货人手机号码", "et2", "12345"},
                {"请选择省市区", null, null}, {"请输入详细地址", "et4", "人民路8号"}};
        for (String[] step : steps) {
            host.settle(1100); // the form drops a second tap on the same button within a second
            host.tap("tv8");
            assertEquals(step[0], host.lastToast());
            if (step[1] != null) {
                host.type(step[1], step[2]);
            } else {
                // The area has no text field, so a null step means picking from the wheels
                // instead.
                pickArea(4, 0, 0);
            }
        }
        host.settle(1100);
        host.tap("tv8");
        host.settle(500);
        // The short phone 12345 got past the empty-field checks and is refused only now, after a
        // wait. The empty list on the server shows that nothing was saved.
        assertEquals("请输入正确的手机号码", host.lastToast());
        assertTrue(host.top() instanceof AddressEditActivity);
        assertEquals(0, serverData("api/addr/list").getAsJsonArray().size());
    }

    @Test
    public void messagesTabListsAnnouncementsMarksThemReadAndHasNoOrderNotices() throws Exception {
        String phone = Host.createUser(Host.newPhone(), "123456");
        startSignedIn(phone, "tagTask");
        assertNotNull(host.find("平台上线公告"));
        assertNotNull(host.find("五一假期发货安排"));
        // A notice that hasn't been opened shows the is_new marker on its row.
        assertEquals(View.VISIBLE, rowOf("收货地址完善提醒").findViewById(R.id.is_new).getVisibility());

        host.tap("收货地址完善提醒");
        host.settle(500);
        assertTrue(host.top() instanceof NoticeDetailActivity);
        assertEquals("收货地址完善提醒", text("tv1"));
        assertEquals("发布时间：2024-04-15 10:30:00", text("tv2"));
        assertTrue(text("tv3").contains("会员须填写收货地址"));
        host.back();
        assertTrue(host.top() instanceof HomeActivity);
        // Opening the detail clears that row's marker, while a notice that hasn't been opened
        // keeps its own.
        assertEquals(View.GONE, rowOf("收货地址完善提醒").findViewById(R.id.is_new).getVisibility());
        assertEquals(View.VISIBLE, rowOf("平台上线公告").findViewById(R.id.is_new).getVisibility());
        // readCount is "2" here and "1" after a second notice is opened later, so it drops by one
        // for each notice read.
        assertEquals("2", serverData("api/notice/readCount").getAsString());

        // Order notifications: none until the user has orders, so the page shows its empty state.
        host.tap("订单");
        host.settle(500);
        // The order notices page is a NoticeFragment inside OrderFragment's child manager, so both
        // levels are searched, and the last match wins.
        NoticeFragment orders = null;
        for (Fragment f : ((HomeActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof NoticeFragment) {
                        orders = (NoticeFragment) page;
                    }
                }
            }
        }
        assertNotNull(orders);
        RecyclerView list = orders.requireView().findViewById(R.id.recycler_view);
        // A single child that has item_no_iv but no tv_title is the empty-state row, not a notice.
        assertEquals(1, list.getChildCount());
        assertNotNull(list.getChildAt(0).findViewById(R.id.item_no_iv));
        assertNull(list.getChildAt(0).findViewById(R.id.tv_title));

        // The announcement list of the portal shows the same read flags.
        host.tap("tagHome");
        host.tap("书画盲盒");
        host.settle(1000);
        host.tap("公告");
        host.settle(1000);
        assertTrue(host.top() instanceof NoticeListActivity);
        // Here tv_status marks an unread notice, and the one opened in the tab already shows as
        // read.
        assertEquals(View.GONE, rowOf("收货地址完善提醒").findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.VISIBLE, rowOf("五一假期发货安排").findViewById(R.id.tv_status).getVisibility());
        host.tap("五一假期发货安排");
        host.settle(500);
        assertEquals("五一假期发货安排", text("tv1"));
        assertEquals("1", serverData("api/notice/readCount").getAsString());
    }
}
