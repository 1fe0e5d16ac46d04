/*
 * Binds a search form of twenty-two views under a root LinearLayout and passes them to
 * SearchFormBindingBase. Twenty views are found by id in slots 3 to 22. labelSix and labelSeven
 * fill slots 1 and 2 through their binding tags, which are then cleared. The only binding work is
 * that each rebind with bit 0 dirty passes both labels to setViewEnabled with true.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

import com.taltatix.quality_internal.ViewResIds;

public class SearchFormBinding extends SearchFormBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new android.util.SparseIntArray();
        // Slots 1 and 2 are left out of this map because their views are located by tag, and slot
        // 0 is the root; 23 slots therefore cover indices 0 to 22.
        viewIdToIndex.put(ViewResIds.formLayout, 3);
        viewIdToIndex.put(ViewResIds.scrollContainer, 4);
        viewIdToIndex.put(ViewResIds.secondPanel, 5);
        viewIdToIndex.put(ViewResIds.labelOne, 6);
        viewIdToIndex.put(ViewResIds.labelEight, 7);
        viewIdToIndex.put(ViewResIds.frameContainer, 8);
        viewIdToIndex.put(ViewResIds.listOne, 9);
        viewIdToIndex.put(ViewResIds.firstPanel, 10);
        viewIdToIndex.put(ViewResIds.listThree, 11);
        viewIdToIndex.put(ViewResIds.searchField, 12);
        viewIdToIndex.put(ViewResIds.labelFive, 13);
        viewIdToIndex.put(ViewResIds.divider, 14);
        viewIdToIndex.put(ViewResIds.fourthPanel, 15);
        viewIdToIndex.put(ViewResIds.listTwo, 16);
        viewIdToIndex.put(ViewResIds.labelThree, 17);
        viewIdToIndex.put(ViewResIds.fifthPanel, 18);
        viewIdToIndex.put(ViewResIds.editText, 19);
        viewIdToIndex.put(ViewResIds.labelFour, 20);
        viewIdToIndex.put(ViewResIds.labelTwo, 21);
        viewIdToIndex.put(ViewResIds.thirdPanel, 22);
    }

    // views
    private final android.widget.LinearLayout mainLayout;

    private long dirtyFlags = -1L;

    public SearchFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIdToIndex));
    }
    private SearchFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order. So slot 3, the ConstraintLayout from
        // formLayout, is passed as rootLayout, while the real root in slot 0 is kept only in
        // mainLayout. A mismatched type at any id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[19]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Both labels' binding tags are cleared once they are mapped, as is the root's plain tag
        // below.
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, and the views are touched outside
        // it. An invalidateAll after the snapshot sets 1 and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After invalidateAll dirtyFlags is 1, so 1 & 0x1 is 1 and both labels get
        // setViewEnabled(view, true); a second pass with flags 0 does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            app.ui.helper.ViewUtilsKt.setViewEnabled(this.labelSix, true);
            app.ui.helper.ViewUtilsKt.setViewEnabled(this.labelSeven, true);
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
        // No observed fields are registered, so every change id returns false and causes no
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
