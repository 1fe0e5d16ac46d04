/*
 * Base binding with a single public TextView, label, set once in the constructor. PlainTextBinding
 * fills it with the layout's root view.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {

    public final TextView label;

    protected AbstractSingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
