/*
 * Gives typed access to the avatar image, the mark image and the content text of the
 * item_life_chat layout, and holds the ChatEntity that fills them. Static inflate and bind methods
 * either build an instance from the layout or attach one to a view that already exists, using the
 * default binding component when none is given. A subclass implements setChatInfo to store the
 * entity and schedule a rebind. getChatInfo returns whatever was set last, which may be null.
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
import com.zalrerex.sdk.module.ChatEntity;

public abstract class ItemLifeChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected ChatEntity mChatInfo;

  /**
   * Each view is stored once in a final field, so a binding keeps the same three views for its
   * whole life. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ItemLifeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvator, ImageView ivMark, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvator = ivAvator;
    this.ivMark = ivMark;
    this.tvContent = tvContent;
  }

  public abstract void setChatInfo(@Nullable ChatEntity chatInfo);

  @Nullable
  public ChatEntity getChatInfo() {
    return mChatInfo;
  }

  @NonNull
  public static ItemLifeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(). With
    // attachToRoot true the inflated view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_life_chat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemLifeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLifeChatBinding>inflateInternal(inflater, R.layout.item_life_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLifeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_life_chat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemLifeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLifeChatBinding>inflateInternal(inflater, R.layout.item_life_chat, null, false, component);
  }

  public static ItemLifeChatBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from item_life_chat, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemLifeChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLifeChatBinding)bind(component, view, R.layout.item_life_chat);
  }
}
