// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.http;

import com.evlavik.common.utils.http.ServerAddress;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The room's HTTP calls: a JSON post to the room's server, answered as {code, msg, data}. The
 * server's host follows the app's server setting (hsyp.server), as every other request does.
 */
public class LiveHttp {
    public static final String BASE = "https://live.invalid/api/live/";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "live-http");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Outcome of a post, called on the UI thread. */
    public interface Result {
        void onSuccess(JSONObject data);

        void onError(int code, String msg);
    }

    /** Posts in the background; the result comes on the UI thread. */
    public static void post(final String path, final JSONObject body, final Result result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final JSONObject answer = postNow(path, body);
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) return;
                        if (answer.optInt("code", -1) == 0) {
                            JSONObject data = answer.optJSONObject("data");
                            result.onSuccess(data == null ? new JSONObject() : data);
                        } else {
                            result.onError(answer.optInt("code", -1), answer.optString("msg", "网络错误"));
                        }
                    }
                });
            }
        });
    }

    /** Posts on the calling thread; a failed request answers {code:-1, msg}. */
    public static JSONObject postNow(String path, JSONObject body) {
        try {
            HttpUrl url = ServerAddress.rewrite(HttpUrl.parse(BASE + path));
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(JSON, body.toString())).build();
            try (Response response = client.newCall(request).execute()) {
                return new JSONObject(response.body().string());
            }
        } catch (Exception e) {
            JSONObject error = new JSONObject();
            try {
                error.put("code", -1);
                error.put("msg", "网络错误");
            } catch (Exception ignored) {
            }
            return error;
        }
    }

    /** {"token": token} plus the given pairs. */
    public static JSONObject body(String token, Object... pairs) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                body.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (Exception ignored) {
        }
        return body;
    }
}
