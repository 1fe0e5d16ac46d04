/*
 * Gives the payment-call record screen its title bar, a Search group for the search-type switch
 * and search field, and the date range row with start, end and clear controls. The constructor
 * runs the pay base and then the lookups, building Search from the same root.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.binding.PayViewBinding;
import com.taltatix.baseui.widget.CommTitleLayout;

/** Binding of activity_pay_call_record (pay.advance.record.PropertyAskForPaymentRecordActivity): title, search, date range. */
public class ActivityPayCallRecordBinding extends PayViewBinding {
    public final CommTitleLayout mTitleBar;
    public final Search mIncludeSearch;
    public final ViewGroup mLLDateChoose;
    public final TextView mTvStartDate;
    public final TextView mTvEndDate;
    public final View mIvClearDate;

    public ActivityPayCallRecordBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTitleBar = root.findViewById(R.id.mTitleBar);
        mIncludeSearch = new Search(root);
        mLLDateChoose = root.findViewById(R.id.mLLDateChoose);
        mTvStartDate = root.findViewById(R.id.mTvStartDate);
        mTvEndDate = root.findViewById(R.id.mTvEndDate);
        // The clear control is the view with id ivDelete. It is held as a plain View, so any view
        // type there works.
        mIvClearDate = root.findViewById(R.id.ivDelete);
    }

    /** The search row. */
    public static class Search {
        public final View mLLChangeSearchType;
        public final EditText searchView;

        Search(View root) {
            mLLChangeSearchType = root.findViewById(R.id.mLLChangeSearchType);
            searchView = root.findViewById(R.id.searchView);
        }
    }
}
