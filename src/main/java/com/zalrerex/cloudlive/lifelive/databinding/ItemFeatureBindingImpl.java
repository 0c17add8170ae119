/*
 * Binds a FeatureItem and a click handler onto tvFeature, the root view of an item_feature row.
 * Each setter ORs its bit into the dirty mask and asks for a rebind. executeBindings copies and
 * clears the mask under a lock, then applies the icon and title when the feature bit or the
 * full-invalidation bit is set. It attaches the click listener only on full invalidation, and
 * clicks reach _internalCallbackOnClick, which passes the current feature to the current handler.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.BR;

public class ItemFeatureBindingImpl extends ItemFeatureBinding implements com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ItemFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // tvFeature is the root here, so its tag is cleared before setRootTag marks the root with
        // this binding.
        this.tvFeature.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x4 so the next rebind reapplies the icon, the text and
                // the click listener.
                mDirtyFlags = 0x4L;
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
        if (BR.feature == variableId) {
            setFeature((com.zalrerex.cloudlive.lifelive.bean.FeatureItem) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable com.zalrerex.cloudlive.lifelive.bean.FeatureItem Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so a change made during a rebind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feature);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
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
        com.zalrerex.cloudlive.lifelive.bean.FeatureItem feature = mFeature;
        com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;

        int featureTitleRes = 0;
        int featureIconRes = 0;
        // 0x5 is the feature bit 0x1 plus the full-invalidation bit 0x4. Right after construction
        // the mask is 0x4, and 0x4 & 0x5 is nonzero, so both resources are applied. A mask of 0x2
        // from setClickHandler alone skips them.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null feature leaves both resource ids at 0, and those zeros are still passed
                // to the setters below.
                if (feature != null) {
                    // read feature.titleRes
                    featureTitleRes = feature.titleRes;
                    // read feature.iconRes
                    featureIconRes = feature.iconRes;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.zalrerex.cloudlive.lifelive.bindingadapter.TextViewBindingAdapter.setDrawableTop(this.tvFeature, featureIconRes);
            this.tvFeature.setText(featureTitleRes);
        }
        // The listener is attached only on full invalidation. Because the callback reads the
        // handler at click time, a new handler takes effect without reattaching the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvFeature.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // feature
        com.zalrerex.cloudlive.lifelive.bean.FeatureItem feature = mFeature;
        // clickHandler
        com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;



        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With a null handler the click is dropped. Otherwise the feature read above, which may be
        // null, is passed on.
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onItemClick(feature);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
