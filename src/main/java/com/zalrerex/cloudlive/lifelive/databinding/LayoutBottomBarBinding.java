/*
 * Gives typed access to the four id'd views of layout_bottom_bar and the ways to create that
 * binding. Every inflate overload ends in inflateInternal with R.layout.layout_bottom_bar, and
 * bind casts the binding made for an existing view of that layout. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFavor;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvFavorNum;

  @NonNull
  public final TextView tvInput;

  /**
   * Stores the views the subclass found; the local field count is passed straight on to
   * ViewDataBinding.
   */
  protected LayoutBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFavor, ImageView ivMore, TextView tvFavorNum, TextView tvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavor = ivFavor;
    this.ivMore = ivMore;
    this.tvFavorNum = tvFavorNum;
    this.tvInput = tvInput;
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomBarBinding>inflateInternal(inflater, R.layout.layout_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutBottomBarBinding>inflateInternal(inflater, R.layout.layout_bottom_bar, null, false, component);
  }

  /**
   * Use this on a view already inflated from layout_bottom_bar; the binding is built around that
   * view instead of inflating a new one.
   */
  public static LayoutBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBottomBarBinding)bind(component, view, R.layout.layout_bottom_bar);
  }
}
