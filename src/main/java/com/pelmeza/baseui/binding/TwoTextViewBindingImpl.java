/*
 * Concrete binding for a ConstraintLayout that holds two TextViews and binds no variables.
 * mapBindings fills three slots through sViewsWithIds, and the private constructor maps them onto
 * TwoTextViewBinding, keeping slot 0 as the root. invalidateAll sets flag 0 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class TwoTextViewBindingImpl extends TwoTextViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with ResourceIds.primaryText lands in slot 2 and becomes firstText; the view
        // with ResourceIds.secondaryText lands in slot 1 and becomes secondText.
        sViewsWithIds.put(ResourceIds.secondaryText, 1);
        sViewsWithIds.put(ResourceIds.primaryText, 2);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll then leaves just 0x1 until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public TwoTextViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwoTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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


    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
