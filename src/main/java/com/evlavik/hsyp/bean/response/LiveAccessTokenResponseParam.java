/*
 * Carries live-stream credentials and several URLs as string fields. Each field has a getter and
 * setter whose names keep the field's exact spelling, underscores included.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.model.response.base.ResponseBaseObject;

public class LiveAccessTokenResponseParam extends ResponseBaseObject{
   /**
    * The getter getAccess_key yields the property name access_key, so the underscore stays in the
    * bean property. The URL fields use camelCase names, so the two styles coexist in one object.
    */
   private String access_key	;
   private String access_token	;
   private String miniprogramUrl	;
   private String liveUrl	;
   private String liveVideoUrl	;
   private String playbackOutUrl	;

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getMiniprogramUrl() {
        return miniprogramUrl;
    }

    public void setMiniprogramUrl(String miniprogramUrl) {
        this.miniprogramUrl = miniprogramUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getLiveVideoUrl() {
        return liveVideoUrl;
    }

    public void setLiveVideoUrl(String liveVideoUrl) {
        this.liveVideoUrl = liveVideoUrl;
    }

    public String getPlaybackOutUrl() {
        return playbackOutUrl;
    }

    public void setPlaybackOutUrl(String playbackOutUrl) {
        this.playbackOutUrl = playbackOutUrl;
    }
}
