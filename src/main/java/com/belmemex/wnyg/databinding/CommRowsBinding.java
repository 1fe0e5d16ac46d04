/*
 * Abstract holder for a block of contract rows. The subclass passes four left-and-right text rows,
 * one image and two text views, and the constructor stores each one after setting up
 * ViewDataBinding.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of LeftRightRowsBinding that have ids, in the order its constructor passes them.
 */
public abstract class CommRowsBinding extends ViewDataBinding {

    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout itemContractPhone;
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout itemContractId;
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout itemContractEmail;
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout itemContractAddr;
    /**
     * itemContractPeriod is an ImageView rather than a text row, so it shows no text of its own.
     */
    @NonNull
    public final android.widget.ImageView itemContractPeriod;
    @NonNull
    public final android.widget.TextView itemContractName;
    @NonNull
    public final android.widget.TextView tip;

    /**
     * The four row parameters share a type, so mixing up phone, id, email and address in the
     * subclass call still compiles and stores the views under the wrong fields.
     */
    protected CommRowsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout itemContractPhone
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout itemContractId
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout itemContractEmail
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout itemContractAddr
        , android.widget.ImageView itemContractPeriod
        , android.widget.TextView itemContractName
        , android.widget.TextView tip) {
        // The count passed here sets how many observable variables ViewDataBinding tracks; the
        // views are stored only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContractPhone = itemContractPhone;
        this.itemContractId = itemContractId;
        this.itemContractEmail = itemContractEmail;
        this.itemContractAddr = itemContractAddr;
        this.itemContractPeriod = itemContractPeriod;
        this.itemContractName = itemContractName;
        this.tip = tip;
    }
}
