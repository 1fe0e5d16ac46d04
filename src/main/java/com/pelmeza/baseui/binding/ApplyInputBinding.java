/*
 * Abstract holder for one input row. The constructor takes the root and five child views that have
 * already been found. It stores them in public final fields, so callers reach the divider, title,
 * icon, hint and input widget directly, with no lookups.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ApplyInputBinding extends ViewDataBinding {

    /**
     * The subclass casts the views from its lookup array and passes them in this order. Nothing
     * here checks them for null.
     */
    protected ApplyInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , android.widget.TextView hintText
        , com.taltatix.baseui.widget.WorkOrderApplyInputWidget inputWidget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.inputWidget = inputWidget;
    }
    public final android.view.View divider;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView hintText;
    public final com.taltatix.baseui.widget.WorkOrderApplyInputWidget inputWidget;
}
