/*
 * Maps a LinearLayout root with a title layout, a TabLayout and a ViewPager, each found by
 * resource id, into the slots TabViewPagerBinding expects. No data is bound: invalidateAll sets
 * bit 0 and requests a rebind, executeBindings clears the flags, and hasPendingBindings returns
 * false after that pass.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.R;

public class TitleTabPagerBinding extends TabViewPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mCommTitleLayout, 1);
        sViewsWithIds.put(R.id.mTlTaskState, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    private final LinearLayout mRootView;
    private long mDirtyFlags = -1L;

    public TitleTabPagerBinding(DataBindingComponent bindingComponent, View view) {
        // There are four slots: the root at 0, then the title, tab and pager views at 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private TitleTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommTitleLayout) bindings[1]
                , (TabLayout) bindings[2]
                , (ViewPager) bindings[3]
        );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first, empty pass, which clears the pending state once the layout is
        // bound.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count passed up is 0.
        return false;
    }
}
