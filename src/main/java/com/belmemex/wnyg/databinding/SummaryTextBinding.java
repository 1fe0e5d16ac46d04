/*
 * Binding for a LinearLayout holding four text views found by id. It has no variables, so a bind
 * pass only clears the flag set by invalidateAll.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import com.belmemex.wnyg.R;

public class SummaryTextBinding extends FourTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // summary_text1 to summary_text4 fill slots 1 to 4; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.summary_text1, 1);
        sViewsWithIds.put(R.id.summary_text2, 2);
        sViewsWithIds.put(R.id.summary_text3, 3);
        sViewsWithIds.put(R.id.summary_text4, 4);
    }
    private final android.widget.LinearLayout rootLayout;

    public SummaryTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SummaryTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slots 1, 2, 4, 3, so summary_text4 is passed before summary_text3.
        // The order must match the superclass parameters, since all four are TextViews and a swap
        // would not be caught.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    /**
     * No views are written; zeroing the flags under the lock ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
