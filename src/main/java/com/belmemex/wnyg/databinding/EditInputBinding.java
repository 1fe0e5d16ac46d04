/*
 * Binds a layout made of a LinearLayout root and four views located by ID, handing the views to
 * the EditFormBinding parent; no data variables are bound. mapBindings fills a five-slot array,
 * and the private constructor casts the slots. A single dirty flag records a pending rebind:
 * invalidateAll sets it and schedules the rebind, and executeBindings clears it.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditInputBinding extends EditFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Pairs each view ID with its slot in the bindings array, slots 1 to 4; the root takes slot 0
     * through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298320, 1);
        sViewsWithIds.put(2131297331, 2);
        sViewsWithIds.put(2131297940, 3);
        sViewsWithIds.put(2131297981, 4);
    }

    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so a bind counts as pending until the constructor's invalidateAll lowers
     * the flag to 1.
     */
    private long dirtyFlags = -1;

    public EditInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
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


    private EditInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to EditText and slots 3, 4 and 1 to TextView, in the parent's parameter
        // order rather than slot order.
        super(bindingComponent, root, 0
                , (EditText) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
