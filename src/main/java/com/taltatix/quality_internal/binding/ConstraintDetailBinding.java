/*
 * Finds the six views of the two-panel layout, passes them to ConstraintBaseBinding, and takes
 * part in the data binding rebind cycle without binding any values. The constructor maps the views
 * into an index array, clears the root's layout tag and registers itself on the root. It then
 * marks itself dirty, which schedules one executeBindings pass, and that pass only clears the
 * dirty flag.
 */
package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.taltatix.quality_internal.ViewResIds;

public class ConstraintDetailBinding extends ConstraintBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the array that mapBindings fills is always the root, so the ids here start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewResIds.leftPanel, 1);
        sViewsWithIds.put(ViewResIds.firstValueText, 2);
        sViewsWithIds.put(ViewResIds.rightPanel, 3);
        sViewsWithIds.put(ViewResIds.secondValueText, 4);
        sViewsWithIds.put(ViewResIds.thirdValueText, 5);
        sViewsWithIds.put(ViewResIds.panelTitleText, 6);
    }

    /**
     * Starts with every bit set. invalidateAll in the constructor narrows it to bit 0, and
     * executeBindings resets it to 0; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ConstraintDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six views mapped by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConstraintDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot picked for each argument must agree with sViewsWithIds. For example, the title
        // is the base constructor's first argument but comes from slot 6 (panelTitleText).
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that let mapBindings place the root in slot 0; setRootTag then
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * There are no expressions to evaluate, so a rebind only resets the flag, under the same lock
     * that hasPendingBindings and invalidateAll take.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
