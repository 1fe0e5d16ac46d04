/*
 * Builds a screen from two included layouts, a login title bar and a refresh list, and keeps their
 * child bindings in step with this one. The static include table tells mapBindings where the
 * children go, and the constructor registers them as contained bindings. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each forward to both children.
 * onFieldChange turns a change reported by either child into a bit in mDirtyFlags.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belmemex.wnyg.R;

public class LoginTitleRecyclerBindingImpl extends AbstractSplitActionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root, and setIncludes on that root puts the two included
        // layouts, given by name and layout resource, into slots 1 and 2. No views are looked up
        // by id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_login_titlebar", "include_recyclerview"},
            new int[] {1, 2},
            new int[] {R.layout.include_login_titlebar,
                R.layout.include_recyclerview});
        sViewsWithIds = null;
    }
    private final LinearLayout mRootLayout;

    public LoginTitleRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoginTitleRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two ids handled in onFieldChange. bindings[2] is passed
        // as the refresh-list child and bindings[1] as the toolbar child.
        super(bindingComponent, root, 2
            , (com.pelmeza.baseui.binding.AbstractRefreshListBinding) bindings[2]
            , (com.pelmeza.baseui.binding.ToolbarBinding) bindings[1]
            );
        // Registering both children lets their rebind requests go through this binding instead of
        // running on their own.
        setContainedBinding(leftButton);
        setContainedBinding(rightButton);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children run after this binding clears its own flags, so their pending views are
        // updated in the same pass.
        ViewDataBinding.executeBindingsOn(rightButton);
        ViewDataBinding.executeBindingsOn(leftButton);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so LiveData in the included layouts follows the same
        // lifecycle as this binding.
        rightButton.setLifecycleOwner(lifecycleOwner);
        leftButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 sits above the child bits 0x1 and 0x2 and marks a full rebind of this
            // binding. Both children are invalidated as well.
            mDirtyFlags = 0x4L;
        }
        rightButton.invalidateAll();
        leftButton.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has work. The child checks run only when
        // this binding's own flags are clear.
        if (rightButton.hasPendingBindings()) {
            return true;
        }
        if (leftButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar child and 1 is the refresh list. Any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModel(((com.pelmeza.baseui.binding.ToolbarBinding) object), fieldId);
            case 1 :
                return onChangeRefreshList(((com.pelmeza.baseui.binding.AbstractRefreshListBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModel(com.pelmeza.baseui.binding.ToolbarBinding ListViewModel, int fieldId) {
        // Only fieldId 0 sets a bit. For example, if 0x4 is still set, a fieldId 0 change from
        // local field 0 ORs in 0x1 and leaves mDirtyFlags at 0x5.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRefreshList(com.pelmeza.baseui.binding.AbstractRefreshListBinding RefreshList, int fieldId) {
        // Same rule for the refresh list, using bit 0x2: with 0x1 already set, a change here makes
        // the flags 0x3.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
