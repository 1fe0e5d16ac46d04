/*
 * Binds a drawer layout whose slot-1 FrameLayout hosts an included search layout bound by an
 * EditTextBinding. The constructor maps six slots, builds DrawerBinding with five views, registers
 * the included binding and then invalidates. Later calls to invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings are each forwarded to that included binding, so parent and
 * child stay in step. The parent binds no expressions of its own.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belmemex.wnyg.R;

public class DrawerSearchBinding2 extends DrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, include host 1, included binding 2, and id'd views in slots 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The app_include_search layout placed inside slot 1 becomes the binding object stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"app_include_search"},
            new int[] {2},
            new int[] {R.layout.app_include_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 3);
        sViewsWithIds.put(R.id.frame_container, 4);
        sViewsWithIds.put(2131297350, 5);
    }
    @Nullable
    private final com.belmemex.wnyg.databinding.EditTextBinding mboundView1;

    public DrawerSearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DrawerSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.drawerLayout.setTag(null);
        // Slot 2 holds a binding object rather than a view, because it was declared as an include
        // above.
        this.mboundView1 = (com.belmemex.wnyg.databinding.EditTextBinding) bindings[2];
        // Registers the child with this binding so the library treats it as a contained binding.
        setContainedBinding(this.mboundView1);
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds work in both
        // parent and child.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, even when the parent's own
        // flags are zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent has no expressions, so the only real work of a pass is running the child's
        // bindings.
        executeBindingsOn(mboundView1);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // set bits mark changes that have not been bound yet
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
