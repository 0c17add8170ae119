/*
 * Binds layout_float_layer, a FrameLayout root with five id'd views and two included layouts whose
 * bindings sit in slots 1 and 2. Each pass of executeBindings forwards the stored model to
 * layoutZhuboInfo only when its flag is dirty, then runs the pending bindings of both children.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach down to the two children too,
 * so the parent and its includes are refreshed and observed together.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;

/**
 * The layer over the video: host info and bottom bar (included), close and refresh, the joined
 * banner, the hearts and the chat. The view model is handed on to the host info.
 */
public class LayoutFloatLayerBindingImpl extends LayoutFloatLayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both includes are direct children of the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slots 1 and 2 receive the include bindings for layout_zhubo_info and layout_bottom_bar,
        // which the constructor casts to LayoutZhuboInfoBinding and LayoutBottomBarBinding.
        sIncludes.setIncludes(0,
            new String[] {"layout_zhubo_info", "layout_bottom_bar"},
            new int[] {1, 2},
            new int[] {R.layout.layout_zhubo_info, R.layout.layout_bottom_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRefresh, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.llEnterTips, 5);
        sViewsWithIds.put(R.id.favorLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutFloatLayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, the two includes at 1 and 2, and the five ids at 3 to 7. The count
        // must match IncludedLayouts(8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutFloatLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalrerex.cloudlive.lifelive.view.FavorLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.zalrerex.cloudlive.lifelive.databinding.LayoutBottomBarBinding) bindings[2]
            , (com.zalrerex.cloudlive.lifelive.databinding.LayoutZhuboInfoBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with the view-model bit 0x1 it makes up
                // the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated first, so one rebind of this binding, which calls
        // executeBindingsOn for both, refreshes all three.
        layoutZhuboInfo.invalidateAll();
        layoutBottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child counts as pending here, since executeBindings runs the
        // children too.
        if (layoutZhuboInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than BR.viewmodel is left unset and reported as false.
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets 0x1 so the next executeBindings passes the new model, null included, on to
            // layoutZhuboInfo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so any LiveData the children observe follows this lifecycle.
        layoutZhuboInfo.setLifecycleOwner(lifecycleOwner);
        layoutBottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel viewmodel = mViewmodel;

        // Example: after setViewmodel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the child
        // gets the model. A pass started only by a child's change sees 0 here and skips this step.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutZhuboInfo.setViewmodel(viewmodel);
        }
        // Runs on every pass, whether or not this binding's own flags were set.
        executeBindingsOn(layoutZhuboInfo);
        executeBindingsOn(layoutBottomBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
