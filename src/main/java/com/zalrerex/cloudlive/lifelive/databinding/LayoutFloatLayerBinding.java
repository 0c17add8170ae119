/*
 * Declares the typed views and the two included child bindings of layout_float_layer, plus the
 * viewmodel slot that the subclass binds. The constructor stores the views and registers
 * layoutBottomBar and layoutZhuboInfo as contained bindings, so they are linked to this one.
 * setViewmodel is left to the subclass, which stores into mViewmodel and schedules a rebind. All
 * the static inflate and bind overloads resolve to R.layout.layout_float_layer, and those without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.view.FavorLayout;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;

public abstract class LayoutFloatLayerBinding extends ViewDataBinding {
  @NonNull
  public final FavorLayout favorLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * This is the binding of the included layout_bottom_bar, not a view; its own fields reach the
   * views inside.
   */
  @NonNull
  public final LayoutBottomBarBinding layoutBottomBar;

  @NonNull
  public final LayoutZhuboInfoBinding layoutZhuboInfo;

  @NonNull
  public final LinearLayout llEnterTips;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LifeLiveViewModel mViewmodel;

  protected LayoutFloatLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FavorLayout favorLayout, ImageView ivClose, ImageView ivRefresh, LayoutBottomBarBinding layoutBottomBar, LayoutZhuboInfoBinding layoutZhuboInfo, LinearLayout llEnterTips, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorLayout = favorLayout;
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
    this.layoutBottomBar = layoutBottomBar;
    // Links the child binding to this one as its container, so the two are handled as parent and
    // child.
    setContainedBinding(this.layoutBottomBar);
    this.layoutZhuboInfo = layoutZhuboInfo;
    setContainedBinding(this.layoutZhuboInfo);
    this.llEnterTips = llEnterTips;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation keeps the model in mViewmodel, so getViewmodel returns it.
   */
  public abstract void setViewmodel(@Nullable LifeLiveViewModel viewmodel);

  @Nullable
  public LifeLiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutFloatLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFloatLayerBinding>inflateInternal(inflater, R.layout.layout_float_layer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloatLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the root view.
    return ViewDataBinding.<LayoutFloatLayerBinding>inflateInternal(inflater, R.layout.layout_float_layer, null, false, component);
  }

  public static LayoutFloatLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloatLayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFloatLayerBinding)bind(component, view, R.layout.layout_float_layer);
  }
}
