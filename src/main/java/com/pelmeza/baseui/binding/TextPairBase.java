/*
 * Abstract binding base that holds two TextViews as public final fields. ConstraintTextPairBinding
 * fills textFirst from the subtitle view and textSecond from the title view.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBase extends ViewDataBinding {

    // bindings
    public final TextView textFirst;
    public final TextView textSecond;

    protected TextPairBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textFirst
        , TextView textSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

}
