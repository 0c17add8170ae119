/*
 * Keeps the countdown and title TextViews in step with two LiveData fields of the view model.
 * executeBindings reads viewmodel.waitForStartTime and viewmodel.courseInfo, registers them as
 * observed slots 0 and 1, and writes the texts. When one of them changes, onFieldChange sets its
 * dirty bit, and the next pass redoes only the text that depends on it. Setting the view model or
 * calling invalidateAll sets a bit that both texts test, so both texts are redone.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.BR;

/**
 * Shows the countdown to the start (viewmodel.waitForStartTime as HH:mm:ss) and the course title.
 */
public class LayoutLiveWaitForCountdownBindingImpl extends LayoutLiveWaitForCountdownBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLiveWaitForCountdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root 0, tvCourseTitle 1, tvCountdown 2, found by their binding_N tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLiveWaitForCountdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two observable slots used by
        // updateLiveDataRegistration: 0 for waitForStartTime and 1 for courseInfo.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings read to find these views, now that the views are held
        // in fields.
        this.tvCountdown.setTag(null);
        this.tvCourseTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xd and 0xe masks, so a full refresh redoes both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is in both masks as well, so a new view model, null included, makes both
            // LiveData be read and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked; slot 0 only ever holds the LiveData registered for
                // waitForStartTime in executeBindings.
                return onChangeViewmodelWaitForStartTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelCourseInfo((androidx.lifecycle.LiveData<com.zalrerex.sdk.module.CourseInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelWaitForStartTime(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelWaitForStartTime, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true makes the binding schedule a rebind
        // with bit 0x1 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCourseInfo(androidx.lifecycle.LiveData<com.zalrerex.sdk.module.CourseInfo> ViewmodelCourseInfo, int fieldId) {
        // Same as above for slot 1, setting bit 0x2 for the title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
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
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelWaitForStartTime = null;
        java.lang.Integer viewmodelWaitForStartTimeGetValue = null;
        java.lang.String timeUtilsCountdownViewmodelWaitForStartTime = null;
        androidx.lifecycle.LiveData<com.zalrerex.sdk.module.CourseInfo> viewmodelCourseInfo = null;
        com.zalrerex.sdk.module.CourseInfo viewmodelCourseInfoGetValue = null;
        java.lang.String viewmodelCourseInfoTitle = null;

        // 0xd is 0x1 | 0x4 | 0x8: a waitForStartTime change, a new view model or a full refresh.
        // Example: a LiveData tick sets only 0x1, so this block runs and the 0xe block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.waitForStartTime
                    viewmodelWaitForStartTime = viewmodel.waitForStartTime;
                }
                // Re-registers slot 0 on the current LiveData and drops any earlier one, so
                // replacing the view model moves the observer. A null model leaves the slot empty.
                updateLiveDataRegistration(0, viewmodelWaitForStartTime);

                if (viewmodelWaitForStartTime != null) {
                    viewmodelWaitForStartTimeGetValue = viewmodelWaitForStartTime.getValue();
                }
                // read TimeUtils.countdown(viewmodel.waitForStartTime.getValue())
                timeUtilsCountdownViewmodelWaitForStartTime = com.zalrerex.common.utils.TimeUtils.countdown(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelWaitForStartTimeGetValue));
        }
        // 0xe is 0x2 | 0x4 | 0x8: a courseInfo change, a new view model or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.courseInfo
                    viewmodelCourseInfo = viewmodel.courseInfo;
                }
                updateLiveDataRegistration(1, viewmodelCourseInfo);

                if (viewmodelCourseInfo != null) {
                    viewmodelCourseInfoGetValue = viewmodelCourseInfo.getValue();
                }
                // A missing model, LiveData or value leaves the title null, which setText shows as
                // empty text.
                if (viewmodelCourseInfoGetValue != null) {
                    viewmodelCourseInfoTitle = viewmodelCourseInfoGetValue.getTitle();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountdown, timeUtilsCountdownViewmodelWaitForStartTime);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTitle, viewmodelCourseInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.waitForStartTime
        flag 1 (0x2L): viewmodel.courseInfo
        flag 2 (0x3L): viewmodel
        flag 3 (0x4L): null
    flag mapping end*/
}
