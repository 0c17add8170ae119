// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.socket;

import com.zalrerex.sdk.event.OnSocketConnectListener;
import com.zalrerex.sdk.http.LiveHttp;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

/**
 * The room's event channel, carried over plain HTTP to the room's server: emit posts an event
 * and hands the server's answer to the Ack; a polling thread fetches the events sent to this
 * viewer ({cmd, args}) and passes each to the listeners of its cmd, on that thread.
 */
public class SocketManager {
    private static SocketManager instance;
    private final Emitter emitter = new Emitter();
    private final List<OnSocketConnectListener> connectListeners = new ArrayList<>();
    private Map<String, String> query = new HashMap<>();
    private String room;
    private volatile boolean connected;
    private volatile Thread poller;
    private int maxResetCount = 4;

    public static synchronized SocketManager getInstance() {
        if (instance == null) instance = new SocketManager();
        return instance;
    }

    public void init(String room, Map<String, String> query, String url) {
        if (room != null && !room.equals(this.room)) disConnect(); // another room: its own polling
        this.room = room;
        this.query = query;
    }

    public void setUserAgent(String userAgent) {
    }

    public void setMaxResetCount(int count) {
        maxResetCount = count;
    }

    public boolean connected() {
        return connected;
    }

    public synchronized void connect() {
        if (poller != null) return;
        final String token = room;
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                poll(token, Thread.currentThread());
            }
        }, "live-events");
        poller.setDaemon(true);
        poller.start();
    }

    private void poll(String token, Thread self) {
        long since = 0;
        int failures = 0;
        while (poller == self) {
            JSONObject answer = LiveHttp.postNow("poll", LiveHttp.body(token, "since", since,
                    "xid", query.get("xid"), "sessionid", query.get("sessionid")));
            if (poller != self) return;
            if (answer.optInt("code", -1) != 0) {
                setConnected(false);
                if (++failures > maxResetCount || answer.optInt("code") > 0) {
                    poller = null;
                    return;
                }
                sleep(1000);
                continue;
            }
            failures = 0;
            setConnected(true);
            JSONObject data = answer.optJSONObject("data");
            since = data.optLong("next", since);
            JSONArray events = data.optJSONArray("events");
            for (int i = 0; events != null && i < events.length(); i++) {
                JSONObject event = events.optJSONObject(i);
                emitter.emit(event.optString("cmd"), event);
            }
            sleep(300);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    private void setConnected(final boolean now) {
        if (connected == now) return;
        connected = now;
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (OnSocketConnectListener listener : new ArrayList<>(connectListeners)) {
                    if (now) listener.onConnect();
                    else listener.onDisconnect();
                }
            }
        });
    }

    public void emit(final String event, final JSONObject data, final Ack ack) {
        final String token = room;
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = LiveHttp.postNow("emit", LiveHttp.body(token, "event", event, "data", data));
                if (ack != null) ack.call(answer);
            }
        }).start();
    }

    public void dispatchEvent(String event, JSONObject json) {
        emitter.emit(event, json);
    }

    public void on(String event, Emitter.Listener listener) {
        emitter.on(event, listener);
    }

    public void off() {
        emitter.off();
    }

    public void off(String event) {
        emitter.off(event);
    }

    public void off(String event, Emitter.Listener listener) {
        emitter.off(event, listener);
    }

    public void addOnConnectionListener(OnSocketConnectListener listener) {
        connectListeners.add(listener);
    }

    public void removeOnConnectionListener(OnSocketConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void clearOnConnectionListener() {
        connectListeners.clear();
    }

    public void disConnect() {
        poller = null;
        connected = false;
    }

    public void release() {
        disConnect();
        emitter.off();
        connectListeners.clear();
        synchronized (SocketManager.class) {
            if (instance == this) instance = null;
        }
    }
}
