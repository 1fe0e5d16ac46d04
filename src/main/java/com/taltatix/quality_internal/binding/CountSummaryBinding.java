package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes three labels of a count summary. Each is final and non-null, and subclasses pass them in
 * the order labelOne, labelTwo, labelThree.
 */
public abstract class CountSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;

    protected CountSummaryBinding(Object _bindingComponent
                , @NonNull View _root, int _localFieldCount
                , @NonNull TextView labelOne
                , @NonNull TextView labelTwo
                , @NonNull TextView labelThree
) {
        super(_bindingComponent
            , _root, _localFieldCount
        );
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
