/*
 * Abstract binding base that holds a single TextView, assigned once after ViewDataBinding is set
 * up with the component, root and local field count.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBase extends ViewDataBinding {

    // bindings
    public final TextView text;

    protected LinearTextBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

}
