/*
 * Declares the binding for an item_emoticon row, which has two bindable values, an Emoticon and an
 * item click handler. It also provides the factories that inflate or attach the layout. The
 * setters are abstract so the subclass can mark its dirty flags and request a rebind whenever a
 * value changes. The getters here just return the stored fields.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.bean.Emoticon;

public abstract class ItemEmoticonBinding extends ViewDataBinding {
  @Bindable
  protected Emoticon mEmoticon;

  /**
   * The handler is read when the row is clicked, not at bind time, so replacing it needs no rebind
   * of the view.
   */
  @Bindable
  protected BaseDatabindingRecyclerViewAdapter.ItemClickHandler mClickHandler;

  protected ItemEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEmoticon(@Nullable Emoticon emoticon);

  @Nullable
  public Emoticon getEmoticon() {
    return mEmoticon;
  }

  public abstract void setClickHandler(@Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler);

  @Nullable
  public BaseDatabindingRecyclerViewAdapter.ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding in one step, with the layout inflated into the given parent and
    // optionally attached to it.
    return ViewDataBinding.<ItemEmoticonBinding>inflateInternal(inflater, R.layout.item_emoticon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEmoticonBinding>inflateInternal(inflater, R.layout.item_emoticon, null, false, component);
  }

  public static ItemEmoticonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmoticonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_emoticon.
    return (ItemEmoticonBinding)bind(component, view, R.layout.item_emoticon);
  }
}
