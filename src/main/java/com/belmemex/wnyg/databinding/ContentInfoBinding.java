package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two label/value rows under a title and subtitle. No variables are bound here.
 */
public abstract class ContentInfoBinding extends ViewDataBinding {

    public final View divider;
    public final TextView firstValue;
    public final ConstraintLayout rootLayout;
    public final TextView secondValue;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final LinearLayout contentLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The parameter order differs from the field order. The subclass passes views by position, so
     * this list is what must stay in step with it.
     */
    protected ContentInfoBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , TextView subtitleText
        , ConstraintLayout rootLayout
        , LinearLayout contentLayout
        , View divider
        , AppCompatTextView firstLabel
        , AppCompatTextView secondLabel
        , TextView firstValue
        , TextView secondValue
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

}
