/*
 * Binds a LinearLayout root with a title bar, a container and a FrameLayout that hosts the
 * included search layout through an EditTextBinding. The constructor maps five slots, passes them
 * to SearchTitleFrameBinding with one observed local field, registers the include and invalidates.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * include. onFieldChange routes local field 0 to onEditTextChanged, which sets bit 0x1 when the
 * include reports a change to all its properties.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belmemex.wnyg.BR;
import com.belmemex.wnyg.R;

public class SearchListBinding3 extends SearchTitleFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, include host 1, included binding 2, title bar 3 and frame container
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"app_include_search"},
            new int[] {2},
            new int[] {R.layout.app_include_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 3);
        sViewsWithIds.put(R.id.frame_container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: id 0 is the included EditTextBinding, handled in onFieldChange.
        // Slot 1 is passed as toolsLayout.
        super(bindingComponent, root, 1
            , (com.belmemex.wnyg.databinding.EditTextBinding) bindings[2]
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, distinct from the 0x1 set by onEditTextChanged.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include makes this binding pending, even when its own flags are
        // zero.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Neither bit selects an expression of its own, so a pass only clears the flags and runs
        // the include.
        executeBindingsOn(include);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return tells the library that the change needs a rebind; any other local field id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onEditTextChanged((com.belmemex.wnyg.databinding.EditTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onEditTextChanged(EditTextBinding editText, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change, meaning every property of the include, marks this binding
            // dirty; other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // set bits mark changes that have not been bound yet
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
