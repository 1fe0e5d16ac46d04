/*
 * Abstract binding for a layout that exposes one TextView, which the subclass constructor supplies
 * and which is kept in the public final textView field.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    protected SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public final android.widget.TextView textView;
}
