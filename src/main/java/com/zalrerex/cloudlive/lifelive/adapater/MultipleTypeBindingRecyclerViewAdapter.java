/*
 * Row layouts are chosen in two steps: getItemViewType asks the type listener for the item's type,
 * and getLayoutId looks that type up in the table filled by setLayoutRes. Binding is left to the
 * bind listener, after which the row's pending bindings run at once. The setters return the
 * adapter so they can be chained, and a type's layout must be registered before rows of that type
 * are created.
 */
package com.zalrerex.cloudlive.lifelive.adapater;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;

/**
 * Adapter whose rows take one of several layouts: the type listener names each item's type, and
 * each type has its layout registered with setLayoutRes.
 */
public class MultipleTypeBindingRecyclerViewAdapter<T> extends BaseDatabindingRecyclerViewAdapter<T, ViewDataBinding> {
    private final SparseIntArray layouts = new SparseIntArray();
    private OnBindViewHolderListener<T> onBindViewHolderListener;
    private OnGetItemViewTypeListener<T> onGetItemViewTypeListener;

    public interface OnBindViewHolderListener<T> {
        void onBindViewHolder(ViewDataBinding binding, T data, int dataPosition);
    }

    public interface OnGetItemViewTypeListener<T> {
        int onGetItemViewType(T data);
    }

    public MultipleTypeBindingRecyclerViewAdapter<T> setLayoutRes(int viewType, int layoutRes) {
        layouts.put(viewType, layoutRes);
        return this;
    }

    public MultipleTypeBindingRecyclerViewAdapter<T> setOnBindViewHolderListener(OnBindViewHolderListener<T> listener) {
        this.onBindViewHolderListener = listener;
        return this;
    }

    public MultipleTypeBindingRecyclerViewAdapter<T> setOnGetItemViewTypeListener(OnGetItemViewTypeListener<T> listener) {
        this.onGetItemViewTypeListener = listener;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // With no type listener every row is type 0, so a layout must then be registered for type
        // 0.
        return onGetItemViewTypeListener == null ? 0 : onGetItemViewTypeListener.onGetItemViewType(getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    protected void bindViewHolder(ViewDataBinding binding, T data, int dataPosition) {
        if (onBindViewHolderListener != null) {
            onBindViewHolderListener.onBindViewHolder(binding, data, dataPosition);
        }
        // Runs after the listener so the data it set shows in this pass, not on the next frame.
        binding.executePendingBindings();
    }
}
