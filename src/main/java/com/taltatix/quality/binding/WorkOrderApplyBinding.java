/*
 * Holds fixed references to an icon, a title text view, a hint text view and a work-order input
 * widget. The protected constructor stores them once, in parameter order, from views that a
 * subclass finds in the layout.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WorkOrderApplyBinding extends ViewDataBinding {
    
    public final android.widget.ImageView icon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView hintText;
    public final com.taltatix.baseui.widget.WorkOrderApplyInputWidget inputWidget;
    
    protected WorkOrderApplyBinding(Object bindingComponent, View root, int localFieldCount, 
        android.widget.ImageView icon
        , android.widget.TextView titleText
        , android.widget.TextView hintText
        , com.taltatix.baseui.widget.WorkOrderApplyInputWidget inputWidget) {
        // Swapping the titleText and hintText arguments still type-checks but exchanges the two
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.hintText = hintText;
        this.inputWidget = inputWidget;
    }
}
