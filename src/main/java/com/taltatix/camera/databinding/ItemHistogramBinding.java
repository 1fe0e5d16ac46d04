/*
 * Binds one histogram bar's layout by looking up its four named views once and exposing them as
 * final fields. There are no variables, so the invalidate, pending and execute methods do nothing.
 */
package com.taltatix.camera.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.camera.R;

/**
 * Binding of item_histogram, one bar of the viewing-time histogram: its bar, time and duration.
 */
public class ItemHistogramBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the casts in the private constructor. layoutItem in slot 1 is a
     * separate view from the root in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutItem, 1);
        sViewsWithIds.put(R.id.viewBar, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvDuration, 4);
    }

    public final ConstraintLayout layoutItem;
    public final View viewBar;
    public final TextView tvTime;
    public final TextView tvDuration;

    public ItemHistogramBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemHistogramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        layoutItem = (ConstraintLayout) bindings[1];
        viewBar = (View) bindings[2];
        tvTime = (TextView) bindings[3];
        tvDuration = (TextView) bindings[4];
        // Stores this binding on the root so the view leads back to it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, because nothing here is ever invalidated.
     */
    @Override
    public boolean hasPendingBindings() {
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
