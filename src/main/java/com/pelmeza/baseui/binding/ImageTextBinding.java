/*
 * Abstract typed holder for an image and two text views, filled by ImageTextBindingImpl from slots
 * 1, 2 and 3.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    /**
     * The AppCompatImageView comes before both TextViews, and the Impl passes its slots in that
     * order.
     */
    protected ImageTextBinding(Object obj, View view, int i2, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
        super(obj, view, i2);
        this.imageView = appCompatImageView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }
}
