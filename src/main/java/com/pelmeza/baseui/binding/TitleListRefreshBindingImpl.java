/*
 * Concrete binding for a LinearLayout root that includes the include_search layout and holds a
 * title bar, a SmartRefreshLayout and a RecyclerView. mapBindings fills five slots: the root in 0,
 * the included SearchInputBaseBinding in 1 and the id-tagged views in 2 to 4. The include is kept
 * privately as mIncludeSearch. invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner each do their own work first and then call through to it.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelmeza.baseui.LayoutIds;
import com.pelmeza.baseui.ResourceIds;

public class TitleListRefreshBindingImpl extends TitleListRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @Nullable
    private final SearchInputBaseBinding mIncludeSearch;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits directly in the root view, slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"include_search"},
                new int[] {1}, new int[] {LayoutIds.includeSearch});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.titleLayout, 2);
        sViewsWithIds.put(ResourceIds.refreshLayout, 3);
        sViewsWithIds.put(ResourceIds.recyclerView, 4);
    }

    private long mDirtyFlags = -1;

    public TitleListRefreshBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleListRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, unlike in SearchListBindingImpl, so the include is not an
        // observed field and onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
                , (com.taltatix.baseui.widget.CommTitleLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
        this.mIncludeSearch = (SearchInputBaseBinding) bindings[1];
        // Makes this binding the include's container, so the include's rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.mIncludeSearch);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Gives the include the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mIncludeSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the include's pending bindings within this pass.
        executeBindingsOn(this.mIncludeSearch);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include makes this binding report pending work too.
        if (this.mIncludeSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, so both rebind on the next pass.
        this.mIncludeSearch.invalidateAll();
        // rebind if needed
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
