/*
 * Binds the tab drawer layout. Six ids map to slots 1 to 6, mapBindings fills a seven-slot array,
 * and the constructor casts the slots into TabDrawerBinding's fields, with the root DrawerLayout
 * in slot 0 passed as drawerLayout. Two ids are read from R.id and the rest from ViewResIds. One
 * dirty bit exists, and a binding pass only clears it.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TabDrawerBindingImpl extends TabDrawerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.titleBar, 1);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.linearContainer, 2);
        sViewsWithIds.put(com.taltatix.quality_internal.R.id.searchView, 3);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.tabLayout, 4);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.viewPager, 5);
        sViewsWithIds.put(com.taltatix.quality_internal.R.id.fr_result, 6);
    }

    public TabDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 and the six listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TabDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow TabDrawerBinding's parameter order. The root goes second, the frame
        // container from slot 6 third, and the linear container from slot 2 fourth.
        super(bindingComponent, root, 0
                , (com.taltatix.baseui.widget.CommTitleLayout) bindings[1]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        // The root has no separate field here. Its tag is cleared through drawerLayout before
        // setRootTag stores this binding on it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so no id is reported as set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since the local field count passed up is 0 and nothing
        // is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
