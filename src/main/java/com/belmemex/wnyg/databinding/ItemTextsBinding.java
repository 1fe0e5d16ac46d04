package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a row of a divider and five labels. The views are final and are set once from the
 * subclass's binding array.
 */
public abstract class ItemTextsBinding extends ViewDataBinding {
    public final View divider;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    protected ItemTextsBinding(Object bindingComponent, View root, int localFieldCount, View divider, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
