/*
 * Keeps a constraint container with an image view and a text view in public final fields, which a
 * subclass supplies through the protected constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutImageTextBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView imageView;
    public final TextView textView;

    protected LayoutImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
    }
}
