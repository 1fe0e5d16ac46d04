/*
 * Builds a SearchListBinding for an inflated LinearLayout root. mapBindings fills seven slots, the
 * private constructor casts slots 1 to 6 into the superclass order, and invalidateAll marks a
 * first rebind. executeBindings binds nothing and only clears mDirtyFlags, which
 * hasPendingBindings reads under the same lock.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.quality.QualityIds;

public class SearchListBindingImpl extends SearchListBinding  {

    private static final  IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, QualityIds.etSearch at slot 1 is cast to AppCompatEditText and becomes
        // searchInput, and tvSearchSubmit at slot 6 becomes submitText.
        sViewsWithIds.put(QualityIds.etSearch, 1);
        sViewsWithIds.put(QualityIds.viewTwo, 2);
        sViewsWithIds.put(QualityIds.listTwo, 3);
        sViewsWithIds.put(QualityIds.viewOne, 4);
        sViewsWithIds.put(QualityIds.listOne, 5);
        sViewsWithIds.put(QualityIds.tvSearchSubmit, 6);
    }
    // views
    private final LinearLayout rootLayout;

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container is the viewOne view (slot 4); mRvSelect receives the mRvList view (slot 3),
        // mRvList receives the mRvSelect view (slot 5), and mRvSearchMembers is viewTwo.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[6]
            , (AppCompatEditText) bindings[1]
            );
        // The cast throws if the root is not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules a rebind.
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing ends the pending state.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No local fields are observed, so this never requests a rebind.
        return false;
    }

}
