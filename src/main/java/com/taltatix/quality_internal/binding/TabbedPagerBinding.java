/*
 * Binds a tabbed page rooted at a DrawerLayout. mapBindings puts the root in slot 0 and six
 * id-located views in slots 1 to 6, and the private constructor passes them to
 * TabbedPagerBindingBase. No data is bound, so rebinding only clears the dirty flag.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

import com.taltatix.quality_internal.ViewResIds;

public class TabbedPagerBinding extends TabbedPagerBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(ViewResIds.titleLayout, 1);
        viewIdToIndex.put(ViewResIds.bottomBar, 2);
        viewIdToIndex.put(ViewResIds.searchInput, 3);
        viewIdToIndex.put(ViewResIds.tabLayout, 4);
        viewIdToIndex.put(ViewResIds.viewPager, 5);
        // Six ids plus the root in slot 0 give the 7 slots requested below.
        viewIdToIndex.put(ViewResIds.contentContainer, 6);
    }

    private long dirtyFlags = -1L;

    public TabbedPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }
    private TabbedPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The DrawerLayout root in slot 0 is the second argument, matching the base order;
        // contentContainer comes from slot 6.
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the root's plain tag, then setRootTag attaches this binding to the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply. Zeroing under the lock makes hasPendingBindings false until the
            // next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observable is tracked, so each id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
