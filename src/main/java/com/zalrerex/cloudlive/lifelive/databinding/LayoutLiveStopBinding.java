/*
 * Gives typed access to the tvStop view of layout_live_stop and a viewmodel slot that subclasses
 * fill. The inflate overloads all end in inflateInternal with R.layout.layout_live_stop, and the
 * bind overloads cast the binding built for an existing view. Any overload without a component
 * uses DataBindingUtil.getDefaultComponent().
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;

public abstract class LayoutLiveStopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStop;

  @Bindable
  protected LifeLiveViewModel mViewmodel;

  protected LayoutLiveStopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStop = tvStop;
  }

  /**
   * Subclasses store the model in mViewmodel; whether they also schedule a rebind is up to each
   * subclass.
   */
  public abstract void setViewmodel(@Nullable LifeLiveViewModel viewmodel);

  @Nullable
  public LifeLiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutLiveStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLiveStopBinding>inflateInternal(inflater, R.layout.layout_live_stop, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view.
    return ViewDataBinding.<LayoutLiveStopBinding>inflateInternal(inflater, R.layout.layout_live_stop, null, false, component);
  }

  /**
   * Use this on a view already inflated from layout_live_stop; the binding wraps it instead of
   * inflating a new view.
   */
  public static LayoutLiveStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveStopBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLiveStopBinding)bind(component, view, R.layout.layout_live_stop);
  }
}
