/*
 * Connects an inflated list layout to the fields of ListTextBinding. mapBindings fills a 5-slot
 * array in which slot 0 is the root LinearLayout and slots 1 to 4 come from the id table. The
 * private constructor casts the slots into the superclass parameters and registers the binding on
 * root. There is nothing to bind, so executeBindings only clears the dirty flags.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ListTextLayoutBinding extends ListTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Example: listTitleText maps to 3 and
     * listSubtitleText maps to 2, so titleText receives bindings[3] and subtitleText receives
     * bindings[2].
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltatix.quality.QualityIds.listContainer, 1);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.listSubtitleText, 2);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.listTitleText, 3);
        sViewsWithIds.put(com.taltatix.quality.QualityIds.recyclerView, 4);
    }
    
    private final LinearLayout mRootView;
    
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1, and becomes 0 once
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ListTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 5 is one root slot plus four id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable ever calls this method.
        return false;
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
