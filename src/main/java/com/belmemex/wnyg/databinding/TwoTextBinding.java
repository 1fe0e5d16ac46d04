/*
 * Abstract holder for a primary and a secondary text view, stored as final fields by the
 * constructor in argument order.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;

    /**
     * Both arguments are TextViews, so only their order tells them apart.
     */
    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView primaryText, android.widget.TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
