/*
 * Declares the binding for an item_feature row, whose single TextView is exposed as tvFeature. It
 * has two bindable values, a FeatureItem and an item click handler. The setters are abstract so
 * the subclass can flag each change and request a rebind, and the getters return the stored
 * fields. Static inflate and bind factories create the binding or attach it to an existing view.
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
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.bean.FeatureItem;

public abstract class ItemFeatureBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFeature;

  @Bindable
  protected FeatureItem mFeature;

  /**
   * The handler is read only when tvFeature is clicked, so changing it needs no view update.
   */
  @Bindable
  protected BaseDatabindingRecyclerViewAdapter.ItemClickHandler mClickHandler;

  protected ItemFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFeature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFeature = tvFeature;
  }

  public abstract void setFeature(@Nullable FeatureItem feature);

  @Nullable
  public FeatureItem getFeature() {
    return mFeature;
  }

  public abstract void setClickHandler(@Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler);

  @Nullable
  public BaseDatabindingRecyclerViewAdapter.ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is the normal choice when none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeatureBinding>inflateInternal(inflater, R.layout.item_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemFeatureBinding>inflateInternal(inflater, R.layout.item_feature, null, false, component);
  }

  public static ItemFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeatureBinding)bind(component, view, R.layout.item_feature);
  }
}
