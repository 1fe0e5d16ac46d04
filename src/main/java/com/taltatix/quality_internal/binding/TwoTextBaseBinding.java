/*
 * Holds two TextViews, titleView and mTvInspectionFlag, as final fields set once by a subclass
 * constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView mTvInspectionFlag;


    protected TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView mTvInspectionFlag
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.mTvInspectionFlag = mTvInspectionFlag;
    }


}
