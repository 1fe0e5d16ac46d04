/*
 * Builds a LinearLayout screen from three included layouts: a login title bar, a search box inside
 * a FrameLayout, and a recycler list. The list and search bindings are observed as local fields 0
 * and 1, whose changes set dirty bits 0x1 and 0x2, while invalidateAll sets 0x4. Invalidation,
 * pending checks, the lifecycle owner and bind passes are passed on to all three included
 * bindings.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

public class SearchListBinding2 extends FrameContainerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots. The root in slot 0 includes the title bar and list layouts into
        // slots 2 and 4, and the FrameLayout in slot 1 includes the search layout into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_login_titlebar", "include_recyclerview"},
            new int[] {2, 4},
            new int[] {com.belmemex.wnyg.R.layout.include_login_titlebar,
                com.belmemex.wnyg.R.layout.include_recyclerview});
        sIncludes.setIncludes(1, 
            new String[] {"app_include_search"},
            new int[] {3},
            new int[] {com.belmemex.wnyg.R.layout.app_include_search});
        // No views are looked up by id; every slot holds the root, the frame or an included
        // binding.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    /**
     * Title bar binding from slot 2, which the superclass does not take. It is passed calls like
     * the other two but never observed.
     */
    private final com.pelmeza.baseui.binding.ToolbarBinding titleBarBinding;

    public SearchListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.pelmeza.baseui.binding.AbstractRefreshListBinding) bindings[4]
            , (com.belmemex.wnyg.databinding.EditTextBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        setContainedBinding(this.titleBar);
        setContainedBinding(this.innerBinding);
        // This must be assigned before invalidateAll below, which calls
        // titleBarBinding.invalidateAll and would throw NullPointerException on a null field.
        this.titleBarBinding = (com.pelmeza.baseui.binding.ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 sits above the two field bits. Every child is invalidated too, so the next pass
     * rebinds the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        innerBinding.invalidateAll();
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
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (innerBinding.hasPendingBindings()) {
            return true;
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
                return onChangeTitleBar((com.pelmeza.baseui.binding.AbstractRefreshListBinding) object, fieldId);
            case 1 :
                return onChangeSearch((com.belmemex.wnyg.databinding.EditTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1. For example, a change reported with field id 5 returns false
     * and leaves the flags as they were.
     */
    private boolean onChangeTitleBar(com.pelmeza.baseui.binding.AbstractRefreshListBinding TitleBar, int fieldId) {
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
     * The same rule applies to the search binding, but on bit 0x2, so the two sources stay apart
     * in the flags.
     */
    private boolean onChangeSearch(com.belmemex.wnyg.databinding.EditTextBinding Search, int fieldId) {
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

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
        innerBinding.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Flags are zeroed before the children run. Each executeBindingsOn call runs that child's
     * pending bindings, title bar binding first.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(innerBinding);
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
