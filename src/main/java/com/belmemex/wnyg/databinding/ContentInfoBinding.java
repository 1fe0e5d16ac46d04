/*
 * Holds final references to a layout's views, including a type row, a report-date area with start
 * and end date views, and confirm and reset text views. It also carries a click-listener variable
 * that can be read or replaced at any time. The views are stored once in the constructor and never
 * change after that.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentInfoBinding extends ViewDataBinding {

    public final View mLine2;
    public final TextView mTvType;
    public final ConstraintLayout mClType;
    public final TextView resetTv;
    public final AppCompatTextView mTvEndDate;
    public final AppCompatTextView mTvStartDate;
    public final LinearLayout mLLReportDate;
    public final TextView idType;
    public final TextView confirmTv;

    /**
     * The parameter order differs from the field declaration order. Callers must follow this list,
     * because each argument is matched by position and several share the type TextView.
     */
    protected ContentInfoBinding(Object bindingComponent, View root, int localFieldCount
        , TextView confirmTv
        , TextView idType
        , ConstraintLayout mClType
        , LinearLayout mLLReportDate
        , View mLine2
        , AppCompatTextView mTvEndDate
        , AppCompatTextView mTvStartDate
        , TextView mTvType
        , TextView resetTv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmTv = confirmTv;
        this.idType = idType;
        this.mClType = mClType;
        this.mLLReportDate = mLLReportDate;
        this.mLine2 = mLine2;
        this.mTvEndDate = mTvEndDate;
        this.mTvStartDate = mTvStartDate;
        this.mTvType = mTvType;
        this.resetTv = resetTv;
    }


    /** The click listener variable of the filter layout (FilterDialogFragment sets itself). */
    protected View.OnClickListener mListener;

    /**
     * Returns whatever was last stored, or null if setListener has not been called.
     */
    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Only stores the reference. It neither notifies observers nor requests a rebind, so this call
     * redraws nothing.
     */
    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }
}
