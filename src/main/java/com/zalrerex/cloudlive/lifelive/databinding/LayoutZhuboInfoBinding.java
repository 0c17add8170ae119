/*
 * Gives typed access to the host-info layout (its avatar ImageView and name TextView) and to the
 * view model shown in it. The inflate and bind entry points all resolve to layout_zhubo_info. The
 * overloads without a component pass DataBindingUtil's default component. The concrete subclass
 * supplies setViewmodel and the work of writing values into the views.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;

public abstract class LayoutZhuboInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivZhuboAvatar;

  @NonNull
  public final TextView tvZhuboName;

  /**
   * Written only by the subclass's setViewmodel, so getViewmodel returns null until a view model
   * has been set.
   */
  @Bindable
  protected LifeLiveViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the subclass passes
   * 1, for the zhubo LiveData.
   */
  protected LayoutZhuboInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivZhuboAvatar, TextView tvZhuboName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivZhuboAvatar = ivZhuboAvatar;
    this.tvZhuboName = tvZhuboName;
  }

  /**
   * The subclass stores the model and also marks the binding dirty, so the views refresh on the
   * next rebind.
   */
  public abstract void setViewmodel(@Nullable LifeLiveViewModel viewmodel);

  @Nullable
  public LifeLiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutZhuboInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZhuboInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutZhuboInfoBinding>inflateInternal(inflater, R.layout.layout_zhubo_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutZhuboInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's own root layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZhuboInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutZhuboInfoBinding>inflateInternal(inflater, R.layout.layout_zhubo_info, null, false, component);
  }

  /**
   * Binds a view already inflated from layout_zhubo_info instead of inflating a new one.
   */
  public static LayoutZhuboInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutZhuboInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutZhuboInfoBinding)bind(component, view, R.layout.layout_zhubo_info);
  }
}
