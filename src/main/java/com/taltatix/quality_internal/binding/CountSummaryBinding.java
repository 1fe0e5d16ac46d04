package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes three labels of a count summary. Each is final and non-null, and subclasses pass them in
 * the order labelOne, mTvYes, mTvNo.
 */
public abstract class CountSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView mTvYes;
    @NonNull
    public final TextView mTvNo;

    protected CountSummaryBinding(Object _bindingComponent
                , @NonNull View _root, int _localFieldCount
                , @NonNull TextView labelOne
                , @NonNull TextView mTvYes
                , @NonNull TextView mTvNo
) {
        super(_bindingComponent
            , _root, _localFieldCount
        );
        this.labelOne = labelOne;
        this.mTvYes = mTvYes;
        this.mTvNo = mTvNo;
    }
}
