/*
 * Binds a layout with a LinearLayout root, a FrameLayout that includes a search layout, and a
 * title view found by id. The included binding is held as titleBar and observed as local field 0.
 * Its changes set dirty bit 0x1 and invalidateAll sets 0x2. Every invalidate, pending check,
 * lifecycle owner and bind pass is passed on to it.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

public class IncludeSearchBinding extends CommonTitleBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots; setIncludes(1, ...) says the view in slot 1 holds the included
        // search layout, whose binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"app_include_search"},
            new int[] {2},
            new int[] {com.belmemex.wnyg.R.layout.app_include_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id fills slot 3, which goes to the superclass as the CommTitleLayout.
        sViewsWithIds.put(2131297282, 3);
    }

    public IncludeSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the one observed include; slots go in as 0, 2, 3, 1 to
        // match the superclass parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.belmemex.wnyg.databinding.EditTextBinding) bindings[2]
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.container.setTag(null);
        setContainedBinding(this.titleBar);
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditText((com.belmemex.wnyg.databinding.EditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditText(com.belmemex.wnyg.databinding.EditTextBinding EditText, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for any change of the included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passed on so that LiveData expressions in the included binding observe the same owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Flags are zeroed first, then executeBindingsOn runs the included binding's own pending
     * bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
