/*
 * Feeds JsonConvert hand-built OkHttp responses to check how reply code, page and data become a
 * result or an exception, including the sign-out on code 3. It also checks ServerAddress's host
 * rewrite and a login against an unreachable server. convert wraps a JSON string in a 200
 * response, so each case changes only the body. The two tests that change the ServerAddress system
 * property restore it in finally, so later tests reach the usual server.
 */
package com.evlavik.hsyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evlavik.common.SharedPreferencesUtils;
import com.evlavik.common.utils.http.ServerAddress;
import com.evlavik.hsyp.flea.ui.util.UserInfo;
import com.evlavik.hsyp.http.callback.JsonConvert;
import com.evlavik.hsyp.ui.activity.LoginActivity;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.exception.EmptyException;
import com.lzy.okgo.exception.NoMoreDataException;
import com.lzy.okgo.model.LzyResponse;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The rules the OkGo requests rest on: reply codes, empty lists, the server setting, network failure. */
public class NetworkTest extends AppTest {
    /**
     * The anonymous TypeToken subclass keeps the full generic type, so data is read as
     * ArrayList<String> rather than a raw type.
     */
    private static final Type LIST = new TypeToken<LzyResponse<ArrayList<String>>>() {
    }.getType();

    private static Object convert(String json) throws Throwable {
        // OkHttp's Response.Builder will not build without a request, protocol and code. The
        // request URL is only a placeholder, because no call is made.
        Response reply = new Response.Builder().request(new Request.Builder().url("http://x/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        return new JsonConvert<Object>(LIST).convertResponse(reply);
    }

    @Test
    public void repliesAreSortedByCodeAndData() throws Throwable {
        // Code 0 with a non-empty list returns the LzyResponse, with data holding one element.
        LzyResponse<?> ok = (LzyResponse<?>) convert("{\"code\":0,\"page\":1,\"data\":[\"a\"]}");
        assertEquals(1, ((ArrayList<?>) ok.data).size());
        try {
            // A non-zero code becomes an IllegalStateException carrying the server's msg, which
            // login screens show as the toast.
            convert("{\"code\":1,\"msg\":\"账号或密码错误\",\"data\":null}");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("账号或密码错误", e.getMessage());
        }
        try {
            // The same empty list is told apart by page alone: page 1 gives EmptyException and
            // page 2 gives NoMoreDataException.
            convert("{\"code\":0,\"page\":1,\"data\":[]}");
            fail();
        } catch (EmptyException expected) {
            // an empty first page: the empty state
        }
        try {
            convert("{\"code\":0,\"page\":2,\"data\":[]}");
            fail();
        } catch (NoMoreDataException expected) {
            // past the first page: no more data
        }
    }

    @Test
    public void anUnknownTokenSignsTheUserOut() throws Throwable {
        // Saves a signed-in state first, so the sign-out below can be seen.
        SharedPreferencesUtils.putData("isLogin", true);
        SharedPreferencesUtils.putData("token", "gone");
        Host host = new Host();
        try {
            convert("{\"code\":3,\"msg\":\"登录已失效，请重新登录\",\"data\":null}");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("登录已失效，请重新登录", e.getMessage());
        }
        // The login flag and token are checked only after settle, so the sign-out is given time to
        // run after convert has thrown.
        host.settle(100);
        assertFalse(UserInfo.Companion.isLogin());
        // Code 3 clears both the login flag and the token, leaving an empty string.
        assertEquals("", UserInfo.Companion.getToken());
    }

    @Test
    public void theServerSettingReplacesOnlyTheHost() {
        // System.setProperty rejects a null value, so the finally restore needs the property to be
        // set before this test runs.
        String usual = System.getProperty(ServerAddress.PROPERTY);
        HttpUrl named = HttpUrl.parse("http://203.0.113.8:8087/hsyp_interface8/api/dicList?x=1");
        try {
            System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:9");
            assertEquals("http://127.0.0.1:9/hsyp_interface8/api/dicList?x=1", ServerAddress.rewrite(named).toString());
            System.clearProperty(ServerAddress.PROPERTY);
            // With the property cleared, the URL comes back equal to the input.
            assertEquals(named, ServerAddress.rewrite(named));
        } finally {
            System.setProperty(ServerAddress.PROPERTY, usual);
        }
    }

    @Test
    public void aServerThatCannotBeReachedShowsANetworkError() {
        String usual = System.getProperty(ServerAddress.PROPERTY);
        try {
            // A loopback address on port 9, where the test expects the connection to be refused,
            // so the login request fails with a network error.
            System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:9");
            Host host = new Host();
            host.launch(LoginActivity.class);
            host.type("mPhoneEt", "13800000000");
            host.type("mPasswordEt", "123456");
            host.tap("mAgreementCb");
            host.tap("mLoginBtn");
            host.settle(1500);
            // Passing the toast as the failure message shows the actual text when the prefix does
            // not match.
            assertTrue(host.lastToast(), host.lastToast().startsWith("网络错误，请检查网络"));
            assertTrue(host.top() instanceof LoginActivity);
        } finally {
            System.setProperty(ServerAddress.PROPERTY, usual);
        }
    }
}
