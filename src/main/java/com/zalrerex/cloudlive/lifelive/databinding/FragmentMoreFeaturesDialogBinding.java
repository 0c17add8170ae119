/*
 * Gives typed access to the five text views of the fragment_more_features_dialog layout, plus
 * static factories that create or attach a binding. Both inflate and bind hand off to
 * ViewDataBinding, which builds the concrete subclass and passes the found views into the
 * protected constructor. The constructor stores them in final fields that never change afterward.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;

public abstract class FragmentMoreFeaturesDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLineSwitch;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvPersonalCenter;

  @NonNull
  public final TextView tvQA;

  @NonNull
  public final TextView tvReport;

  /**
   * Only stores the views. The subclass has already found them in its slot array and must pass
   * them in this exact parameter order.
   */
  protected FragmentMoreFeaturesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLineSwitch, TextView tvMall, TextView tvPersonalCenter, TextView tvQA,
      TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLineSwitch = tvLineSwitch;
    this.tvMall = tvMall;
    this.tvPersonalCenter = tvPersonalCenter;
    this.tvQA = tvQA;
    this.tvReport = tvReport;
  }

  @NonNull
  public static FragmentMoreFeaturesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreFeaturesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreFeaturesDialogBinding>inflateInternal(inflater, R.layout.fragment_more_features_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreFeaturesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreFeaturesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, and its XML layout_
    // attributes are not applied as layout params.
    return ViewDataBinding.<FragmentMoreFeaturesDialogBinding>inflateInternal(inflater, R.layout.fragment_more_features_dialog, null, false, component);
  }

  public static FragmentMoreFeaturesDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreFeaturesDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view inflated from this same layout. The cast relies on the view having been
    // made from fragment_more_features_dialog.
    return (FragmentMoreFeaturesDialogBinding)bind(component, view, R.layout.fragment_more_features_dialog);
  }
}
