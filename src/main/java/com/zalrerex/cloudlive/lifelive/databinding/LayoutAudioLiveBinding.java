/*
 * Gives typed access to ivAudio, ivAvator and tvTips in the layout_audio_live layout, with static
 * methods that inflate that layout or bind a view already inflated from it. No bindable variable
 * is declared, so any content reaches these views through the public fields rather than through a
 * setter here. Each overload without a component argument uses
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;

public abstract class LayoutAudioLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvTips;

  /**
   * Each of the three views is stored once in a final field, and _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected LayoutAudioLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudio, ImageView ivAvator, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudio = ivAudio;
    this.ivAvator = ivAvator;
    this.tvTips = tvTips;
  }

  @NonNull
  public static LayoutAudioLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_audio_live, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAudioLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with the layout_audio_live resource and the given component,
    // which may be null.
    return ViewDataBinding.<LayoutAudioLiveBinding>inflateInternal(inflater, R.layout.layout_audio_live, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAudioLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_audio_live, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAudioLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioLiveBinding>inflateInternal(inflater, R.layout.layout_audio_live, null, false, component);
  }

  public static LayoutAudioLiveBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from layout_audio_live, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutAudioLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout_audio_live and casts the result to this type.
    return (LayoutAudioLiveBinding)bind(component, view, R.layout.layout_audio_live);
  }
}
