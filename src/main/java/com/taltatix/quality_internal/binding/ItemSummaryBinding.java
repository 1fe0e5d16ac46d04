/*
 * Holds final references to the views of a summary item: a ConstraintLayout, top and bottom line
 * views, four text views and a footer divider. A subclass passes every view once to the protected
 * constructor. The constructor hands the binding state to the base class before setting the
 * fields.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View mLineTop;
    @NonNull
    public final View mLineBottom;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView mTvOldOrder;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View footerDivider;

    /**
     * The parameter order matches the field order. The three View parameters and the four TextView
     * parameters are interchangeable to the compiler, so only the order at the call site keeps
     * them apart.
     */
    protected ItemSummaryBinding(Object _bindingComponent
                , @NonNull View _root, int _localFieldCount
                , @NonNull ConstraintLayout rootLayout
                , @NonNull View mLineTop
                , @NonNull View mLineBottom
                , @NonNull TextView titleText
                , @NonNull TextView mTvOldOrder
                , @NonNull TextView unitText
                , @NonNull TextView hintText
                , @NonNull View footerDivider
) {
        super(_bindingComponent
            , _root, _localFieldCount
        );
        this.rootLayout = rootLayout;
        this.mLineTop = mLineTop;
        this.mLineBottom = mLineBottom;
        this.titleText = titleText;
        this.mTvOldOrder = mTvOldOrder;
        this.unitText = unitText;
        this.hintText = hintText;
        this.footerDivider = footerDivider;
    }
}
