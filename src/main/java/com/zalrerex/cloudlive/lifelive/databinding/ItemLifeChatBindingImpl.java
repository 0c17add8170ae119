/*
 * Fills an item_life_chat row from a ChatEntity. The avatar URL goes to ivAvator, and a role test
 * for admin shows or hides ivMark and sets the selected state of the root ConstraintLayout.
 * mDirtyFlags is a bit mask of pending work: setChatInfo ORs in 0x1, invalidateAll sets it to 0x2,
 * and executeBindings reads and clears it under the object's lock before touching any view. Every
 * change calls requestRebind, which makes ViewDataBinding run executeBindings later instead of
 * inline, so several quick setChatInfo calls can land in one pass.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;

public class ItemLifeChatBindingImpl extends ItemLifeChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts tvContent's id at slot 3 of the bindings array so that mapBindings finds that view
        // by id. The other slots are found through their layout tags.
        sViewsWithIds.put(R.id.tvContent, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLifeChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root ConstraintLayout, 1 is ivAvator, 2 is ivMark and
        // 3 is tvContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLifeChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate these views, now that the fields hold them.
        this.ivAvator.setTag(null);
        this.ivMark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass fills the views even if
        // setChatInfo is never called. With a null entity the role test is false, so ivMark starts
        // GONE and the root starts unselected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits. 0x2 still falls inside
                // the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.chatInfo == variableId) {
            // A value that is not a ChatEntity throws ClassCastException from this cast. A null
            // value is accepted and clears the entity.
            setChatInfo((com.zalrerex.sdk.module.ChatEntity) variable);
        }
        else {
            // An unknown variable ID is not an error; it is reported by returning false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatInfo(@Nullable com.zalrerex.sdk.module.ChatEntity ChatInfo) {
        this.mChatInfo = ChatInfo;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed. It is set under the same lock that
            // executeBindings uses to read and clear the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chatInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 given to the
        // super constructor. Field changes therefore never start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the mask under the lock means a change made while views are
            // updating sets fresh bits and leads to another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatInfoRole = null;
        com.zalrerex.sdk.module.ChatEntity chatInfo = mChatInfo;
        java.lang.String chatInfoAvatar = null;
        boolean androidBooleanTrueChatInfoRoleEqualsSpadminJavaLangObjectNullChatInfoRole = false;
        boolean chatInfoRoleEqualsSpadmin = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves both role and avatar null, so every role comparison below
                // yields false.
                if (chatInfo != null) {
                    // read chatInfo.role
                    chatInfoRole = chatInfo.getRole();
                    // read chatInfo.avatar
                    chatInfoAvatar = chatInfo.getAvatar();
                }


                // read chatInfo.role.equals("spadmin")
                chatInfoRoleEqualsSpadmin = chatInfoRole != null && chatInfoRole.equals("spadmin");
            // Bit 0x20 records a "spadmin" role and bit 0x10 records any other role. Bit 0x10 then
            // decides whether the "admin" comparison runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(chatInfoRoleEqualsSpadmin) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Runs only for roles other than "spadmin". For example, role "admin" fails the first
        // test, sets 0x10, and yields true here.
        if ((dirtyFlags & 0x10L) != 0) {

                // read chatInfo.role.equals("admin")
                androidBooleanTrueChatInfoRoleEqualsSpadminJavaLangObjectNullChatInfoRole = chatInfoRole != null && chatInfoRole.equals("admin");
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // "spadmin" counts as admin as well
                androidBooleanTrueChatInfoRoleEqualsSpadminJavaLangObjectNullChatInfoRole = chatInfoRoleEqualsSpadmin ? true : androidBooleanTrueChatInfoRoleEqualsSpadminJavaLangObjectNullChatInfoRole;
            // Bit 0x8 records that the combined admin result was true, and bit 0x4 that it was
            // false.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidBooleanTrueChatInfoRoleEqualsSpadminJavaLangObjectNullChatInfoRole) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when either change bit is set. It passes the avatar URL, the default_avatar
            // drawable in both drawable arguments, and true to the project's loadImage adapter.
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivAvator, chatInfoAvatar, getDrawableFromResource(ivAvator, R.drawable.default_avatar), getDrawableFromResource(ivAvator, R.drawable.default_avatar), true);
            // Role "spadmin" or "admin" makes the mark VISIBLE and selects the root. Any other
            // role, or a null one, gives GONE and an unselected root.
            this.ivMark.setVisibility(((androidBooleanTrueChatInfoRoleEqualsSpadminJavaLangObjectNullChatInfoRole) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView0.setSelected(androidBooleanTrueChatInfoRoleEqualsSpadminJavaLangObjectNullChatInfoRole);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
