/*
 * Abstract binding base that holds one ImageView and two TextViews as public final fields. The
 * subclass constructor sets them once, after ViewDataBinding is initialised with the component,
 * root and local field count.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTwoTextBase extends ViewDataBinding {

    // bindings
    public final ImageView imageView;
    public final TextView firstText;
    public final TextView secondText;

    protected ImageTwoTextBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
