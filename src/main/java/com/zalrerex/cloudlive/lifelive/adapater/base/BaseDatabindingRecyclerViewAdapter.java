/*
 * Base for RecyclerView adapters whose rows are data-binding layouts. RecyclerView calls
 * onCreateViewHolder, which inflates the layout the subclass chooses and, when the subclass
 * returns a variable id other than -1, stores the shared click handler in that variable.
 * onBindViewHolder then fetches the item by position and hands the binding to the subclass's
 * bindViewHolder. dataList is the adapter's only source of rows and setDataList replaces it. One
 * ItemClickHandler is shared by every row, so a listener set through setOnItemClickListener
 * applies to all of them.
 */
package com.zalrerex.cloudlive.lifelive.adapater.base;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 封装一个通用的 BaseDatabindingRecyclerViewAdapter
 */
public abstract class BaseDatabindingRecyclerViewAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<BaseDatabindingRecyclerViewAdapter.ViewHolder<T, V>> {

    //ItemClickHandler
    protected ItemClickHandler<T> itemPresenter;
    //数据源
    protected List<T> dataList = new ArrayList<>();

    public BaseDatabindingRecyclerViewAdapter(List<T> dataList) {
        // A null list keeps the empty ArrayList from the field initializer, so the adapter starts
        // with zero rows.
        if (dataList != null) this.dataList = dataList;
        // ItemClickHandler creates an android Handler with no Looper argument, so the adapter must
        // be constructed on a thread that has a Looper, such as the main thread.
        itemPresenter = new ItemClickHandler<>();
    }

    public BaseDatabindingRecyclerViewAdapter() {
        this(null);
    }

    @Override
    @NonNull
    public ViewHolder<T, V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        int itemClickHandlerVariableId = getItemClickHandlerVariableId();
        // The same handler object goes into every row's binding; rows created before a subclass
        // changes its id keep whatever they got.
        if (itemClickHandlerVariableId != -1) view.setVariable(itemClickHandlerVariableId, itemPresenter);
        return new ViewHolder<>(view);
    }


    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they follow the slot and not the item: after an insert at
        // position 0, the item that had id 0 reports id 1.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T, V> holder, int position) {
        // getItem returns null for an out-of-range position, so bindViewHolder implementations
        // should tolerate a null item.
        T data = getItem(position);
        bindViewHolder(holder.mBinding, data, position);
    }


    @Override
    public int getItemCount() {
        // Reports zero rows when setDataList has been given null.
        return dataList == null ? 0 : dataList.size();
    }

    public T getItem(int dataPosition) {
        // Bounds check: for a three-item list, positions 0 to 2 return items, while -1 or 3 return
        // null rather than throwing.
        return dataPosition >= 0 && dataPosition < dataList.size() ? dataList.get(dataPosition) : null;
    }

    public int getItemPosition(T data) {
        if (getItemCount() == 0) return -1;
        // indexOf compares with equals, so with duplicates the first match wins; -1 means not
        // found.
        return dataList.indexOf(data);
    }


    public void setDataList(List<T> dataList) {
        // Passing the list already held keeps it as is, so a caller can change the held list in
        // place and pass it again to refresh.
        if (this.dataList != dataList) {
            this.dataList = dataList;
        }
        // Always redraws every row, because notifyDataSetChanged gives RecyclerView no per-row
        // detail.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // The listener fires only from layouts that bind the handler variable and call its
        // onItemClick.
        this.itemPresenter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 获取item布局
     *
     * @param viewType
     */
    protected abstract int getLayoutId(int viewType);

    /**
     * 获取ItemClickHandlerVariableId
     */
    protected int getItemClickHandlerVariableId() {
        // -1 is the default meaning no click-handler variable; subclasses override this to return
        // a layout variable id.
        return -1;
    }

    /**
     * 绑定数据到 holder
     *
     * @param binding      binding对象
     * @param data         数据
     * @param dataPosition 位置
     */
    protected abstract void bindViewHolder(V binding, T data, int dataPosition);

    /**
     * Holder
     *
     * @param <T>
     * @param <V>
     */
    public static class ViewHolder<T, V extends ViewDataBinding> extends RecyclerView.ViewHolder {

        /**
         * Set only by the binding constructor; a holder built from the plain View constructor
         * leaves it null.
         */
        private V mBinding;

        public ViewHolder(V binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }

        public V getBinding() {
            return mBinding;
        }
    }

    /**
     * 监听
     *
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T data);
    }

    public interface OnItemDoubleClickListener<T> {
        void onItemDoubleClick(T data);
    }

    /**
     * 内置的Item的presenter 减少子类代码
     *
     * @param <T>
     */
    public static class ItemClickHandler<T> {
        /**
         * new Handler() binds to the current thread's Looper and fails on a thread without one.
         */
        private final Handler mHandler = new Handler();
        private long doubleClickInterval = 500L;
        private boolean isBusy = false;
        private int clicks;
        private OnItemClickListener onItemClickListener;
        private OnItemDoubleClickListener onItemDoubleClickListener;

        public ItemClickHandler() {
        }

        public ItemClickHandler(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public ItemClickHandler(OnItemClickListener onItemClickListener, OnItemDoubleClickListener onItemDoubleClickListener) {
            this.onItemClickListener = onItemClickListener;
            this.onItemDoubleClickListener = onItemDoubleClickListener;
        }

        /**
         * Layout click expressions call this with the row's item; it does nothing while no
         * listener is set.
         */
        public void onItemClick(T data) {
            if (onItemClickListener != null) onItemClickListener.onItemClick(data);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public void setOnItemDoubleClickListener(OnItemDoubleClickListener onItemDoubleClickListener) {
            this.onItemDoubleClickListener = onItemDoubleClickListener;
        }
    }
}
