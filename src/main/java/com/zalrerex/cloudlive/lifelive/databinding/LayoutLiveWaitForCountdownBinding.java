/*
 * Declares the two TextViews of layout_live_wait_for_countdown and the viewmodel slot that the
 * subclass binds to them. The constructor only stores the views and passes the local field count
 * on, leaving any observing of the model's data to the subclass. The static inflate overloads end
 * in inflateInternal with R.layout.layout_live_wait_for_countdown, and bind casts the binding made
 * for an existing view. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutLiveWaitForCountdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCourseTitle;

  @Bindable
  protected LifeLiveViewModel mViewmodel;

  protected LayoutLiveWaitForCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCountdown, TextView tvCourseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountdown = tvCountdown;
    this.tvCourseTitle = tvCourseTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so both text views
   * refresh on the next pass.
   */
  public abstract void setViewmodel(@Nullable LifeLiveViewModel viewmodel);

  @Nullable
  public LifeLiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutLiveWaitForCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveWaitForCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLiveWaitForCountdownBinding>inflateInternal(inflater, R.layout.layout_live_wait_for_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveWaitForCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveWaitForCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach; the caller adds the root view.
    return ViewDataBinding.<LayoutLiveWaitForCountdownBinding>inflateInternal(inflater, R.layout.layout_live_wait_for_countdown, null, false, component);
  }

  public static LayoutLiveWaitForCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveWaitForCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLiveWaitForCountdownBinding)bind(component, view, R.layout.layout_live_wait_for_countdown);
  }
}
