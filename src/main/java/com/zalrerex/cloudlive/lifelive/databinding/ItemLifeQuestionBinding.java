/*
 * Gives typed access to the avatar, content, name, role and time views of the item_life_question
 * layout, and holds the QuestionEntity shown in them. Static inflate and bind methods either build
 * an instance from the layout or attach one to an existing view, falling back to the default
 * binding component. A subclass implements setItem to store the entity and schedule a rebind.
 * getItem returns the last value set, which may be null.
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
import com.zalrerex.sdk.module.QuestionEntity;

public abstract class ItemLifeQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected QuestionEntity mItem;

  /**
   * The views arrive in a fixed order (avatar, content, name, role, time), and a subclass must
   * keep that order when it casts its bindings array. Each view is kept in a final field.
   */
  protected ItemLifeQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvator, TextView tvContent, TextView tvName, TextView tvRole, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvator = ivAvator;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable QuestionEntity item);

  @Nullable
  public QuestionEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLifeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. With attachToRoot true the new
    // view is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_life_question, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemLifeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLifeQuestionBinding>inflateInternal(inflater, R.layout.item_life_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLifeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_life_question, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemLifeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLifeQuestionBinding>inflateInternal(inflater, R.layout.item_life_question, null, false, component);
  }

  public static ItemLifeQuestionBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_life_question, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemLifeQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLifeQuestionBinding)bind(component, view, R.layout.item_life_question);
  }
}
