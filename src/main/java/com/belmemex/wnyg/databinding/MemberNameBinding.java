/*
 * Binds one member item of a house list into a ConstraintLayout with name and phone texts.
 * setMember stores the bean, sets bit 0x1 and schedules a rebind, while invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the flags, and when either bit is set it reads the
 * member's expired flag and its name-with-relation text, then passes the flag to setViewVisible
 * for phoneText and the text to nameText. A null member still binds, with false and null.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belmemex.wnyg.entity.response.PayCalledHouseListBean;
import com.belmemex.wnyg.extension.ViewExtKtKt;

public class MemberNameBinding extends MemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views need ids; all three are found through their tags, which the constructor then
        // clears.
        sViewsWithIds = null;
    }

    public MemberNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MemberNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so the order follows MemberBinding's parameters rather
        // than slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.phoneText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, kept apart from the member bit 0x1.
                mDirtyFlags = 0x2L;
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
    public void setMember(@Nullable com.belmemex.wnyg.entity.response.PayCalledHouseListBean.PayCalledHouseMemberBean Member) {
        // The bean is stored before the flag is set, so any pass triggered by the flag reads the
        // new member.
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR id of this variable
        notifyPropertyChanged(9);
        // Example: after the constructor the flags are 0x2; setMember makes them 0x3; the next
        // pass snapshots 0x3, and 0x3 & 0x3 != 0, so both views are rebound.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringNameAndRelationTypeInfoMemberGetNameAndRelationTypeInfo = null;
        boolean memberIsExpiredFlag = false;
        com.belmemex.wnyg.entity.response.PayCalledHouseListBean.PayCalledHouseMemberBean member = this.mMember;

        // The 0x3 mask covers both bits, so either a member change or a full invalidation rebinds
        // the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (member != null) {
                // read member.isExpiredFlag()
                memberIsExpiredFlag = member.isExpiredFlag();
                // read member.getNameAndRelationTypeInfo()
                javaLangStringNameAndRelationTypeInfoMemberGetNameAndRelationTypeInfo = member.getNameAndRelationTypeInfo();
            }

            // The locals start as false and null, so a null member still gives both views a
            // definite value rather than leaving the old one.
            ViewExtKtKt.setViewVisible(this.phoneText, memberIsExpiredFlag);
            TextViewBindingAdapter.setText(this.nameText, javaLangStringNameAndRelationTypeInfoMemberGetNameAndRelationTypeInfo);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // set bits mark changes that have not been bound yet
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
