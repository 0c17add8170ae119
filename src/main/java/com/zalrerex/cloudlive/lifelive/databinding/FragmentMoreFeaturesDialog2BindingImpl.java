/*
 * Concrete binding for the more-features dialog layout, whose root is itself the RecyclerView.
 * With no includes and no extra ids, mapBindings fills a one-slot array whose slot 0 is the root,
 * and that slot is passed up as rcvFeature. No variables are held, so the dirty flags only mark
 * the initial pass, and executeBindings clears them.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentMoreFeaturesDialog2BindingImpl extends FragmentMoreFeaturesDialog2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null is enough because the only referenced view is the root, which always lands in slot
        // 0.
        sViewsWithIds = null;
    }

    /**
     * -1 marks every bit dirty, so the binding reports pending work from the start; invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMoreFeaturesDialog2BindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // 1 is the slot count: just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentMoreFeaturesDialog2BindingImpl(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]
        );
        // The root's plain tag is cleared before setRootTag links this binding to it.
        this.rcvFeature.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Any variable id is accepted and ignored, so setVariable has no effect here.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
