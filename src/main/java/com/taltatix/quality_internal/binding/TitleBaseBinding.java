/*
 * Keeps a single TextView, named mTvConfirm, that a subclass supplies through the constructor; the
 * other arguments go straight to ViewDataBinding.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

    public final TextView mTvConfirm;


    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mTvConfirm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTvConfirm = mTvConfirm;
    }


}
