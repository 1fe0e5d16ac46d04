/*
 * Holds seven left-and-right text rows, a divider view, and value and unit text views. It stores
 * what a subclass constructor hands over and has no variables or binding logic.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

public abstract class InfoRowsBinding2 extends ViewDataBinding {
    public final CommLeftAndRightTextLayout rowOne;
    public final CommLeftAndRightTextLayout rowTwo;
    public final CommLeftAndRightTextLayout rowThree;
    public final CommLeftAndRightTextLayout rowFour;
    public final CommLeftAndRightTextLayout rowFive;
    public final CommLeftAndRightTextLayout rowSix;
    public final CommLeftAndRightTextLayout rowSeven;
    public final View divider;
    public final TextView valueText;
    public final TextView unitText;

    /**
     * Each argument is kept in the final field of the same name, and localFieldCount is passed on
     * to ViewDataBinding unchanged.
     */
    protected InfoRowsBinding2(Object bindingComponent, View root, int localFieldCount, CommLeftAndRightTextLayout rowOne, CommLeftAndRightTextLayout rowTwo, CommLeftAndRightTextLayout rowThree, CommLeftAndRightTextLayout rowFour, CommLeftAndRightTextLayout rowFive, CommLeftAndRightTextLayout rowSix, CommLeftAndRightTextLayout rowSeven, View divider, TextView valueText, TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.divider = divider;
        this.valueText = valueText;
        this.unitText = unitText;
    }
}
