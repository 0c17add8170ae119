/*
 * Holds typed references to the six views of fragment_question_list_dialog: a Button, a
 * ConstraintLayout, an EditText, a RecyclerView, a plain View and a TextView. Static factories
 * either inflate that layout or attach to a view that was already inflated. Every factory path
 * reaches ViewDataBinding, which builds the concrete subclass and feeds the found views to the
 * protected constructor. The fields are final, so callers read the same view objects for the
 * binding's whole life.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * 此类是对问题列表UI的DataBinding支持
 */
public abstract class FragmentQuestionListDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout cslInput;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as handed over. The subclass must pass them in this parameter order,
   * which is alphabetical by field name rather than the order of their slots.
   */
  protected FragmentQuestionListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, ConstraintLayout cslInput, EditText editText,
      RecyclerView recyclerView, View splitLine, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.cslInput = cslInput;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.splitLine = splitLine;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentQuestionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionListDialogBinding>inflateInternal(inflater, R.layout.fragment_question_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by going through the component-taking overload with a null root
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionListDialogBinding>inflateInternal(inflater, R.layout.fragment_question_list_dialog, null, false, component);
  }

  public static FragmentQuestionListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_question_list_dialog.
    return (FragmentQuestionListDialogBinding)bind(component, view, R.layout.fragment_question_list_dialog);
  }
}
