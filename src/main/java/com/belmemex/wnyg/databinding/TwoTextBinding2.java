/*
 * Abstract Data Binding base holding two TextViews as public final fields. The protected
 * constructor sets them once, from views a subclass passes in.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView textViewOne;

    @NonNull
    public final TextView textViewTwo;

    protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textViewOne
        , TextView textViewTwo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
    }
}
