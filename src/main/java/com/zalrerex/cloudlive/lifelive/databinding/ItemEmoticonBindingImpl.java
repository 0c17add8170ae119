/*
 * Binds an Emoticon and a click handler to the single ImageView that makes up an item_emoticon
 * row. Each setter records its change in a bit mask and requests a rebind. executeBindings then
 * shows the emoticon's image when the emoticon bit or the full-invalidation bit is set, and
 * attaches the click listener only on full invalidation. Clicks return through
 * _internalCallbackOnClick, which forwards the current emoticon to the current handler.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.BR;

public class ItemEmoticonBindingImpl extends ItemEmoticonBinding implements com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the row has no ids or includes to look up. The root ImageView is
        // the only view and sits in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemEmoticonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemEmoticonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4 instead of ORing into it, so the next rebind
                // reapplies both the image and the click listener.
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
        if (BR.emoticon == variableId) {
            setEmoticon((com.zalrerex.cloudlive.lifelive.bean.Emoticon) variable);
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
    public void setEmoticon(@Nullable com.zalrerex.cloudlive.lifelive.bean.Emoticon Emoticon) {
        this.mEmoticon = Emoticon;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so the change is not lost mid-rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emoticon);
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
        com.zalrerex.cloudlive.lifelive.bean.Emoticon emoticon = mEmoticon;
        com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;

        int emoticonResId = 0;
        // 0x5 combines the emoticon bit 0x1 with the full-invalidation bit 0x4. After setEmoticon
        // alone the mask is 0x1, and 0x1 & 0x5 is nonzero, so the image updates. A mask of 0x2
        // from setClickHandler alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null emoticon the resource id stays 0, and that 0 is still passed to
                // setImageResource.
                if (emoticon != null) {
                    // read emoticon.resId
                    emoticonResId = emoticon.resId;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setImageResource(emoticonResId);
        }
        // The listener is set only on full invalidation because it reads the handler at click
        // time. A mask of 0x1 gives 0x1 & 0x4 = 0, so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // emoticon
        com.zalrerex.cloudlive.lifelive.bean.Emoticon emoticon = mEmoticon;
        // clickHandler
        com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;



        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A null handler makes the click do nothing. The emoticon passed on may itself be null.
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onItemClick(emoticon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emoticon
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
