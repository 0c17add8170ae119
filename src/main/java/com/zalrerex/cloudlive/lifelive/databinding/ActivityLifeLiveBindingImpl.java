/*
 * Keeps the room screen in step with its view model through a bit set of dirty flags.
 * setViewmodel, invalidateAll and changes of the liveStatus and waitForStartTime LiveData each set
 * a bit and ask for a rebind. executeBindings then takes and clears the bits, reads both LiveData
 * values, and derives two flags for the visibility of the close, refresh and waiting views. It
 * also passes the view model on, and finishes by running the bindings of the two included layouts
 * and of whichever stubs are inflated. LiveData changes are observed only once a lifecycle owner
 * is set.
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
 * The room's screen. The close and refresh buttons over the status layout show while the room
 * loads or failed (status unknown, 0 or 4); tvLiveWait shows while waiting (1) with no countdown
 * left. The view model is handed on to the float layer and to the waiting view once inflated.
 */
public class ActivityLifeLiveBindingImpl extends ActivityLifeLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes sit in the content frame (slot 1, tag binding_1).
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The two included layouts take slots 5 and 6 of the 12-slot array, where the constructor
        // reads them as layoutAudio and layoutFloatLayer.
        sIncludes.setIncludes(1,
            new String[] {"layout_audio_live", "layout_float_layer"},
            new int[] {5, 6},
            new int[] {R.layout.layout_audio_live, R.layout.layout_float_layer});
        // Views with ids but no expressions get slots 7 to 11; the constructor casts each slot to
        // its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multipleStatusLayout, 7);
        sViewsWithIds.put(R.id.videoContainer, 8);
        sViewsWithIds.put(R.id.viewStubLiveWait, 9);
        sViewsWithIds.put(R.id.viewStubLiveStop, 10);
        sViewsWithIds.put(R.id.chatInputBox, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityLifeLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the 12 slots; slots 0 to 4 are the tagged
        // views (root, content frame, tvLiveWait, ivClose, ivRefresh), and 5 to 11 are those
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLifeLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields, the local ids 0 and 1 used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.zalrerex.cloudlive.lifelive.view.ChatInputBox) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.zalrerex.cloudlive.lifelive.databinding.LayoutAudioLiveBinding) bindings[5]
            , (com.zalrerex.cloudlive.lifelive.databinding.LayoutFloatLayerBinding) bindings[6]
            , (com.zalrerex.widget.MultipleStatusLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            );
        this.ivClose.setTag(null);
        this.ivRefresh.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLiveWait.setTag(null);
        // The stubs need their parent binding to create their own binding when they are inflated.
        this.viewStubLiveStop.setContainingBinding(this);
        this.viewStubLiveWait.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first full pass, so visibility and the view model are set without any
        // setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit only invalidateAll sets; it lies in both masks of
                // executeBindings, so a full pass runs every branch.
                mDirtyFlags = 0x8L;
        }
        layoutAudio.invalidateAll();
        layoutFloatLayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAudio.hasPendingBindings()) {
            return true;
        }
        if (layoutFloatLayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewmodel belongs to this layout; any other id returns false and changes nothing.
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
            // 0x4 falls in both masks, so a new view model updates visibility and is passed on to
            // the float layer and inflated stubs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, since their LiveData expressions are observed only with
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAudio.setLifecycleOwner(lifecycleOwner);
        layoutFloatLayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match updateLiveDataRegistration: 0 is liveStatus and 1 is waitForStartTime;
        // other ids cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLiveStatus((androidx.lifecycle.LiveData<com.zalrerex.cloudlive.lifelive.bean.LiveStatus>) object, fieldId);
            case 1 :
                return onChangeViewmodelWaitForStartTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLiveStatus(androidx.lifecycle.LiveData<com.zalrerex.cloudlive.lifelive.bean.LiveStatus> ViewmodelLiveStatus, int fieldId) {
        // LiveData reports a new value as BR._all. The bit makes the next pass reread it, and
        // returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWaitForStartTime(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelWaitForStartTime, int fieldId) {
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
            // Bits are taken and cleared under the lock, so a change arriving mid-pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<com.zalrerex.cloudlive.lifelive.bean.LiveStatus> viewmodelLiveStatus = null;
        com.zalrerex.cloudlive.lifelive.bean.LiveStatus viewmodelLiveStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelWaitForStartTime = null;
        java.lang.Integer viewmodelWaitForStartTimeGetValue = null;
        int viewmodelLiveStatusCurrentStatus = 0;
        boolean loadingOrError = false;
        boolean waitingWithoutCountdown = false;

        if ((dirtyFlags & 0xfL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.liveStatus
                    viewmodelLiveStatus = viewmodel.liveStatus;
                    // read viewmodel.waitForStartTime
                    viewmodelWaitForStartTime = viewmodel.waitForStartTime;
                }
                // Registering on each pass moves the observers to the current view model's
                // LiveData; with no view model both are null and nothing is observed.
                updateLiveDataRegistration(0, viewmodelLiveStatus);
                updateLiveDataRegistration(1, viewmodelWaitForStartTime);

                if (viewmodelLiveStatus != null) {
                    viewmodelLiveStatusGetValue = viewmodelLiveStatus.getValue();
                }
                if (viewmodelWaitForStartTime != null) {
                    viewmodelWaitForStartTimeGetValue = viewmodelWaitForStartTime.getValue();
                }
                // A missing value counts as loading: with no status yet, or status 0 or 4, close
                // and refresh show; with 2 or 3 they're gone.
                if (viewmodelLiveStatusGetValue != null) {
                    // read viewmodel.liveStatus.getValue().currentStatus
                    viewmodelLiveStatusCurrentStatus = viewmodelLiveStatusGetValue.getCurrentStatus();
                }
                // read viewmodel.liveStatus.getValue() == null || currentStatus == 0 || currentStatus == 4
                loadingOrError = viewmodelLiveStatusGetValue == null || viewmodelLiveStatusCurrentStatus == 0 || viewmodelLiveStatusCurrentStatus == 4;
                // read currentStatus == 1 && viewmodel.waitForStartTime.getValue() <= 0
                waitingWithoutCountdown = viewmodelLiveStatusGetValue != null && viewmodelLiveStatusCurrentStatus == 1 && androidx.databinding.ViewDataBinding.safeUnbox(viewmodelWaitForStartTimeGetValue) <= 0;
        }
        // safeUnbox turns a null countdown into 0, so status 1 with 30 hides tvLiveWait, while
        // status 1 with 0 or null shows it.
        if ((dirtyFlags & 0xfL) != 0) {
            this.ivClose.setVisibility(((loadingOrError) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.ivRefresh.setVisibility(((loadingOrError) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.tvLiveWait.setVisibility(((waitingWithoutCountdown) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // 0xc is the view model bit plus the invalidateAll bit, so a LiveData change alone doesn't
        // pass the view model on again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutFloatLayer.setViewmodel(viewmodel);
            // Stub bindings exist only once a stub is inflated, so only inflated stubs get the
            // view model here.
            if (this.viewStubLiveWait.isInflated()) this.viewStubLiveWait.getBinding().setVariable(BR.viewmodel, viewmodel);
            if (this.viewStubLiveStop.isInflated()) this.viewStubLiveStop.getBinding().setVariable(BR.viewmodel, viewmodel);
        }
        executeBindingsOn(layoutAudio);
        executeBindingsOn(layoutFloatLayer);
        if (viewStubLiveStop.getBinding() != null) {
            executeBindingsOn(viewStubLiveStop.getBinding());
        }
        if (viewStubLiveWait.getBinding() != null) {
            executeBindingsOn(viewStubLiveWait.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.liveStatus
        flag 1 (0x2L): viewmodel.waitForStartTime
        flag 2 (0x3L): viewmodel
        flag 3 (0x4L): null
    flag mapping end*/
}
