/*
 * Abstract binding base that holds an ImageView and a TextView as public final fields, stored once
 * after ViewDataBinding is set up with the component, root and local field count.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeImageTextBase extends ViewDataBinding {

    // bindings
    public final ImageView imageView;
    public final TextView text;

    protected RelativeImageTextBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.text = text;
    }

}
