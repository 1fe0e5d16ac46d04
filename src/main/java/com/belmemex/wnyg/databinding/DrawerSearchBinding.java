/*
 * Binds a drawer layout whose slot 1 hosts an included search-input layout, placing six view slots
 * into the fields of DrawerPageBinding3 and passing binding work on to the nested includedNav
 * binding. The layout has no expressions of its own, so executeBindings only clears dirty bits and
 * then runs the nested binding. hasPendingBindings and invalidateAll also check or reset both this
 * object and includedNav. A change reported by the nested binding sets bit 0x1, while
 * invalidateAll sets bit 0x2.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class DrawerSearchBinding extends DrawerPageBinding3 {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: index 0 is the root, 1 is the container that receives the include, 2
        // is the included layout's binding, and 3 to 5 are the views found by the id map below.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"app_include_search"},new int[]{2},new int[]{com.belmemex.wnyg.R.layout.app_include_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belmemex.wnyg.R.id.last_search_container, 3);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.search_result_container, 4);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.historyContainer, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DrawerSearchBinding(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DrawerSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, a single observable slot at index 0 that onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.belmemex.wnyg.databinding.EditTextBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
        );
        this.drawerLayout.setTag(null);
        // Registers the nested binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(includedNav);
        this.bottomBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeSearchInclude(EditTextBinding SearchInclude, int fieldId) {
        switch (fieldId) {
            case com.belmemex.wnyg.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
               return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0 :
                return onChangeSearchInclude((com.belmemex.wnyg.databinding.EditTextBinding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work right away, in the same pass as this one.
        ViewDataBinding.executeBindingsOn(includedNav);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedNav.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        includedNav.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedNav.setLifecycleOwner(owner);
    }

}
