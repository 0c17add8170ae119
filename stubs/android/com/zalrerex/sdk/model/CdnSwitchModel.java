// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.http.LiveHttp;
import com.zalrerex.sdk.model.bean.StreamBean;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The room's lines: lists them, and switches the viewer to one. */
public class CdnSwitchModel {
    public interface OnGetOperatorsListener {
        void onGetOperationError(int code, String message);

        void onGetOperationSuccess(NetWorkEntity networkEntity);
    }

    public interface OnSetOperatorListener {
        void onSetOperatorError(int operateType, String errorMsg);

        void onSetOperatorSuccess(CDNItem item, List<String> newCdnList);
    }

    public void getOperators(String token, String pullUrl, final OnGetOperatorsListener listener) {
        LiveHttp.post("lines", LiveHttp.body(token, "url", pullUrl), new LiveHttp.Result() {
            @Override
            public void onSuccess(JSONObject data) {
                List<CDNItem> items = new ArrayList<>();
                JSONArray lines = data.optJSONArray("lines");
                for (int i = 0; lines != null && i < lines.length(); i++) {
                    items.add(line(lines.optJSONObject(i)));
                }
                listener.onGetOperationSuccess(new NetWorkEntity(items, null));
            }

            @Override
            public void onError(int code, String msg) {
                listener.onGetOperationError(code, msg);
            }
        });
    }

    public void setOperator(String token, final int index, String key, final OnSetOperatorListener listener) {
        LiveHttp.post("line", LiveHttp.body(token, "index", index, "key", key), new LiveHttp.Result() {
            @Override
            public void onSuccess(JSONObject data) {
                List<String> cdns = new ArrayList<>();
                JSONArray list = data.optJSONArray("cdnList");
                for (int i = 0; list != null && i < list.length(); i++) {
                    cdns.add(list.optString(i));
                }
                listener.onSetOperatorSuccess(line(data.optJSONObject("line")), cdns);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onSetOperatorError(index, msg);
            }
        });
    }

    private static CDNItem line(JSONObject json) {
        CDNItem item = new CDNItem();
        if (json == null) return item;
        item.setSourceName(json.optString("sourceName"));
        item.setIsSelected(json.optBoolean("selected"));
        item.setStream(new StreamBean(json.optString("sourceName"), json.optString("url")));
        List<NetItem> operators = new ArrayList<>();
        JSONArray ops = json.optJSONArray("operators");
        for (int i = 0; ops != null && i < ops.length(); i++) {
            NetItem net = new NetItem();
            net.setKey(ops.optJSONObject(i).optString("key"));
            net.setName(ops.optJSONObject(i).optString("name"));
            operators.add(net);
        }
        item.setOperators(operators);
        return item;
    }
}
