/*
 * Base binding that exposes an image view and an AppCompatTextView as public final fields.
 * Subclasses supply both views and the observable field count through the constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final AppCompatTextView textView;
    protected ImageTitleBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView imageView
        , androidx.appcompat.widget.AppCompatTextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
