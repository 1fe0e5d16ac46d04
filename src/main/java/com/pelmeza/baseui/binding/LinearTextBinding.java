/*
 * Abstract typed holder for a LinearLayout and one TextView inside it.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;

    public final TextView textView;

    /**
     * In LinearTextBindingImpl, linearLayout is the layout's root rather than a child view.
     */
    protected LinearTextBinding(Object obj, View view, int i2, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i2);
        this.linearLayout = linearLayout;
        this.textView = textView;
    }
}
