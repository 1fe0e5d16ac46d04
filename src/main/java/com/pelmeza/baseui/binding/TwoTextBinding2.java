/*
 * Abstract binding for a row with a LinearLayout container and left and right TextViews. The
 * constructor stores all three in public final fields in argument order, and subclasses supply
 * them from their own view lookup.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rowLayout
        , android.widget.TextView leftText
        , android.widget.TextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }
    public final android.widget.LinearLayout rowLayout;
    public final android.widget.TextView leftText;
    public final android.widget.TextView rightText;
}
