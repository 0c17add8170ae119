/*
 * Keeps the avatar and name views in step with the view model and its zhubo LiveData by way of
 * dirty flags. Bit 0x1 marks a new zhubo value, 0x2 a new view model and 0x4 a full invalidation.
 * Setters and the LiveData observer set bits and request a rebind. executeBindings takes and
 * clears the flags under the lock, re-registers the observer on the current zhubo LiveData, then
 * pushes the nickname and p150 image into the views. All three bits are tested together, so any
 * change refreshes both views.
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
 * Shows the host of viewmodel.zhubo: avatar (default avatar until it loads) and name.
 */
public class LayoutZhuboInfoBindingImpl extends LayoutZhuboInfoBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings finds the three views by their
     * binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root LinearLayout, kept here only so that its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutZhuboInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root 0, ivZhuboAvatar 1, tvZhuboName 2, found by their binding_N tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the root at index 0, the avatar at 1 and the name at 2; the 1 passed to super
     * is the single observable slot, used for zhubo.
     */
    private LayoutZhuboInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each binding tag is cleared once its view is mapped, which leaves the views' tags free
        // for other uses.
        this.ivZhuboAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvZhuboName.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough because executeBindings tests the 0x7 mask as a whole,
                // so any single bit triggers a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings, which resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel Viewmodel) {
        // The field is written before the flag is set, so a rebind that reads mViewmodel after
        // taking the flags sees the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the zhubo LiveData registered in executeBindings; only that LiveData
                // is ever registered there, so the cast holds.
                return onChangeViewmodelZhubo((androidx.lifecycle.LiveData<com.zalrerex.sdk.module.ZhuBo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelZhubo(androidx.lifecycle.LiveData<com.zalrerex.sdk.module.ZhuBo> ViewmodelZhubo, int fieldId) {
        // LiveData changes arrive as BR._all; setting 0x1 and returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change that arrives mid-bind
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<com.zalrerex.sdk.module.ZhuBo> viewmodelZhubo = null;
        com.zalrerex.sdk.module.ZhuBo viewmodelZhuboGetValue = null;
        java.lang.String viewmodelZhuboNickname = null;
        java.lang.String viewmodelZhuboP150 = null;

        // Example: setViewmodel(null) sets 0x2, viewmodelZhubo stays null and both views then
        // receive null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.zhubo
                    viewmodelZhubo = viewmodel.zhubo;
                }
                // Called even with null, which drops any observer left on a previous view model's
                // LiveData so that slot 0 always follows the current zhubo.
                updateLiveDataRegistration(0, viewmodelZhubo);

                if (viewmodelZhubo != null) {
                    // read viewmodel.zhubo.getValue()
                    viewmodelZhuboGetValue = viewmodelZhubo.getValue();
                }
                if (viewmodelZhuboGetValue != null) {
                    // read viewmodel.zhubo.getValue().nickname
                    viewmodelZhuboNickname = viewmodelZhuboGetValue.getNickname();
                    // read viewmodel.zhubo.getValue().p150
                    viewmodelZhuboP150 = viewmodelZhuboGetValue.getP150();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null p150 still reaches loadImage, with default_avatar passed for both drawable
            // arguments.
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivZhuboAvatar, viewmodelZhuboP150, getDrawableFromResource(ivZhuboAvatar, R.drawable.default_avatar), getDrawableFromResource(ivZhuboAvatar, R.drawable.default_avatar), true);
            // A null nickname empties the name view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZhuboName, viewmodelZhuboNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.zhubo
        flag 1 (0x2L): viewmodel
        flag 2 (0x3L): null
    flag mapping end*/
}
