/*
 * Binds a task screen's search box, pie chart, two lists and two text views via the data binding
 * library's id table. mapBindings walks the root once to fill a seven-slot array, and the private
 * constructor casts slots 1 to 6 into final fields. No variables are bound, so the binding pass
 * does nothing.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.github.mikephil.charting.charts.PieChart;

/** Binds activity_fee_collection_task: the views FeeCollectionTaskActivity uses, found by id. */
public class FeeCollectionTaskBinding extends ViewDataBinding {

    private static final SparseIntArray IDS = new SparseIntArray();
    static {
        IDS.put(R.id.mEtSearch, 1);
        IDS.put(R.id.mPieChart, 2);
        IDS.put(R.id.mRvTaskLevel, 3);
        IDS.put(R.id.mRvHouse, 4);
        IDS.put(R.id.mTvSwitchFeeSubject, 5);
        IDS.put(R.id.mTvHouseStatistic, 6);
    }

    public final EditText mEtSearch;
    public final PieChart mPieChart;
    public final RecyclerView mRvTaskLevel;
    public final RecyclerView mRvHouse;
    public final TextView mTvSwitchFeeSubject;
    public final TextView mTvHouseStatistic;

    public FeeCollectionTaskBinding(DataBindingComponent component, View root) {
        // There are seven slots because the largest index in IDS is 6. Adding a view needs both a
        // new IDS entry and a larger size, or the write for that index falls outside the array.
        this(component, root, mapBindings(component, root, 7, null, IDS));
    }

    private FeeCollectionTaskBinding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0);
        mEtSearch = (EditText) b[1];
        mPieChart = (PieChart) b[2];
        mRvTaskLevel = (RecyclerView) b[3];
        mRvHouse = (RecyclerView) b[4];
        mTvSwitchFeeSubject = (TextView) b[5];
        mTvHouseStatistic = (TextView) b[6];
        // setRootTag stores this binding on the root, which lets DataBindingUtil.getBinding find
        // it later from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
