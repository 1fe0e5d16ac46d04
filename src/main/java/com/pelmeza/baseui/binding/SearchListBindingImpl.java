/*
 * Concrete binding for a screen built from a top LinearLayout, a nested LinearLayout that includes
 * the include_search layout, and headers, five RecyclerViews, texts and a SmartRefreshLayout.
 * mapBindings fills an 18-slot array: slot 0 is the top layout, slot 1 the nested one, slot 2 the
 * included SearchInputBaseBinding, and the rest go to RefreshListBaseBinding. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each handle this binding's own state
 * first, then pass the call on to searchInclude.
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

import com.pelmeza.baseui.BaseConstants;
import com.pelmeza.baseui.LayoutIds;
import com.pelmeza.baseui.ResourceIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchListBindingImpl extends RefreshListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mTopLayout;
    @NonNull
    private final LinearLayout mBottomLayout;

    static {
        // Sized to the 18 slots. The view in slot 1 holds one include of the include_search
        // layout, and that include's binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[] {"include_search"},
                new int[] {2}, new int[] {LayoutIds.includeSearch});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.mainList, 3);
        sViewsWithIds.put(ResourceIds.middleLayout, 4);
        sViewsWithIds.put(ResourceIds.topList, 5);
        sViewsWithIds.put(ResourceIds.upperLayout, 6);
        sViewsWithIds.put(ResourceIds.iconImage, 7);
        sViewsWithIds.put(ResourceIds.endText, 8);
        sViewsWithIds.put(ResourceIds.middleList, 9);
        sViewsWithIds.put(ResourceIds.toolbarLayout, 10);
        sViewsWithIds.put(ResourceIds.refreshLayout, 11);
        sViewsWithIds.put(ResourceIds.lowerList, 12);
        sViewsWithIds.put(ResourceIds.actionText, 13);
        sViewsWithIds.put(ResourceIds.headerLayout, 14);
        sViewsWithIds.put(ResourceIds.extraText, 15);
        sViewsWithIds.put(ResourceIds.bottomList, 16);
        sViewsWithIds.put(ResourceIds.secondText, 17);
    }

    private long mDirtyFlags = -1;

    public SearchListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for one observed object, and onFieldChange treats
        // local field 0 as the included binding.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[14]
                , (SearchInputBaseBinding) bindings[2]
                , (AppCompatImageView) bindings[7]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (SmartRefreshLayout) bindings[11]
        );
        // Makes this binding the include's container, so rebind requests raised by the include are
        // routed through this binding.
        this.setContainedBinding(this.searchInclude);
        this.mTopLayout = (LinearLayout) bindings[0];
        this.mTopLayout.setTag(null);
        this.mBottomLayout = (LinearLayout) bindings[1];
        this.mBottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Hands the same owner to the include, so its LiveData observers follow this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.searchInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(this.searchInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending work here.
        if (this.searchInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with flag 1 alone, so a set flag 0 is dropped: 0x1 becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views rebind on the next pass.
        this.searchInclude.invalidateAll();
        // rebind if needed
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 reacts; any other id returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchInclude((SearchInputBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * When fieldId equals BaseConstants.minValue, this ORs in flag 0, keeps flag 1 and returns
     * true: 0x2 becomes 0x3. Any other field returns false, so the base class skips the rebind.
     */
    private boolean onChangeSearchInclude(SearchInputBaseBinding SearchInclude, int fieldId) {
        if (fieldId == BaseConstants.minValue) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): searchInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
