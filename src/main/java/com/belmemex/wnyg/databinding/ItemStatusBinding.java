/*
 * Concrete binding that maps a LinearLayout root and four child views by id, hands them to its
 * superclass, tags the root with itself and schedules a first rebind. A single dirty flag, guarded
 * by the instance lock, tracks whether an update is due.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The root LinearLayout doubles as the superclass container. executeBindings() writes no view.
 */
public class ItemStatusBinding extends IconTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Four view ids map to slots 1 to 4. Slot 0 is left for the root, which mapBindings fills
        // without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297609, 1);
        sViewsWithIds.put(2131298314, 2);
        sViewsWithIds.put(2131298069, 3);
        sViewsWithIds.put(2131298283, 4);
    }

    public ItemStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 covers slot 0 for the root plus the four id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the superclass as 0, 1, 3, 4, 2: the root, the ImageView, then three
        // TextViews whose slot order differs from their parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        // It is called last, once every view is in place, so the first rebind sees a fully built
        // binding.
        invalidateAll();
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true before the first invalidateAll().
     */
    private long dirtyFlags = -1;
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
            // After this call the flag is 0x1 and hasPendingBindings returns true. executeBindings
            // then sets it to 0, and the answer becomes false.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field changed, which fits a binding that
        // registers no observables, since its local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
