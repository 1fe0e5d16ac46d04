/*
 * Binds a layout whose root is a SmartRefreshLayout with one RecyclerView inside it. mapBindings
 * fills a two-slot array, the root at 0 and the list at 1, and the constructor passes both to
 * AbstractRefreshListBinding. There is no separate root field, because the root is itself one of
 * the bound views. No fields are observed, so the dirty flag only records that a rebind was
 * requested.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.pelmeza.baseui.ResourceIds;

public class RefreshRecyclerBinding extends AbstractRefreshListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.recyclerView, 1);
    }

    private long mDirtyFlags = -1L;

    public RefreshRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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

    private RefreshRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objArr) {
        super(bindingComponent, root, 0, (RecyclerView) objArr[1], (SmartRefreshLayout) objArr[0]);
        // The root went to the superclass as the refresh layout, so its layout tag is cleared
        // through that field.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
