/*
 * Links a ConstraintLayout that holds a CommTitleLayout, a Group, six text views and an EditText
 * to its binding superclass, without binding any data. The public constructor asks
 * ViewDataBinding.mapBindings for nine slots, and the private constructor casts those slots to the
 * typed views the superclass keeps. With no variables to bind, invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear mDirtyFlags.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;

public class CommTitleFormBinding extends AbstractCommTitleFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 8 are filled this way,
        // and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297282, 1);
        sViewsWithIds.put(2131299004, 2);
        sViewsWithIds.put(2131298018, 3);
        sViewsWithIds.put(2131298193, 4);
        sViewsWithIds.put(2131298215, 5);
        sViewsWithIds.put(2131297981, 6);
        sViewsWithIds.put(2131298019, 7);
        sViewsWithIds.put(2131297313, 8);
    }
    // views
    private final ConstraintLayout rootLayout;
    // determine update view
    private long mDirtyFlags = -1L;

    public CommTitleFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommTitleFormBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (CommTitleLayout) bindings[1]
            , (Group) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping no longer needs it; setRootTag then attaches this
        // binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. Any nonzero value is what hasPendingBindings
                // reports as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
