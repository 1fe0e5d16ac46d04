/*
 * Binds a page layout rooted at a DrawerLayout and fills the sixteen views that
 * CollapsingPageBinding takes. The public constructor has mapBindings put the root in slot 0 and
 * the fifteen id-mapped views in slots 1 to 15. The private constructor casts each slot and passes
 * them in the parent's parameter order. No data variables exist, so rebinding just resets the
 * dirty flag.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

import com.taltatix.quality_internal.ViewResIds;

public class QualityHomeBinding extends CollapsingPageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(ViewResIds.titleLayout, 1);
        viewIdToIndex.put(ViewResIds.headerText, 2);
        viewIdToIndex.put(ViewResIds.bottomBar, 3);
        viewIdToIndex.put(ViewResIds.searchInput, 4);
        viewIdToIndex.put(ViewResIds.spacerView, 5);
        viewIdToIndex.put(ViewResIds.refreshLayout, 6);
        viewIdToIndex.put(ViewResIds.coordinatorLayout, 7);
        viewIdToIndex.put(ViewResIds.appBarLayout, 8);
        viewIdToIndex.put(ViewResIds.collapsingToolbar, 9);
        viewIdToIndex.put(ViewResIds.homeList, 10);
        viewIdToIndex.put(ViewResIds.tabLayout, 11);
        viewIdToIndex.put(ViewResIds.contentFrame, 12);
        viewIdToIndex.put(ViewResIds.sectionText, 13);
        viewIdToIndex.put(ViewResIds.hintText, 14);
        // The highest slot here is 15, which is why 16 slots are requested below; a new id needs
        // the next slot and a larger count.
        viewIdToIndex.put(ViewResIds.drawerFrame, 15);
    }
    private long dirtyFlags = -1L;

    public QualityHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdToIndex));
    }
    private QualityHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 8, the AppBarLayout,
        // comes first, and slot 0, the DrawerLayout root, is fourth. A wrong view type at any id
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            );
        // Clears the plain tag on the parent's drawer view before setRootTag registers this
        // binding on the root.
        this.drawer.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero only between an invalidateAll and the next executeBindings.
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
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
