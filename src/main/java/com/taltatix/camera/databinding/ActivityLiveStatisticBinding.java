/*
 * Binds the statistics screen layout by looking up its nine views once and exposing them as final
 * fields. The id-to-slot table tells mapBindings where to put each view in the array that the
 * private constructor reads; slot 0 is the root. The layout has no variables, so the rebinding
 * methods do nothing.
 */
package com.taltatix.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.camera.R;

/**
 * Binding of activity_live_statistic: the period tabs, the date range, the chosen camera and the viewing-time histogram.
 */
public class ActivityLiveStatisticBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array built by mapBindings. Each slot number must equal
     * the index the constructor casts from, or a field gets the wrong view or a ClassCastException
     * is thrown.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvToday, 1);
        sViewsWithIds.put(R.id.tvLastWeek, 2);
        sViewsWithIds.put(R.id.tvLastMonth, 3);
        sViewsWithIds.put(R.id.tvCustomRange, 4);
        sViewsWithIds.put(R.id.tvDateRange, 5);
        sViewsWithIds.put(R.id.tvDeviceName, 6);
        sViewsWithIds.put(R.id.mIvDel, 7);
        sViewsWithIds.put(R.id.tvTotalDuration, 8);
        sViewsWithIds.put(R.id.rvHistogram, 9);
    }

    public final TextView tvToday;
    public final TextView tvLastWeek;
    public final TextView tvLastMonth;
    public final TextView tvCustomRange;
    public final TextView tvDateRange;
    public final TextView tvDeviceName;
    public final ImageView mIvDel;
    public final TextView tvTotalDuration;
    public final RecyclerView rvHistogram;

    public ActivityLiveStatisticBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityLiveStatisticBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        tvToday = (TextView) bindings[1];
        tvLastWeek = (TextView) bindings[2];
        tvLastMonth = (TextView) bindings[3];
        tvCustomRange = (TextView) bindings[4];
        tvDateRange = (TextView) bindings[5];
        tvDeviceName = (TextView) bindings[6];
        mIvDel = (ImageView) bindings[7];
        tvTotalDuration = (TextView) bindings[8];
        rvHistogram = (RecyclerView) bindings[9];
        // The root's layout tag was cleared above. setRootTag stores this binding on the root so
        // it can be found again from that view.
        setRootTag(root);
    }

    /**
     * With no variables nothing is ever marked dirty, so hasPendingBindings stays false and
     * executeBindings has no work.
     */
    @Override
    public void invalidateAll() {
    }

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
