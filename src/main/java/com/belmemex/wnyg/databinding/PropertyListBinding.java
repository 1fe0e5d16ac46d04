/*
 * Binds a record list layout with a LinearLayout root. The public constructor has mapBindings fill
 * an eleven-slot array with the root and ten ID-matched views, two of them RecyclerViews, and the
 * private constructor casts them for the RecordListBinding parent. No variable is bound; the dirty
 * flag lets hasPendingBindings report a rebind that invalidateAll scheduled and executeBindings
 * has not yet cleared.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PropertyListBinding extends RecordListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten IDs fill slots 1 to 10, and slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297890, 1);
        sViewsWithIds.put(2131297940, 2);
        sViewsWithIds.put(2131296412, 3);
        sViewsWithIds.put(2131298320, 4);
        sViewsWithIds.put(2131298323, 5);
        sViewsWithIds.put(2131297531, 6);
        sViewsWithIds.put(2131298321, 7);
        sViewsWithIds.put(2131297895, 8);
        sViewsWithIds.put(2131298031, 9);
        sViewsWithIds.put(2131297794, 10);
    }

    private final LinearLayout rootLayout2;
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;

    public PropertyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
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


    private PropertyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are passed out of sequence (3,
        // 6, 10, 1, ...). A layout change to any view's type needs the matching cast changed here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3], (TextView) bindings[6], (RecyclerView) bindings[10], (ConstraintLayout) bindings[1], (RecyclerView) bindings[8], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5]);
        this.rootLayout2 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it has served to locate slot 0.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, since 0 was passed as the local field count, so this method
        // never requests a rebind.
        return false;
    }

}
