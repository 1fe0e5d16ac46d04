/*
 * Abstract holder that exposes a container view and a title text view as final fields set once by
 * the constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

public abstract class ViewTextBinding extends androidx.databinding.ViewDataBinding {

    public final android.view.View container;
    public final android.widget.TextView titleText;

    protected ViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View container, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.titleText = titleText;
    }
}
