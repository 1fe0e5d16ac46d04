/*
 * Abstract holder for a customer info block. It stores three views passed by the subclass and
 * keeps a Customer variable whose setter the subclass implements.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CustomerInfoBinding2 that have ids, in the order its constructor passes them.
 */
public abstract class CustomerInfoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondTextView;
    /**
     * phoneText and secondTextView share a type, so their order in the subclass call decides which
     * field gets which view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phoneText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    /**
     * Protected, so the subclass that implements setCustomer can use it.
     */
    protected com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Customer mCustomer;

    public abstract void setCustomer(com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Customer customer);

    protected CustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView secondTextView
        , androidx.appcompat.widget.AppCompatTextView phoneText
        , androidx.appcompat.widget.AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondTextView = secondTextView;
        this.phoneText = phoneText;
        this.iconView = iconView;
    }
}
