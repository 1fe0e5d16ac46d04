/*
 * Abstract binding base for a detail layout of seven left-and-right text rows, four dividers, a
 * RecyclerView and two text views; the constructor stores each view the concrete subclass passes
 * into a public final field, and there are no bindable variables.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class LeftRightTextBinding2 extends ViewDataBinding {

    @Nullable
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowOne;
    @Nullable
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowTwo;
    @Nullable
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowThree;
    @Nullable
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowFour;
    @Nullable
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowFive;
    @Nullable
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowSix;
    @Nullable
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowSeven;
    /**
     * The four dividers are plain View instances, so only generic View methods apply to them
     * without a cast.
     */
    @Nullable
    public final View divider1;
    @Nullable
    public final View divider2;
    @Nullable
    public final View divider3;
    @Nullable
    public final View divider4;
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    @Nullable
    public final TextView titleText;
    @Nullable
    public final TextView subtitleText;

    /**
     * Arguments arrive in the same order as the fields are declared, and each is assigned to the
     * field of the same name; the local field count is handed to the base class unchanged.
     */
    protected LeftRightTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowOne
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowTwo
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowThree
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowFour
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowFive
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowSix
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowSeven
        , View divider1
        , View divider2
        , View divider3
        , View divider4
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
