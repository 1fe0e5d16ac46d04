/*
 * Keeps final references to a panel made of three left-and-right text rows, two divider views, two
 * icons and two value texts, so screens can fill them without id lookups. A subclass resolves the
 * views and passes them, in the declared order, to the protected constructor. That constructor
 * first initialises ViewDataBinding and then stores each view unchanged.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

/**
 * Binding for the standard rows panel.
 */
public abstract class InfoRowsBinding3 extends ViewDataBinding {

    public final CommLeftAndRightTextLayout firstRow;
    public final CommLeftAndRightTextLayout secondRow;
    public final CommLeftAndRightTextLayout thirdRow;
    public final View firstDivider;
    public final View secondDivider;

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView firstValueText;
    public final TextView secondValueText;

    /**
     * The nine view parameters share only four types, so the compiler cannot catch two rows,
     * dividers, icons or value texts passed in swapped order.
     */
    protected InfoRowsBinding3(Object component,
                               View rootView,
                               int localFieldCount,
                               CommLeftAndRightTextLayout firstRow,
                               CommLeftAndRightTextLayout secondRow,
                               CommLeftAndRightTextLayout thirdRow,
                               View firstDivider,
                               View secondDivider,
                               ImageView firstIcon,
                               ImageView secondIcon,
                               TextView firstValueText,
                               TextView secondValueText) {
        super(component, rootView, localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
    }
}
