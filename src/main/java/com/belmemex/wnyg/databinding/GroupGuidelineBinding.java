/*
 * Abstract data-binding holder that keeps final references to six views of one layout: a
 * ConstraintLayout Group, a Guideline and four TextViews. A subclass passes them in through the
 * protected constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GroupGuidelineBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.Group group;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.TextView labelText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;

    /**
     * The four TextViews arrive as title, time, value, label, interleaved with group and
     * guideline. Swapping two of them still compiles.
     */
    protected GroupGuidelineBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.Group group
        , android.widget.TextView timeText
        , android.widget.TextView valueText
        , android.widget.TextView labelText
        , androidx.constraintlayout.widget.Guideline guideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.group = group;
        this.guideline = guideline;
        this.labelText = labelText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
