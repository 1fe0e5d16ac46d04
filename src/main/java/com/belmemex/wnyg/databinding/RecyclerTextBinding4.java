/*
 * Binds a LinearLayout root holding a text view and a RecyclerView. mapBindings() fills three
 * slots; slot 2 and then slot 1 go to RecyclerTitleBinding2, and slot 0 stays here. The dirty flag
 * is set by invalidateAll() and cleared by executeBindings() under the instance lock.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * No bound expressions here. The root is slot 0 and a text view and a RecyclerView come from the
 * id map, so executeBindings() only clears the flags.
 */
public class RecyclerTextBinding4 extends RecyclerTitleBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two ids map to slots 1 and 2, within the count of 3 passed to mapBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298070, 1);
        sViewsWithIds.put(2131297839, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RecyclerTextBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView (slot 2) comes before the text view (slot 1) in the super() arguments;
        // swapping the indexes would make a cast throw ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /**
     * Nothing is observed with 0 local fields, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
