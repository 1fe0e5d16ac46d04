/*
 * Binds an info-rows layout made of a ConstraintLayout root, four CommLeftAndRightTextLayout rows
 * and four TextViews, handing the rows and text views to the InfoRowsBinding parent; nothing is
 * data-bound. The public constructor maps the views into a nine-slot array, and the private one
 * casts and forwards them. The dirty flag only reports whether a scheduled rebind has yet to run.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

public class LeftRightTextBinding extends InfoRowsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 hold the text views and slots 5 to 8 the left-and-right rows; the private
        // constructor relies on this split when casting.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298005, 1);
        sViewsWithIds.put(2131297412, 2);
        sViewsWithIds.put(2131298056, 3);
        sViewsWithIds.put(2131298055, 4);
        sViewsWithIds.put(2131297214, 5);
        sViewsWithIds.put(2131297212, 6);
        sViewsWithIds.put(2131297215, 7);
        sViewsWithIds.put(2131297216, 8);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so a bind counts as pending; invalidateAll then sets the flag to 1, and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    public LeftRightTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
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


    private LeftRightTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order: slot 6 comes before 5,
        // 2 before 1, and 4 before 3.
        super(bindingComponent, root, 0
                , (CommLeftAndRightTextLayout) bindings[6], (CommLeftAndRightTextLayout) bindings[5], (CommLeftAndRightTextLayout) bindings[7], (CommLeftAndRightTextLayout) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's binding tag once slot 0 has been filled from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
