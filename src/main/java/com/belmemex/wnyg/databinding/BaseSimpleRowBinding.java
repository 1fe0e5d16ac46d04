/*
 * Abstract holder for a key and value row. The subclass passes its three text views, and the
 * constructor stores them after setting up ViewDataBinding.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

/**
 * The views of SimpleRowBinding that have ids, in the order its constructor passes them.
 */
public abstract class BaseSimpleRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvKey;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvValueHint;

    /**
     * All three views are TextViews, so only the order of the subclass call decides which field
     * gets which view.
     */
    protected BaseSimpleRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvKey
        , TextView tvValue
        , TextView tvValueHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvKey = tvKey;
        this.tvValue = tvValue;
        this.tvValueHint = tvValueHint;
    }
}
