/*
 * Binds a ConstraintLayout-rooted search layout to ContentListBinding's view fields. mapBindings
 * gathers seven slots, with the root in slot 0 and slots 1 to 6 taken from the id table. The
 * private constructor casts six of them and passes them to the superclass, then clears the root
 * tag, stores the binding on the root and schedules a first pass. No variables are observed, so
 * passes only reset the dirty flag.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchPageBinding extends ContentListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // search_bar_layout goes to slot 1 and is passed as the last argument, a ConstraintLayout.
        // back_view in slot 3 is passed first, as a TextView.
        sViewsWithIds.put(com.pelmeza.baseui.R.id.search_bar_layout, 1);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.editText, 2);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.back_view, 3);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.mIvSearchClear, 4);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.view, 5);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.mRvSearchList, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SearchPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the view types in the layout. If an id is moved to a view of another
        // type, the failure shows up as a ClassCastException at construction, not at compile time.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange( final int localFieldId, final Object variable, final int variableVersion) {
        return false;
    }
}
