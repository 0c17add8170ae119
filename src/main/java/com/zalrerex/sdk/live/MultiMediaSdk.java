/*
 * Live session with multi-party media views, backed by RtcLiveManager. The constructor creates a
 * MultiMediaViewPresenter after the parent's initialization. It registers the whiteboard container
 * as a media container and hands the presenter to the manager. Force-out, kick, stopLive and
 * reload stop the media views before the parent's handling, and release releases them after it.
 * RTC details are read from the manager.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.presenter.IMultiMediaView;
import com.zalrerex.sdk.presenter.MultiMediaViewPresenter;
import com.zalrerex.sdk.presenter.live.LiveManager;
import com.zalrerex.sdk.rtc.RtcOperatorProxy;
import com.zalrerex.sdk.rtc.RtcLiveManager;
import com.zalrerex.sdk.rtc.entity.RtcInfo;

public final class MultiMediaSdk extends LiveBaseSdk implements IMultiMediaView {

    /**
     * Null while the super constructor runs, so parent callbacks during initLive reach no media
     * presenter; the null checks below cover that.
     */
    private MultiMediaViewPresenter multiMediaPresenter;

    public MultiMediaSdk(Context context, ViewGroup whiteboardContainer, ViewGroup videoContainer, String token) {
        super(context, whiteboardContainer, videoContainer, token);
		// Must precede the two calls below, which both need the presenter.
		this.createMultiMediaPresenter(context);
        this.addMultiMediaViewContainer(whiteboardContainer);
        ((RtcLiveManager)this.presenter).setMultiMediaViewPresenter(this.multiMediaPresenter);
    }

    @Override
    public final void OnMemberForceout() {
        this.stopMultiMediaView();
        super.OnMemberForceout();
    }

    @Override
    protected final LiveManager createLiveManager(Context context) {
        return new RtcLiveManager(context);
    }

    @Override
    public final void addMultiMediaViewContainer(ViewGroup multiMediaViewContainer) {
        if(this.multiMediaPresenter != null)
             this.multiMediaPresenter.addMultiMediaViewContainer(multiMediaViewContainer);
    }

    @Override
    protected final void stopLive() {
        this.stopMultiMediaView();
        super.stopLive();
    }

    @Override
    public final void createMultiMediaPresenter(Context context) {
        this.multiMediaPresenter = new MultiMediaViewPresenter(context);
    }

    public final RtcOperatorProxy getRtcOperatorProxy() {
        // Returns null when no manager exists.
        if(this.presenter == null) return null;
        return ((RtcLiveManager)this.presenter).getRtcOperatorProxy();
    }

    public final RtcInfo getRtcInfo() {
        if(this.presenter == null) return null;
        return ((RtcLiveManager)this.presenter).getRtcInfo();
    }

    @Override
    public final void onMemberKick() {
        this.stopMultiMediaView();
        super.onMemberKick();
    }

    @Override
    public final void release() {
        super.release();
        // After the parent release, so media views are released last.
        this.releaseMultiMediaView();
    }

    @Override
    public final void releaseMultiMediaView() {
        if(this.multiMediaPresenter != null) this.multiMediaPresenter.release();
    }

    @Override
    public final void reload() {
        this.stopMultiMediaView();
        super.reload();
    }

    @Override
    public final void stopMultiMediaView() {
        if(this.multiMediaPresenter != null) this.multiMediaPresenter.stopMultiMediaView();
    }
}
