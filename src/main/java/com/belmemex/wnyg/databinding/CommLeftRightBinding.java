/*
 * Abstract holder for ten views of a row layout: three CommLeftAndRightTextLayout rows, a divider,
 * three images and three text views. The constructor sets each one once, and callers and
 * subclasses reach them through final fields.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

public abstract class CommLeftRightBinding extends androidx.databinding.ViewDataBinding {

    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout nameRow;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout phoneRow;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout addressRow;
    public final android.view.View divider;
    public final android.widget.ImageView chevronImage;
    public final android.widget.ImageView iconImage;
    public final android.widget.ImageView statusImage;
    public final android.widget.TextView valueText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView hintText;

    /**
     * Each view argument is stored in argument order, so mineNext, mineIcon, mineIc, mineContent,
     * mineName and mineTip become chevronImage, iconImage, statusImage, valueText, labelText and
     * hintText. Two arguments of the same type can be swapped without a compile error, and the
     * wrong view would then be bound.
     */
    protected CommLeftRightBinding(Object _bindingComponent, View _root, int _localFieldCount, com.taltatix.baseui.widget.CommLeftAndRightTextLayout nameRow, com.taltatix.baseui.widget.CommLeftAndRightTextLayout phoneRow, com.taltatix.baseui.widget.CommLeftAndRightTextLayout addressRow, android.view.View divider, android.widget.ImageView mineNext, android.widget.ImageView mineIcon, android.widget.ImageView mineIc, android.widget.TextView mineContent, android.widget.TextView mineName, android.widget.TextView mineTip) {
        super(_bindingComponent, _root, _localFieldCount);

        this.nameRow = nameRow;
        this.phoneRow = phoneRow;
        this.addressRow = addressRow;
        this.divider = divider;
        this.chevronImage = mineNext;
        this.iconImage = mineIcon;
        this.statusImage = mineIc;
        this.valueText = mineContent;
        this.labelText = mineName;
        this.hintText = mineTip;
    }
}
