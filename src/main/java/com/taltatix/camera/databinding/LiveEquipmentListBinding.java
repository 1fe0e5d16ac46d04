/*
 * Binds the camera list screen's layout. Its root must be a DrawerLayout, since slot 0 is cast to
 * that type. Only one other view is looked up: the one with id filterButton, exposed as
 * mTvSearchRightFilter.
 */
package com.taltatix.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taltatix.camera.R;

/**
 * Binding of activity_live_equipment_list: the drawer that holds the filter panel and the filter text beside the
 * search field.
 */
public class LiveEquipmentListBinding extends ViewDataBinding {
    /**
     * One entry, so mapBindings is given 2 slots: the root and this view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.filterButton, 1);
    }

    public final DrawerLayout drawerLayout;
    public final TextView mTvSearchRightFilter;

    public LiveEquipmentListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LiveEquipmentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Unlike the sibling bindings, the root is kept as a field, and its tag is cleared through
        // that field.
        drawerLayout = (DrawerLayout) bindings[0];
        drawerLayout.setTag(null);
        mTvSearchRightFilter = (TextView) bindings[1];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables are declared, so nothing ever waits to be bound.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
