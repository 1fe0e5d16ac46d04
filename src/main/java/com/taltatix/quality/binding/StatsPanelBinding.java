/*
 * Exposes the views of a stats card as final fields: a title, left and right layouts, and four
 * corner texts. A subclass looks the views up and passes them once to the protected constructor.
 * That constructor initialises ViewDataBinding before storing them, and nothing here reads or
 * changes the views.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the stats panel card.
 */
public abstract class StatsPanelBinding extends ViewDataBinding {

    public final TextView titleText;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView topLeftText;
    public final TextView topRightText;
    public final TextView bottomLeftText;
    public final TextView bottomRightText;

    /**
     * The four corner texts are adjacent TextView parameters. Their order (top left, top right,
     * bottom left, bottom right) must match what the subclass passes, because the compiler cannot
     * tell them apart.
     */
    protected StatsPanelBinding(Object component,
                                View rootView,
                                int localFieldCount,
                                TextView titleText,
                                LinearLayout leftLayout,
                                LinearLayout rightLayout,
                                TextView topLeftText,
                                TextView topRightText,
                                TextView bottomLeftText,
                                TextView bottomRightText) {
        super(component, rootView, localFieldCount);
        this.titleText = titleText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topLeftText = topLeftText;
        this.topRightText = topRightText;
        this.bottomLeftText = bottomLeftText;
        this.bottomRightText = bottomRightText;
    }
}
