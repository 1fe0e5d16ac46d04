package com.taltatix.quality.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing two left-and-right text rows, an icon, three sections and five value texts
 * as final fields.
 */
public abstract class InfoRowsBinding2 extends ViewDataBinding {
    
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowOne;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowTwo;
    public final android.widget.ImageView rowIcon;
    public final android.widget.LinearLayout sectionOne;
    public final android.widget.LinearLayout sectionTwo;
    public final android.widget.LinearLayout sectionThree;
    public final android.widget.TextView valueOne;
    public final android.widget.TextView valueTwo;
    public final android.widget.TextView valueThree;
    public final android.widget.TextView valueFour;
    public final android.widget.TextView valueFive;
    
    /**
     * Assignment is purely positional, and many parameters share a type. A wrong argument order
     * compiles and silently binds the wrong view. localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    protected InfoRowsBinding2(Object bindingComponent, View root, int localFieldCount, 
        com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowOne
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowTwo
        , android.widget.ImageView rowIcon
        , android.widget.LinearLayout sectionOne
        , android.widget.LinearLayout sectionTwo
        , android.widget.LinearLayout sectionThree
        , android.widget.TextView valueOne
        , android.widget.TextView valueTwo
        , android.widget.TextView valueThree
        , android.widget.TextView valueFour
        , android.widget.TextView valueFive) {
        super(bindingComponent, root, localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowIcon = rowIcon;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
    }
}
