/* Stand-in for hongyang FlowLayout (com.hyman:flowlayout-lib): not served by the registry; written
   from the app's calls. Supplies the tag views of a TagFlowLayout from a list the caller owns;
   notifyDataChanged makes the layout rebuild its tags from the list's current contents. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    /** Told by the adapter when its data or its preselected positions change. */
    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mDatas;
    private final Set<Integer> mPreChecked = new HashSet<Integer>();
    private OnDataChangedListener mListener;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    /** Builds the view shown for the item at position. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks the given positions as selected; the attached layout applies them when it rebuilds. */
    public void setSelectedList(int... poses) {
        mPreChecked.clear();
        if (poses != null) {
            for (int p : poses) {
                mPreChecked.add(p);
            }
        }
        notifyDataChanged();
    }

    /** Rebuilds the attached layout's tags from the list; its current selection is dropped. */
    public void notifyDataChanged() {
        if (mListener != null) {
            mListener.onChanged();
        }
    }

    int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    T getItem(int position) {
        return mDatas.get(position);
    }

    Set<Integer> getPreCheckedList() {
        return mPreChecked;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mListener = listener;
    }
}
