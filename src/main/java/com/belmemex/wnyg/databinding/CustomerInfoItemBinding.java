/*
 * Holds the views of a customer-info item layout without binding any data. The constructor locates
 * twelve slots and passes eleven of them to the base class, keeping the root for itself, and
 * executeBindings only clears the dirty flag. The single bit set by invalidateAll keeps
 * hasPendingBindings true after construction until the first pass clears it.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.belmemex.wnyg.R;

public class CustomerInfoItemBinding extends InfoListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 11 are all found by id; only the root in slot 0 comes from a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allTitle, 1);
        sViewsWithIds.put(R.id.text_out_ticket_no, 2);
        sViewsWithIds.put(R.id.valueLabel, 3);
        sViewsWithIds.put(R.id.clientTypeLayout, 4);
        sViewsWithIds.put(R.id.districtLayout, 5);
        sViewsWithIds.put(R.id.traceLayout, 6);
        sViewsWithIds.put(R.id.clientLevelLayout, 7);
        sViewsWithIds.put(R.id.divider_line, 8);
        sViewsWithIds.put(R.id.valueLabelLayout, 9);
        sViewsWithIds.put(R.id.useTypeLayout, 10);
        sViewsWithIds.put(R.id.tagLayout, 11);
    }

    private final ConstraintLayout mboundView0;

    public CustomerInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomerInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base class in its own parameter order, not slot order; for example slot
        // 5 comes first and slot 2 last, so reordering these casts would hand views to the wrong
        // fields or fail a cast.
        super(bindingComponent, root, 0
            , (CommLeftAndRightTextLayout) bindings[5]
            , (CommLeftAndRightTextLayout) bindings[6]
            , (CommLeftAndRightTextLayout) bindings[4]
            , (CommLeftAndRightTextLayout) bindings[10]
            , (CommLeftAndRightTextLayout) bindings[7]
            , (CommLeftAndRightTextLayout) bindings[11]
            , (View) bindings[8]
            , (View) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This class defines only bit 0x1, and it is set here and nowhere else.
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
        // No observables are registered, so field changes are always ignored.
        switch(localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read or written to any view; clearing the flags under the lock is the whole
        // pass, and hasPendingBindings returns false afterwards until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
