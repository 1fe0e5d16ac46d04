/*
 * Concrete binding for the search panel layout, a ConstraintLayout root with nine id-tagged views
 * and no bound variables. The public constructor has mapBindings fill a ten-slot array using
 * sViewsWithIds. The private constructor passes nine slots to SearchPanelBinding and keeps slot 0
 * as the root. invalidateAll sets flag 0 and requests a rebind, executeBindings clears the flags
 * without touching any view, and hasPendingBindings reports whether a flag is still set.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class SearchPanelBindingImpl extends SearchPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these slots back by number; for example, the view with
        // ResourceIds.labelText lands in slot 3 and becomes titleText.
        sViewsWithIds.put(ResourceIds.contentLayout, 1);
        sViewsWithIds.put(ResourceIds.searchInput, 2);
        sViewsWithIds.put(ResourceIds.labelText, 3);
        sViewsWithIds.put(ResourceIds.listTwo, 4);
        sViewsWithIds.put(ResourceIds.listThree, 5);
        sViewsWithIds.put(ResourceIds.listFour, 6);
        sViewsWithIds.put(ResourceIds.toolbarLayout, 7);
        sViewsWithIds.put(ResourceIds.listOne, 8);
        sViewsWithIds.put(ResourceIds.actionText, 9);
    }

    private long mDirtyFlags = -1;

    public SearchPanelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots count the root in slot 0 plus the nine mapped views in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (TextView) bindings[9]
                , (AppCompatEditText) bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings matched on the root; setRootTag then links the
        // root view back to this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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

    /**
     * No variables or observables are bound, so a field change never calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
