// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.http;

import com.zalrerex.sdk.model.bean.StreamBean;

import java.util.ArrayList;
import java.util.List;

/** The stream address of the chosen line: the stream's URL, or its first CDN host in mode 5. */
public class MediaUrlConfig {
    private static final MediaUrlConfig instance = new MediaUrlConfig();
    private StreamBean stream;
    private List<String> cdnList = new ArrayList<>();
    private int mode;
    private boolean h265;

    public interface GetUrlCallback {
        void onGetUrl(String url);
    }

    public static MediaUrlConfig getInstance() {
        return instance;
    }

    public void setH265(boolean h265) {
        this.h265 = h265;
    }

    public void setStream(StreamBean stream) {
        this.stream = stream;
    }

    public void setCdnList(List<String> cdnList) {
        this.cdnList = new ArrayList<>(cdnList);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void getUrl(GetUrlCallback callback) {
        String url = stream == null ? null : stream.getUrl();
        if (url != null && mode == 5 && !cdnList.isEmpty()) {
            url = url.replaceFirst("//[^/]+", "//" + cdnList.get(0));
        }
        callback.onGetUrl(url);
    }

    public void reset() {
        stream = null;
        cdnList = new ArrayList<>();
        mode = 0;
    }

    public void clear() {
        reset();
        h265 = false;
    }
}
