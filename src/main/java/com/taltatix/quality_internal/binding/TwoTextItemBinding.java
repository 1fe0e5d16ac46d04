/*
 * Binds a layout's title and subtitle texts, found by id, to TwoTextBaseBinding's titleView and
 * mTvInspectionFlag fields. It carries no data variables. The constructor ends with invalidateAll,
 * so the binding reports pending work until its first executeBindings pass clears the flag.
 */
package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.taltatix.quality_internal.ViewResIds;

public class TwoTextItemBinding extends TwoTextBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // titleText goes to slot 1 and subtitleText to slot 2, and the constructor reads them in
        // that order.
        sViewsWithIds.put(ViewResIds.titleText, 1);
        sViewsWithIds.put(ViewResIds.subtitleText, 2);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public TwoTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwoTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to put the root at slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Returns true from construction until executeBindings has run, and again after each
     * invalidateAll.
     */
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
