/*
 * Abstract binding base that exposes an ImageView and a TextView as public final fields. The
 * subclass constructor fills them once, after passing the component, root and local field count to
 * ViewDataBinding.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBase extends ViewDataBinding {

    // bindings
    public final ImageView imageView;
    public final TextView titleText;

    protected ImageTextBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }

}
