/*
 * Binds the list page layout, and on each full rebind passes true to setViewEnabled for two of its
 * labels. Eleven ids map to slots 3 to 13, mapBindings fills a fourteen-slot array, and the
 * constructor casts the slots into ListPageBinding's fields. invalidateAll sets the single dirty
 * bit and requests a rebind. executeBindings takes and clears the flags under the lock, then acts
 * only if that bit was set.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.helper.ViewUtilsKt;

public class ListPageBindingImpl extends ListPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slot 0 is the root, and slots 1 and 2 hold labelFour and
        // labelThree, which have no entry here.
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.titleBar, 3);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.listPageListTwo, 4);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.listPageLabelFive, 5);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.listPageSectionFour, 6);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.listPageListThree, 7);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.listPageLabelTwo, 8);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.listPageSectionOne, 9);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.listPageSectionTwo, 10);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.listPageListOne, 11);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.listPageLabelOne, 12);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.listPageSectionThree, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public ListPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // labelThree and labelFour take slots 2 and 1, which have no id entry. mapBindings reaches
        // them through their binding tags, which is why those two tags are cleared right after
        // this call.
        super(bindingComponent, root, 0
                , (com.taltatix.baseui.widget.CommTitleLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        // Slot 0 is the root LinearLayout. Its tag is cleared, then setRootTag stores this binding
        // on the root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock. An invalidateAll that arrives during
        // this pass therefore sets the bit again and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so the first pass enables both labels. A
        // later pass with no invalidateAll in between sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtilsKt.setViewEnabled(this.labelThree, true);
            ViewUtilsKt.setViewEnabled(this.labelFour, true);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
