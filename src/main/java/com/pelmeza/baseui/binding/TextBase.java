/*
 * Abstract binding base that holds one TextView, set once after ViewDataBinding is initialised
 * with the component, root and local field count.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBase extends ViewDataBinding {

    // bindings
    public final TextView text;

    protected TextBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

}
