/*
 * Covers daily sign-in with its gifts and goods, buying and searching premium numbers, the in-app
 * web pages and the home tab's routes. Each test drives the app on a per-test Host and checks the
 * results with direct backend calls. start opens home, dismisses the permission dialog when it
 * appears and signs a user in. token, call and money reach the API as any user. notifyPaid posts
 * the payment notice the backend waits for, since the in-app payment SDK completes nothing under
 * test. url and webView find the address the topmost visible web view loaded last, and balance
 * checks compare money read before and after each step.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavik.common.SharedPreferencesUtils;
import com.evlavik.common.utils.http.ServerAddress;
import com.evlavik.hsyp.flea.ui.activity.*;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.news.ui.activity.HomeActivity;
import com.evlavik.hsyp.utils.LaunchUtilKt;
import com.evlavik.hsyp.view.portal.PortalActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Daily sign-in, its gifts and goods, premium numbers, the in-app web pages and the home tab's routes. */
public class SignTest extends AppTest {
    /**
     * The seeded demo account, used where a test needs an existing balance or a second user.
     */
    private static final String DEMO = "13800000000";
    private static final String SELLER = "13900000000"; // seeded with the six days before today signed
    private final Host host = new Host();

    private static String token(String phone) throws IOException {
        return Host.post("api/user/login", "{\"param\":{\"phone\":\"" + phone + "\",\"loginpassword\":\"123456\"}}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    private static JsonObject call(String token, String path, String param) throws IOException {
        return Host.post(path, "{\"token\":\"" + token + "\",\"param\":" + param + "}");
    }

    /**
     * The balance field that both sign-in rewards and UC point spending change in these tests.
     */
    private static int money(String token) throws IOException {
        return call(token, "api/user/detail", "{}").getAsJsonObject("data").get("money").getAsInt();
    }

    /** Alipay's asynchronous payment notice for the order an order string names; returns the reply text. */
    private static String notifyPaid(String orderstring) throws IOException {
        // The order string is URL-decoded first; the regex then takes the trade number and total
        // amount from its JSON-like body, and the test fails showing the whole string if they are
        // missing.
        Matcher m = Pattern.compile("\"out_trade_no\": \"(\\w+)\", \"total_amount\": \"([\\d.]+)\"")
                .matcher(URLDecoder.decode(orderstring, "UTF-8"));
        assertTrue(orderstring, m.find());
        // Posts a form-encoded body straight to the notify endpoint under the configured server
        // address.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(ServerAddress.PROPERTY)
                + "/hsyp_interface8/api/sign/notify").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("trade_status=TRADE_SUCCESS&out_trade_no=" + m.group(1) + "&total_amount=" + m.group(2))
                .getBytes("UTF-8"));
        // Reads a single chunk of at most 64 chars, enough for a short reply such as "success".
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            char[] buf = new char[64];
            return new String(buf, 0, in.read(buf));
        }
    }

    private void start(String phone) {
        host.startHome();
        // The permission explanation may or may not be shown, so it is dismissed only when found.
        if (host.find("negativeBtn") != null) {
            host.tap("negativeBtn"); // the permission explanation dialog
        }
        host.signIn(phone, "123456");
    }

    private void open(Runnable launch) {
        launch.run();
        // Every launch through open is followed by the same 1500 ms settle.
        host.settle(1500);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private int count(String id) {
        return ((RecyclerView) host.find(id)).getAdapter().getItemCount();
    }

    /** The address the shown web view loaded last. */
    private String url() {
        // Roots are scanned from last to first, so a web view in the top window wins over one
        // underneath.
        for (int i = host.roots().size() - 1; i >= 0; i--) {
            WebView web = webView(host.roots().get(i));
            if (web != null) {
                return shadowOf(web).getLastLoadedUrl();
            }
        }
        return null;
    }

    private static WebView webView(View view) {
        // Only a shown WebView counts, so pages hidden on other tabs are skipped; children are
        // searched depth first.
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dailySignInOncePerDay() throws IOException {
        start(Host.createUser(Host.newPhone(), "123456"));
        host.tap("tagMy");
        host.tap("mSignTv");
        host.settle(1500);
        assertTrue(host.top() instanceof SignActivity);
        assertEquals(2, ((Banner<?, ?>) host.find("mSignBanner")).getRealCount()); // address 9
        assertEquals(7, count("mSignRv"));
        assertEquals("a page of the activity's size", 10, count("mGoodsRv"));
        assertTrue(shadowOf((WebView) host.find("mSignWv")).getLastLoadDataWithBaseURL().data.contains("签到规则"));
        host.tap("mSighIv");
        host.settle(1000);
        // The first sign-in of a fresh user pays 5, so the balance afterwards is exactly 5.
        assertEquals("恭喜您签到成功，UC + 5", host.lastToast());
        host.tap("mSighIv");
        host.settle(1000);
        assertEquals("今天已签到，明天再来吧", host.lastToast());
        JsonObject index = call(UserInfo.Companion.getToken(), "api/sign/index", "{}").getAsJsonObject("data");
        // mangheday counts the days signed so far: 1 after today's sign-in.
        assertEquals(1, index.get("mangheday").getAsInt());
        assertEquals(1, index.getAsJsonArray("signlist").size());
        assertEquals(5, money(UserInfo.Companion.getToken()));
    }

    @Test
    public void theSeventhDayEarnsAGiftClaimedOnce() throws IOException {
        start(SELLER);
        host.startHome(); // the next start, signed in: the home tab's sign-in prompt
        if (host.find("negativeBtn") != null) {
            host.tap("negativeBtn");
        }
        // Six seeded days before today, so this sign-in is the seventh.
        assertEquals(6, call(UserInfo.Companion.getToken(), "api/sign/index", "{}").getAsJsonObject("data")
                .get("mangheday").getAsInt());
        host.tap("dialogGoSignTv");
        host.settle(1000);
        // The seventh day pays 20 instead of 5.
        assertEquals("恭喜您签到成功，UC + 20", host.lastToast());
        host.tap("dialogCloseIv");
        host.settle(1500);
        assertTrue(host.top() instanceof SignActivity);
        assertEquals(3, count("mGiftRv"));
        host.tap("sSignCoverIv", 2);
        host.tap("mChoiceBtn");
        host.settle(1000);
        assertEquals("领取成功", host.lastToast());
        // Claiming again through the API is refused with the already-claimed message.
        JsonObject again = call(UserInfo.Companion.getToken(), "api/sign/getgift", "{\"id\":\"1\"}");
        assertEquals("礼品已领取", again.get("msg").getAsString());
        assertEquals(7, call(UserInfo.Companion.getToken(), "api/sign/index", "{}").getAsJsonObject("data")
                .get("mangheday").getAsInt());
    }

    @Test
    public void aSignInGoodCostsCashAndUcPoints() throws IOException {
        start(DEMO);
        int before = money(UserInfo.Companion.getToken());
        open(() -> LaunchUtilKt.startSignGoodsDetailsActivity("1"));
        assertEquals("¥101.00", text("mPriceTv")); // 120 × 0.8 + 5
        assertEquals("8.0折", text("mDazheTv"));
        host.tap("mOldPriceBuyTv");
        host.settle(1000);
        assertTrue(host.top() instanceof ConfirmOrderActivity);
        // The pay price drops the 5: 120 × 0.8 = 96 cash plus 50 UC points.
        assertEquals("¥96.00 + 50UC豆", text("mPayPriceTv"));
        host.tap("mConfirmOrderTv");
        host.settle(1500);
        assertEquals("订单创建成功", host.lastToast()); // then the Alipay SDK completes nothing
        // Creating the order alone takes no UC points.
        assertEquals(before, money(UserInfo.Companion.getToken()));
        host.back();
        host.back();
        open(() -> LaunchUtilKt.startSignGoodsDetailsActivity("3")); // 600 UC points, more than the user holds
        host.tap("mOldPriceBuyTv");
        host.settle(1000);
        host.tap("mConfirmOrderTv");
        host.settle(1500);
        assertTrue(host.lastToast(), host.lastToast().startsWith("UC豆不足"));

        // paid: the UC points go
        String token = UserInfo.Companion.getToken();
        // Address fields the order endpoint needs, written straight into the param JSON.
        String address = "\"buyername\":\"张三\",\"buyerphone\":\"" + DEMO + "\",\"address\":\"北京市\",\"addressdetail\":\"1号\"";
        String id = call(token, "api/sign/order/add", "{\"goodsid\":\"1\",\"paytype\":\"0\"," + address + "}")
                .getAsJsonObject("data").get("id").getAsString();
        String pay = call(token, "api/sign/alipay", "{\"id\":\"" + id + "\"}").getAsJsonObject("data").get("orderstring").getAsString();
        // Only once the notice reports the order paid do its 50 UC points leave the balance.
        assertEquals("success", notifyPaid(pay));
        assertEquals(before - 50, money(token));
        // A second payment request for an order already paid is refused.
        assertEquals("订单已支付", call(token, "api/sign/alipay", "{\"id\":\"" + id + "\"}").get("msg").getAsString());
    }

    @Test
    public void premiumNumbersAndATakenNumber() throws IOException {
        start(Host.createUser(Host.newPhone(), "123456"));
        host.tap("tagMy");
        host.tap("mUpdateAccountIv");
        host.settle(1500);
        assertTrue(host.top() instanceof LiangHaoActivity);
        assertEquals("豹子号", text("mClassifyTopTv"));
        assertEquals("ABAB", text("mClassifyHaoTv"));
        assertEquals(4, count("mTopRv"));
        String first = text("sLHNumberTv");
        host.tap("mCheckMoreTopIv"); // 换一批
        host.settle(1000);
        // The refresh must replace the first number shown.
        assertNotEquals(first, text("sLHNumberTv"));
        host.tap("mLianghaoquanyiIv");
        assertTrue(shadowOf((WebView) host.find("dialogRoleWv")).getLastLoadDataWithBaseURL().data.contains("靓号签约协议"));
        host.tap("box_root");
        host.tap("顺子号");
        assertEquals("顺子号", text("mClassifyTopTv"));
        String number = text("sLHNumberTv");
        host.tap("sLHNumberTv");
        // The chosen number's price as shown in the buy dialog.
        assertEquals("580.00", text("dialogPriceTv"));
        host.tap("dialogBuyOldPriceIv"); // price plus 600 UC points: this user has none
        host.settle(1000);
        assertTrue(host.lastToast(), host.lastToast().startsWith("UC豆不足"));
        host.tap("dialogBuyNewPriceIv");
        host.settle(2000);
        assertEquals("支付失败", host.lastToast()); // the order is made; the Alipay SDK completes nothing

        String other = token(DEMO);
        // As soon as an order exists, even unpaid, another user is refused the number.
        assertEquals("该靓号已被他人下单", call(other, "api/liang/buy", "{\"id\":\"" + number + "\",\"paytype\":\"0\"}").get("msg").getAsString());
        String mine = UserInfo.Companion.getToken();
        assertEquals("success", notifyPaid(call(mine, "api/liang/buy", "{\"id\":\"" + number + "\",\"paytype\":\"0\"}")
                .getAsJsonObject("data").get("orderstring").getAsString()));
        // Paying through the notice raises the buyer's lianglevel to "top"; after that, others get
        // the already-bought message.
        assertEquals("top", call(mine, "api/user/detail", "{}").getAsJsonObject("data").get("lianglevel").getAsString());
        assertEquals("该靓号已被购买", call(other, "api/liang/buy", "{\"id\":\"" + number + "\",\"paytype\":\"0\"}").get("msg").getAsString());
    }

    @Test
    public void searchKeepsTenKeywordsNewestFirst() throws IOException {
        start(Host.createUser(Host.newPhone(), "123456"));
        // Eleven searches, "10" to "19" and then "88"; the history keeps the ten newest first, so
        // "10" drops out, as the expected list shows.
        for (int i = 0; i <= 10; i++) {
            open(() -> host.launch(LiangHaoSearchActivity.class));
            // The empty-keyword check runs only on the first search screen.
            if (i == 0) {
                host.tap("mSearchTv");
                assertEquals("请输入关键词", host.lastToast());
            }
            host.type("mSearchEt", i == 10 ? "88" : "1" + i);
            host.tap("mSearchTv");
            host.settle(1000);
            assertTrue(host.top() instanceof LianghaoSearchResultActivity);
        }
        // The result screen shows the keyword it searched for in mSearchTv.
        assertEquals("88", text("mSearchTv"));
        RecyclerView results = (RecyclerView) host.find("mGoodNumberRv");
        assertTrue(results.getAdapter().getItemCount() > 0);
        // Only attached children are checked, and each number shown must contain the keyword.
        for (int i = 0; i < results.getChildCount(); i++) {
            assertTrue(((TextView) results.getChildAt(i).findViewById(R.id.sLHNumberTv)).getText().toString().contains("88"));
        }
        // The history is stored in shared preferences as a JSON array string.
        String history = (String) SharedPreferencesUtils.getData("lianghaoSearchHistory", "");
        assertEquals("[\"88\",\"19\",\"18\",\"17\",\"16\",\"15\",\"14\",\"13\",\"12\",\"11\"]", history);
        host.tap("sLHNumberTv");
        assertNotNull("buy from the results", host.find("dialogBuyNewPriceIv"));
    }

    @Test
    public void webPagesOpenTheAddressesTheCodeBuilds() throws IOException {
        start(Host.createUser(Host.newPhone(), "123456"));
        String server = System.getProperty(ServerAddress.PROPERTY);
        String id = UserInfo.Companion.getUserId();
        host.tap("tagHome");
        host.tap("天马直播");
        // The live-stream page uses a fixed outside host with the user id appended.
        assertEquals("http://media.example/tianma/video/?userid=" + id, url());
        host.back();
        host.tap("VR艺术馆");
        assertEquals(server + "/web/vr", url());
        host.back();
        host.tap("mLuckyIv"); // the code's fixed IP address goes to the server setting's host
        assertEquals(server + "/turntable6/index.html?userid=" + id, url());
        host.back();
        host.tap("tagMy");
        host.tap("mCloudScoreTv");
        assertEquals(server + "/web/yun/jifen?userid=" + id, url());
        host.back();
        host.tap("tagHome");
        host.tap("云商城");
        // The cloud shop stays in HomeActivity and loads its page in a tab there.
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals(server + "/web/yun/index?userid=" + id, url());
    }

    @Test
    public void homeBannersAndTilesRouteByType() throws Exception {
        start(Host.createUser(Host.newPhone(), "123456"));
        // Each of these three tiles only shows the not-yet-available toast.
        for (String tile : new String[]{"名品馆", "精品盲盒", "定制专区"}) {
            host.tap(tile);
            assertEquals("暂未开发，敬请期待", host.lastToast());
        }
        BannerAdapter<?, ?> adapter = ((Banner<?, ?>) host.find("mBanner")).getAdapter();
        // The click listener is a private field of the banner library's adapter, so reflection
        // reads it to click banners without swiping them into view.
        Field f = BannerAdapter.class.getDeclaredField("mOnBannerListener");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        OnBannerListener<Object> listener = (OnBannerListener<Object>) f.get(adapter);
        // seeded types in order: 0 sign-in, 3 market, 1 numbers, 2 sessions, 4 web, 7 seller centre, 10 cloud shop tab
        Class<?>[] screens = {SignActivity.class, FleaMarketActivity.class, LiangHaoActivity.class, PortalActivity.class,
                WebViewActivity.class, FleaCenterActivity.class};
        // Each of the first six banners opens its screen, and back returns home for the next one.
        for (int i = 0; i < screens.length; i++) {
            listener.OnBannerClick(adapter.getRealData(i), i);
            host.settle(1000);
            assertEquals(screens[i], host.top().getClass());
            host.back();
        }
        // The seventh banner switches the bottom navigation instead of opening a screen.
        listener.OnBannerClick(adapter.getRealData(6), 6);
        host.settle(1000);
        assertEquals(R.id.tagSameCity, ((com.google.android.material.bottomnavigation.BottomNavigationView)
                host.find("mBottomView")).getSelectedItemId());
    }
}
