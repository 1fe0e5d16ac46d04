/*
 * Holds final references to a detail layout's views: a title text, an icon, two linear containers,
 * and a set of label and value text views. It declares no bound variable and no binding logic. The
 * constructor passes the binding component, root and observed-field count to ViewDataBinding and
 * stores each view exactly once.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailInfoBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView iconView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView labelText1;
    public final TextView valueText1;
    public final TextView labelText2;
    public final TextView valueText2;
    public final TextView labelText3;
    public final TextView valueText3;
    public final TextView labelText4;
    public final TextView valueText4;
    public final TextView labelText5;
    public final TextView valueText5;
    public final TextView valueText6;

    /**
     * Arguments are matched by position, so a subclass must pass the views in this order. Because
     * many of them are TextViews, swapping two would still compile but would put text in the wrong
     * view.
     */
    protected DetailInfoBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ImageView iconView
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , TextView labelText1
        , TextView valueText1
        , TextView labelText2
        , TextView valueText2
        , TextView labelText3
        , TextView valueText3
        , TextView labelText4
        , TextView valueText4
        , TextView labelText5
        , TextView valueText5
        , TextView valueText6
        ) {
        // The superclass must be built first. The assignments that follow only copy references and
        // do not change the views themselves.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.labelText1 = labelText1;
        this.valueText1 = valueText1;
        this.labelText2 = labelText2;
        this.valueText2 = valueText2;
        this.labelText3 = labelText3;
        this.valueText3 = valueText3;
        this.labelText4 = labelText4;
        this.valueText4 = valueText4;
        this.labelText5 = labelText5;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
    }

}
