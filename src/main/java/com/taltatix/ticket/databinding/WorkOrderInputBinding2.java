/*
 * Abstract base holding seven view references for a single labeled input row: edit text, label,
 * value, unit, icon, divider and guideline. They are set once by the subclass constructor and
 * exposed as final public fields; no variables are declared.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class WorkOrderInputBinding2 extends ViewDataBinding {

    // views
    public final AppCompatEditText inputText;
    public final TextView labelText;
    public final TextView valueText;
    public final View divider;
    public final AppCompatImageView iconImage;
    public final TextView unitText;
    public final Guideline guideline;

    /**
     * Views are stored positionally, so subclass casts must follow this parameter order.
     */
    protected WorkOrderInputBinding2(Object bindingComponent, View root, int localFieldCount
        , AppCompatEditText inputText, TextView labelText, TextView valueText, View divider
        , AppCompatImageView iconImage, TextView unitText, Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.inputText = inputText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.unitText = unitText;
        this.guideline = guideline;
    }

}
