/* Stand-in for hongyang FlowLayout (com.hyman:flowlayout-lib): not served by the registry; written
   from the app's calls. A FlowLayout filled from a TagAdapter; each tag sits in a checkable
   container, a tap reports the tag's position to the OnTagClickListener and, unless the listener
   consumes it (returns true), toggles the tag's selection within the max select count. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    /** -1: any number of tags may be selected. */
    private int mSelectedMax = -1;
    private final Set<Integer> mSelected = new HashSet<Integer>();
    private OnTagClickListener mOnTagClickListener;
    private final TagAdapter.OnDataChangedListener mDataObserver = new TagAdapter.OnDataChangedListener() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes are not read here, so a max_select set in a layout has no effect and only
     * setMaxSelectCount limits the selection, whereas the library's TagFlowLayout reads max_select
     * from its attributes.
     */
    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        if (mTagAdapter != null && mTagAdapter != adapter) {
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(mDataObserver);
        }
        rebuild();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setMaxSelectCount(int count) {
        if (count >= 0 && mSelected.size() > count) {
            clearSelection();
        }
        mSelectedMax = count;
    }

    /** Positions of the selected tags (a copy). */
    public Set<Integer> getSelectedList() {
        return new HashSet<Integer>(mSelected);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    private void rebuild() {
        removeAllViews();
        mSelected.clear();
        if (mTagAdapter == null) {
            return;
        }
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        int count = mTagAdapter.getCount();
        for (int i = 0; i < count; i++) {
            @SuppressWarnings("unchecked")
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final TagView container = new TagView(getContext());
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            if (tagView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tagView.getParent()).removeView(tagView);
            }
            container.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            tagView.setDuplicateParentStateEnabled(true);
            container.addView(tagView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A tag view the adapter marked selected keeps showing so through the container.
            container.setSelected(tagView.isSelected());
            if (preChecked.contains(i)) {
                container.setChecked(true);
                mSelected.add(i);
            }
            final int position = i;
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(container, position);
                }
            });
            addView(container);
        }
    }

    private void onTagTapped(TagView container, int position) {
        // Here the listener is called before any toggle, and a true return leaves the tag's
        // selection as it was; the library's TagFlowLayout toggles the selection first and then
        // calls the listener without using what it returns.
        boolean consumed = mOnTagClickListener != null
                && mOnTagClickListener.onTagClick(container.getTagView(), position, this);
        if (!consumed) {
            toggleSelection(container, position);
        }
    }

    private void toggleSelection(TagView container, int position) {
        if (container.isChecked()) {
            container.setChecked(false);
            mSelected.remove(position);
            return;
        }
        if (mSelectedMax == 1 && mSelected.size() == 1) {
            // Single choice: the new tap moves the selection.
            clearSelection();
        } else if (mSelectedMax >= 0 && mSelected.size() >= mSelectedMax) {
            return;
        }
        container.setChecked(true);
        mSelected.add(position);
    }

    private void clearSelection() {
        for (Integer p : mSelected) {
            if (p < getChildCount()) {
                ((TagView) getChildAt(p)).setChecked(false);
            }
        }
        mSelected.clear();
    }
}
