/*
 * Binds a search screen whose layout includes a search input layout. mapBindings fills a
 * sixteen-slot array: the root at 0, the include's container at 1, the nested binding at 2 and
 * id-mapped views at 3 to 15. The constructor passes these to ActivitySearchBaseBinding. The
 * nested binding is local field 0. This class forwards invalidation, pending checks, the lifecycle
 * owner and binding execution to it.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;

import com.pelmeza.baseui.BaseConstants;
import com.pelmeza.baseui.LayoutIds;
import com.pelmeza.baseui.ResourceIds;

public class SearchListBinding2 extends ActivitySearchBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Inside the view at slot 1, the include_search layout becomes a nested binding stored at
        // slot 2.
        sIncludes.setIncludes(1, new String[]{"include_search"}, new int[]{2}, new int[]{LayoutIds.includeSearch});
        sViewsWithIds.put(ResourceIds.titleLayout, 3);
        sViewsWithIds.put(ResourceIds.tagListView, 4);
        sViewsWithIds.put(ResourceIds.sortLayout, 5);
        sViewsWithIds.put(ResourceIds.filterLayout, 6);
        sViewsWithIds.put(ResourceIds.backImage, 7);
        sViewsWithIds.put(ResourceIds.listView, 8);
        sViewsWithIds.put(ResourceIds.emptyLayout, 9);
        sViewsWithIds.put(ResourceIds.gridView, 10);
        sViewsWithIds.put(ResourceIds.cancelText, 11);
        sViewsWithIds.put(ResourceIds.contentLayout, 12);
        sViewsWithIds.put(ResourceIds.searchText, 13);
        sViewsWithIds.put(ResourceIds.historyView, 14);
        sViewsWithIds.put(ResourceIds.titleText, 15);
    }

    @NonNull
    private final LinearLayout mBoundView0;
    @NonNull
    private final LinearLayout mBoundView1;
    /**
     * Value 1 marks a change reported by the included binding and value 2 a full invalidate; -1
     * sets both bits, and all others, at start.
     */
    private long mDirtyFlags = -1L;

    public SearchListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private boolean onSearchInputChanged(SearchInputBaseBinding searchInputBaseBinding, int fieldId) {
        // Only this one field id counts as a change; any other id returns false and leaves the
        // flags as they are.
        if (fieldId == BaseConstants.minValue) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the included search binding, the only local field counted in the
        // constructor.
        switch (localFieldId) {
            case 0:
                return onSearchInputChanged((SearchInputBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the nested binding observes LiveData with the same owner as the parent.
        this.searchInclude.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The parent sets no view itself; it runs the nested binding's pending work right after
        // clearing its own flags.
        executeBindingsOn(this.searchInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here.
        if (this.searchInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the include as well, so a full rebind also refreshes the search input.
        this.searchInclude.invalidateAll();
        requestRebind();
    }

    private SearchListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objArr) {
        // A local field count of 1 reserves room for the nested binding.
        super(bindingComponent, root, 1, (LinearLayout) objArr[12], (CommTitleLayout) objArr[3], (SearchInputBaseBinding) objArr[2], (AppCompatImageView) objArr[7], (LinearLayout) objArr[6], (LinearLayout) objArr[5], (LinearLayout) objArr[9], (RecyclerView) objArr[8], (RecyclerView) objArr[10], (RecyclerView) objArr[4], (RecyclerView) objArr[14], (TextView) objArr[15], (TextView) objArr[11], (TextView) objArr[13]);
        // Has to follow super, which assigns searchInclude; it links the nested binding to this
        // one, so the child's rebind requests go through the parent.
        setContainedBinding(this.searchInclude);
        this.mBoundView0 = (LinearLayout) objArr[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (LinearLayout) objArr[1];
        this.mBoundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
