/*
 * Holds a title text view and a content text view, assigned once by a subclass constructor. It has
 * no binding logic.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding5 extends ViewDataBinding {
    public final TextView titleText;
    public final TextView contentText;

    protected TwoTextBinding5(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
    }
}
