/*
 * Fills an item_life_reply row from a QuestionEntity. The avatar goes to ivAvator, content and
 * nickname go to TextViews, the time passes through TimeUtils.displayTime into tvTime, and tvRole
 * appears only for "admin" or "spadmin" roles. Pending work lives in the mDirtyFlags mask: setItem
 * ORs in 0x1, invalidateAll assigns 0x2, and executeBindings takes and clears the mask under the
 * object's lock before any view is written. Every change goes through requestRebind, so views
 * update when ViewDataBinding later runs executeBindings.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;

public class ItemLifeReplyBindingImpl extends ItemLifeReplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLifeReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots hold: 0 the root ConstraintLayout, 1 ivAvator, 2 tvName, 3 tvRole, 4
        // tvTime and 5 tvContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLifeReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvContent is read from slot 5 while being the second view argument. These indices have
        // to follow the view order in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags once each view is stored in its field.
        this.ivAvator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvRole.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Forces a first pass even before setItem. With a null item, content and name receive null
        // text and tvRole is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it. The value 0x2 still satisfies the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means views still need updating.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException here. Null is allowed and clears
            // the item.
            setItem((com.zalrerex.sdk.module.QuestionEntity) variable);
        }
        else {
            // Any other ID returns false rather than throwing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalrerex.sdk.module.QuestionEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is ORed in under the same lock that executeBindings takes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so only setItem and invalidateAll lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock means bits set during view updates survive and
            // trigger a further pass.
            mDirtyFlags = 0;
        }
        java.lang.String ItemAvatar = null;
        boolean androidBooleanFalseItemRoleEqualsSpadminJavaLangObjectNullItemRole = false;
        java.lang.String ItemRole = null;
        boolean ItemRoleEqualsSpadmin = false;
        com.zalrerex.sdk.module.QuestionEntity Item = mItem;
        java.lang.String ItemTime = null;
        java.lang.String TimeUtilsDisplayTimeItemTime = null;
        java.lang.String ItemNickname = null;
        java.lang.String ItemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null. The role checks are null-safe and yield
                // false, and TimeUtils.displayTime receives a null time.
                if (Item != null) {
                    // read Item.avatar
                    ItemAvatar = Item.getAvatar();
                    // read Item.role
                    ItemRole = Item.getRole();
                    // read Item.time
                    ItemTime = Item.getTime();
                    // read Item.nickname
                    ItemNickname = Item.getNickname();
                    // read Item.content
                    ItemContent = Item.getContent();
                }


                // read Item.role equals "spadmin"
                ItemRoleEqualsSpadmin = "spadmin".equals(ItemRole);
                // read TimeUtils.displayTime(Item.time)
                TimeUtilsDisplayTimeItemTime = com.zalrerex.common.utils.TimeUtils.displayTime(ItemTime);
            // Bit 0x8 is set for a "spadmin" role and bit 0x4 otherwise. Bit 0x4 gates the "admin"
            // comparison below.
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemRoleEqualsSpadmin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // For example, role "admin" is not "spadmin", which sets 0x4, and the comparison here
        // returns true.
        if ((dirtyFlags & 0x4L) != 0) {

                // read Item.role equals "admin"
                androidBooleanFalseItemRoleEqualsSpadminJavaLangObjectNullItemRole = "admin".equals(ItemRole);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // "spadmin" counts as admin as well
                androidBooleanFalseItemRoleEqualsSpadminJavaLangObjectNullItemRole = ItemRoleEqualsSpadmin ? true : androidBooleanFalseItemRoleEqualsSpadminJavaLangObjectNullItemRole;
            // Bit 0x20 stands for a true combined admin result and bit 0x10 for a false one.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidBooleanFalseItemRoleEqualsSpadminJavaLangObjectNullItemRole) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the avatar URL, the default_avatar drawable in both drawable arguments, and
            // true to the project's loadImage adapter.
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivAvator, ItemAvatar, getDrawableFromResource(ivAvator, R.drawable.default_avatar), getDrawableFromResource(ivAvator, R.drawable.default_avatar), true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, ItemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ItemNickname);
            // Role "spadmin" or "admin" shows the label. Any other value, or null, uses GONE, so
            // the label takes no layout space.
            this.tvRole.setVisibility(((androidBooleanFalseItemRoleEqualsSpadminJavaLangObjectNullItemRole) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // Writes the formatted result of TimeUtils.displayTime, not the raw time string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, TimeUtilsDisplayTimeItemTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
