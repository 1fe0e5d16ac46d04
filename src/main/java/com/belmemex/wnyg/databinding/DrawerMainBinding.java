/*
 * Holds the views of a screen whose root, slot 0, is a DrawerLayout, along with an app bar, a
 * collapsing toolbar, a coordinator layout, a title layout and two frame containers. mapBindings
 * fills seven slots, six of them by view id through sViewsWithIds, and the private constructor
 * hands them to the superclass with their types. No variables are bound, so the rebind methods
 * only manage mDirtyFlags.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

public class DrawerMainBinding extends AbstractDrawerMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6. Slot 0 is not in this table because it is the root.
        sViewsWithIds.put(2131297282, 1);
        sViewsWithIds.put(2131297284, 2);
        sViewsWithIds.put(2131296369, 3);
        sViewsWithIds.put(2131299052, 4);
        sViewsWithIds.put(2131297362, 5);
        sViewsWithIds.put(2131297350, 6);
    }
    // determine update view
    private long mDirtyFlags = -1L;

    public DrawerMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DrawerMainBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (CommTitleLayout) bindings[1]
            , (CoordinatorLayout) bindings[2]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (CollapsingToolbarLayout) bindings[4]
            );
        // The drawer layout is the root view, so its tag is cleared before setRootTag attaches
        // this binding to root.
        this.drawerLayout.setTag(null);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
