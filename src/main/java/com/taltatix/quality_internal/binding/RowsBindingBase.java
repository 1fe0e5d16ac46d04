/*
 * Holds the eight views of the rows form as final fields, assigned in constructor order after
 * ViewDataBinding is initialised. RowsBinding fills them from mapped slots 7, 3, 4, 5, 8, 2, 6 and
 * 1.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

public abstract class RowsBindingBase extends androidx.databinding.ViewDataBinding {
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowOne;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowTwo;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowThree;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowFour;
    /**
     * The edit field that RowsBinding takes from slot 8, the view with id inputField.
     */
    public final androidx.appcompat.widget.AppCompatEditText mEtReason;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.TextView titleText;
    /**
     * Filled from slot 1 by its tag. RowsBinding passes it to setViewEnabled with true on each
     * rebind that has bit 0 set.
     */
    public final android.widget.TextView footerText;

    protected RowsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowOne, com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowTwo, com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowThree, com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowFour, androidx.appcompat.widget.AppCompatEditText mEtReason, androidx.recyclerview.widget.RecyclerView itemList, android.widget.TextView titleText, android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.mEtReason = mEtReason;
        this.itemList = itemList;
        this.titleText = titleText;
        this.footerText = footerText;
    }
}
