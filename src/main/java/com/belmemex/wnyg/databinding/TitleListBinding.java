/*
 * Binds a LinearLayout whose two includes, a title bar and a refreshable list, are bound by
 * ToolbarBinding and AbstractRefreshListBinding. The constructor maps three slots, builds
 * DualIncludeBinding with two observed local fields, registers both includes and invalidates.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * children, title first. onFieldChange maps local field 0 to the list binding and 1 to the toolbar
 * binding, setting bit 0x1 or 0x2 when that child reports BR._all.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelmeza.baseui.binding.AbstractRefreshListBinding;
import com.pelmeza.baseui.binding.ToolbarBinding;
import com.belmemex.wnyg.BR;
import com.belmemex.wnyg.R;

public class TitleListBinding extends DualIncludeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit inside the root at slot 0 and land in slots 1 and 2, so mapBindings
        // needs three slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_login_titlebar", "include_recyclerview"},
            new int[] {1, 2},
            new int[] {R.layout.include_login_titlebar, R.layout.include_recyclerview});
        // Null because every view comes from the includes or the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TitleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two local field ids handled in onFieldChange; slot 2 (the list)
        // is passed before slot 1 (the toolbar).
        super(bindingComponent, root, 2
            , (AbstractRefreshListBinding) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        setContainedBinding(this.contentLayout);
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, above the 0x1 and 0x2 used by the include handlers.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes the parent pending, even with its own flags at zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read, because the parent binds no expressions of its
        // own; a pass only runs both children.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(contentLayout);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRefreshListChanged((AbstractRefreshListBinding) object, fieldId);
            case 1 :
                return onListModelChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onRefreshListChanged(AbstractRefreshListBinding refreshList, int fieldId) {
        // Example: the list binding reports BR._all, the flags go from 0 to 0x1, and true asks for
        // a rebind; any other field id returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the ToolbarBinding at local field 1 in the same way, setting 0x2 only for BR._all.
     */
    private boolean onListModelChanged(ToolbarBinding listModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // set bits mark changes that have not been bound yet
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
