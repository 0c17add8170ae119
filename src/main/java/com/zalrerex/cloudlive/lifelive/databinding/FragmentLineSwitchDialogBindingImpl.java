/*
 * Concrete binding for the line-switch dialog layout. Construction walks the inflated tree once
 * with mapBindings, which fills a four-slot array. Slot 0 is the root ConstraintLayout, and slots
 * 1 to 3 are the views whose ids are listed in sViewsWithIds. Since no variables are held, the
 * dirty flags only record that an initial pass is pending, and executeBindings just clears them.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalrerex.cloudlive.lifelive.R;

public class FragmentLineSwitchDialogBindingImpl extends FragmentLineSwitchDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor casts slot 1 to the title, slot 2 to the split line and slot 3 to the
        // tab bar, so these numbers and those casts must agree.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.splitLine, 2);
        sViewsWithIds.put(R.id.tlLine, 3);
    }

    /**
     * -1 sets every bit, so a fresh binding counts as pending until its first executeBindings;
     * invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLineSwitchDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // 4 is the array size: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLineSwitchDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (SegmentTabLayout) bindings[3],
                (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings reads and clears the same flags under this lock.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, so setting a variable here changes nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock; there are no expressions to evaluate, so
            // nothing else happens.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }
}
