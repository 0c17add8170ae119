/*
 * A generic list adapter for data-binding rows that all use the one layout given at construction.
 * Each bind optionally pushes the item into a layout variable, then hands the binding to an
 * optional listener, and then forces pending bindings to run. The three setters return the adapter
 * so calls can be chained. The base class reads the click-handler variable each time it creates a
 * view holder, so set it before the first rows are created.
 */
package com.zalrerex.cloudlive.lifelive.adapater;

import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;

import java.util.List;

public class BindingRecyclerViewAdapter<T> extends BaseDatabindingRecyclerViewAdapter<T, ViewDataBinding> {

    private int layoutRes;
    /**
     * Zero means no data variable: bindViewHolder calls setVariable only when this id is above
     * zero.
     */
    private int dataVariableId = 0;
    /**
     * -1 tells the base class not to put the shared click handler into newly created bindings.
     */
    private int itemClickHandlerVaraibleId = -1;
    private OnBindViewHolderListener<T> onBindViewHolderListener;

    public BindingRecyclerViewAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public BindingRecyclerViewAdapter(List<T> dataList, int layoutRes) {
        super(dataList);
        this.layoutRes = layoutRes;
    }

    public interface OnBindViewHolderListener<T> {
        void onBindViewHolder(ViewDataBinding binding, T data, int dataPosition);
    }

    @Override
    protected void bindViewHolder(ViewDataBinding binding, T data, int dataPosition) {
        if (dataVariableId > 0) {
            binding.setVariable(dataVariableId, data);
        }
        if (onBindViewHolderListener != null) {
            // Runs after the data variable is set, so the listener can override or add to what the
            // layout bound.
            onBindViewHolderListener.onBindViewHolder(binding, data, dataPosition);
        }

        // Evaluates the layout's expressions now instead of on the next frame, so a recycled row
        // shows the new item's values at once.
        binding.executePendingBindings();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layoutRes;
    }

    @Override
    protected int getItemClickHandlerVariableId() {
        return itemClickHandlerVaraibleId;
    }

    /**
     * 设置data在 xml中绑定的变量 use  BR.xxx
     *
     * @param dataVariableId BR value
     */
    public BindingRecyclerViewAdapter setDataVariable(int dataVariableId) {
        this.dataVariableId = dataVariableId;
        return this;
    }

    /**
     * 设置点击事件在 xml中绑定的变量
     */
    public BindingRecyclerViewAdapter setItemClickHandlerVariable(int itemClickHandlerVaraibleId) {
        this.itemClickHandlerVaraibleId = itemClickHandlerVaraibleId;
        return this;
    }

    /**
     * 进一步控制item
     */
    public BindingRecyclerViewAdapter setOnBindViewHolderListener(OnBindViewHolderListener onBindViewHolderListener) {
        this.onBindViewHolderListener = onBindViewHolderListener;
        return this;
    }
}
