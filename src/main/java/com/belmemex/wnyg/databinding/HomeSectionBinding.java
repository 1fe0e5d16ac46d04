/*
 * Binds a section layout with a ConstraintLayout root, handing twelve child views, among them
 * three RecyclerViews and two LinearLayouts, to the MultiListBinding base. The public constructor
 * has mapBindings build a thirteen-slot array, with the root at index 0 and the id table filling
 * indices 1 to 12; the private one casts each slot in the order the base constructor takes, which
 * differs from slot order. No data is bound: a pass just resets the dirty flag, which
 * invalidateAll sets to 0x1 so one pass is pending after construction.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class HomeSectionBinding extends MultiListBinding {

    // region field
    // constraint layout
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot; the slot decides which argument of the base
        // constructor receives that view, so changing a number here moves a view to another field.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131296874, 1);
        sViewsWithIds.put(2131296412, 2);
        sViewsWithIds.put(2131296416, 3);
        sViewsWithIds.put(2131298257, 4);
        sViewsWithIds.put(2131297384, 5);
        sViewsWithIds.put(2131297807, 6);
        sViewsWithIds.put(2131297996, 7);
        sViewsWithIds.put(2131297810, 8);
        sViewsWithIds.put(2131297813, 9);
        sViewsWithIds.put(2131298529, 10);
        sViewsWithIds.put(2131298530, 11);
        sViewsWithIds.put(2131298068, 12);
    }

    // endregion field
    public HomeSectionBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }
    private HomeSectionBinding(DataBindingComponent _bindingComponent, View root,
                                      Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange returns false.
        super(_bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (AppCompatTextView) bindings[4]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
        );
        this.mDirtyFlags = -1;
        // constraint layout
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // region bind
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings and invalidateAll use, so a call
        // on another thread sees their latest write.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // endregion bind
}
