/*
 * Abstract data-binding holder for one layout that keeps fifteen views as public final fields: two
 * buttons, a RecyclerView, two dividers and ten TextViews. A subclass passes the views to the
 * protected constructor and implements setViewModel, which takes an ExpeditingViewModel.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExpeditingBinding extends ViewDataBinding {

    public final View bottomDivider;
    public final android.widget.Button cancelButton;
    public final android.widget.TextView countText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView mTvPhone;
    public final android.widget.Button confirmButton;
    public final android.widget.TextView mTvReceiveFee;
    public final View topDivider;

    /**
     * Fifteen views arrive in an order unrelated to the field declarations, with confirmButton
     * first and cancelButton second to last. Ten of them are TextViews, so a misordered call still
     * compiles.
     */
    protected ExpeditingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button confirmButton
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.TextView dateText
        , android.widget.TextView nameText
        , android.widget.TextView phoneText
        , android.widget.TextView addressText
        , View topDivider
        , View bottomDivider
        , android.widget.TextView mTvPhone
        , android.widget.TextView mTvReceiveFee
        , android.widget.TextView priceText
        , android.widget.TextView countText
        , android.widget.Button cancelButton
        , android.widget.TextView hintText
    ) {
        // The superclass constructor must run first. After it, every final field gets exactly one
        // assignment here, including the fields declared below the constructor.
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.cancelButton = cancelButton;
        this.countText = countText;
        this.priceText = priceText;
        this.mTvPhone = mTvPhone;
        this.confirmButton = confirmButton;
        this.mTvReceiveFee = mTvReceiveFee;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.itemList = itemList;
        this.dateText = dateText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.hintText = hintText;
    }
    /**
     * It is declared abstract, so each concrete binding decides how the given model is stored and
     * applied to the views.
     */
    public abstract void setViewModel(com.belmemex.wnyg.main.service.expediting.ExpeditingViewModel viewModel);
    /**
     * Holds the value given to setViewModel. It is protected so the concrete subclass can read it
     * when binding.
     */
    protected com.belmemex.wnyg.main.service.expediting.ExpeditingViewModel expediting;
    /**
     * These seven fields sit after the constructor but are still assigned there, because Java
     * requires each final field to be set in every constructor wherever it is declared.
     */
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.TextView dateText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView addressText;
}
