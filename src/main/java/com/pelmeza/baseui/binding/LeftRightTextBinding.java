/*
 * Binds a layout of two CommLeftAndRightTextLayout rows. mapBindings fills a three-slot array with
 * the root LinearLayout at 0 and the rows at 1 and 2, and the constructor hands the rows to
 * AbstractTwoRowBinding. No fields are observed, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test one dirty flag.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

import com.pelmeza.baseui.ResourceIds;

public class LeftRightTextBinding extends AbstractTwoRowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.secondRowLayout, 1);
        sViewsWithIds.put(ResourceIds.firstRowLayout, 2);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public LeftRightTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
        
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private LeftRightTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objArr) {
        // firstRowLayout sits at slot 2 and secondRowLayout at slot 1, so the first row is read
        // from objArr[2].
        super(bindingComponent, root, 0, (CommLeftAndRightTextLayout) objArr[2], (CommLeftAndRightTextLayout) objArr[1]);
        this.mRootLayout = (LinearLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false: the binding was built with zero local fields, so it registers nothing that
        // could report a change here.
        return false;
    }
}
