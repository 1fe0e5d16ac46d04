/*
 * Binds a search screen rooted at a ConstraintLayout, with a search bar, title, input, icon,
 * refresh layout, list and divider. mapBindings fills an eight-slot array from the id table; seven
 * slots go to RefreshListBinding and slot 0 becomes rootLayout7. No expressions are bound, so
 * dirtyFlags only records whether the rebind requested by invalidateAll has run.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelmeza.baseui.ResourceIds;

public class SearchListBinding extends RefreshListBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Seven ids take slots 1 to 7, from the search bar container at slot 1 to the divider at slot
     * 7.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.idSearchBar, 1);
        viewIds.put(ResourceIds.idSearchTitle, 2);
        viewIds.put(ResourceIds.idSearchInput, 3);
        viewIds.put(ResourceIds.idSearchIcon, 4);
        viewIds.put(ResourceIds.idRefreshLayout, 5);
        viewIds.put(ResourceIds.idSearchList, 6);
        viewIds.put(ResourceIds.idSearchDivider, 7);
    }

    private long dirtyFlags = -1;

    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout7;

    public SearchListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is the root slot plus the seven id slots.
        this(bindingComponent,root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private SearchListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        // Argument order differs from slot order: title 2, divider 7, input 3, icon 4, list 6,
        // refresh layout 5, search bar 1. Each cast throws ClassCastException if the view at that
        // slot has another type.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (ConstraintLayout) bindings[1]);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings read; setRootTag then stores this binding on root.
        this.rootLayout7.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
