/*
 * Typed access to the views of the activity_life_live layout, plus the view-model variable the
 * layout binds. The static inflate methods build an instance by inflating that layout; the bind
 * methods attach to an already inflated root. setViewmodel is abstract, so a subclass supplies it
 * along with the binding logic. The audio and float-layer parts are registered as contained
 * bindings so they rebind with this one. The two ViewStubProxy fields wrap views that exist only
 * once their stubs are inflated.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.view.ChatInputBox;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.widget.MultipleStatusLayout;

public abstract class ActivityLifeLiveBinding extends ViewDataBinding {

    @NonNull
    public final ChatInputBox chatInputBox;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final LayoutAudioLiveBinding layoutAudio;

    @NonNull
    public final LayoutFloatLayerBinding layoutFloatLayer;

    @Bindable
    protected LifeLiveViewModel mViewmodel;

    @NonNull
    public final MultipleStatusLayout multipleStatusLayout;

    @NonNull
    public final TextView tvLiveWait;

    @NonNull
    public final FrameLayout videoContainer;

    /**
     * Before touching the real view, check isInflated or inflate the stub; until then only the
     * ViewStub is available.
     */
    @NonNull
    public final ViewStubProxy viewStubLiveStop;

    @NonNull
    public final ViewStubProxy viewStubLiveWait;

    protected ActivityLifeLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ChatInputBox chatInputBox, ImageView ivClose, ImageView ivRefresh, LayoutAudioLiveBinding layoutAudio,
                                      LayoutFloatLayerBinding layoutFloatLayer, MultipleStatusLayout multipleStatusLayout,
                                      TextView tvLiveWait, FrameLayout videoContainer, ViewStubProxy viewStubLiveStop,
                                      ViewStubProxy viewStubLiveWait) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatInputBox = chatInputBox;
        this.ivClose = ivClose;
        this.ivRefresh = ivRefresh;
        this.layoutAudio = layoutAudio;
        // Registering the included binding makes this outer binding drive it, so its pending
        // bindings run together with this one's.
        setContainedBinding(this.layoutAudio);
        this.layoutFloatLayer = layoutFloatLayer;
        setContainedBinding(this.layoutFloatLayer);
        this.multipleStatusLayout = multipleStatusLayout;
        this.tvLiveWait = tvLiveWait;
        this.videoContainer = videoContainer;
        this.viewStubLiveStop = viewStubLiveStop;
        this.viewStubLiveWait = viewStubLiveWait;
    }

    public abstract void setViewmodel(@Nullable LifeLiveViewModel viewmodel);

    @Nullable
    public LifeLiveViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityLifeLiveBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLifeLiveBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null, the root view's layout params are resolved against it, and
        // attachToRoot true also adds the view to root.
        return ViewDataBinding.<ActivityLifeLiveBinding>inflateInternal(inflater, R.layout.activity_life_live, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLifeLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLifeLiveBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates with no parent, so layout params declared on the root element are not applied
        // until the view is added somewhere.
        return ViewDataBinding.<ActivityLifeLiveBinding>inflateInternal(inflater, R.layout.activity_life_live, null, false, component);
    }

    public static ActivityLifeLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLifeLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root inflated from activity_life_live; the result is cast to this
        // type.
        return (ActivityLifeLiveBinding) bind(component, view, R.layout.activity_life_live);
    }
}
