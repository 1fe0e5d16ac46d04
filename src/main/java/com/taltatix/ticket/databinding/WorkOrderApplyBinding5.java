/*
 * Declares the view references for an input row: an icon, a WorkOrderApplyInputWidget, hint,
 * label, unit and value texts, and a divider. Each one is a final public field set once in the
 * constructor.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;

public abstract class WorkOrderApplyBinding5 extends ViewDataBinding {
    // views
    public final ImageView ivIcon;
    public final WorkOrderApplyInputWidget inputWidget;
    public final TextView tvHint;
    public final TextView tvLabel;
    public final TextView tvUnit;
    public final TextView tvValue;
    public final View viewDivider;

    /**
     * Arguments are assigned by name, so their order (label, divider, hint, icon, value, unit,
     * widget) is what subclasses must match, not the field order above.
     */
    protected WorkOrderApplyBinding5(Object bindingComponent, View root, int localFieldCount
        , TextView tvLabel
        , View viewDivider
        , TextView tvHint
        , ImageView ivIcon
        , TextView tvValue
        , TextView tvUnit
        , WorkOrderApplyInputWidget inputWidget
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.inputWidget = inputWidget;
        this.tvHint = tvHint;
        this.tvLabel = tvLabel;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
        this.viewDivider = viewDivider;
    }

}
