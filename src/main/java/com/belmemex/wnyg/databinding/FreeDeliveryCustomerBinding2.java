/*
 * Abstract binding base for a free-delivery customer row: it holds four final view references and
 * two bindable variables, a delivery flag and a customer, that a concrete subclass stores and
 * binds through the abstract setters.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class FreeDeliveryCustomerBinding2 extends ViewDataBinding {


    /**
     * A boxed Boolean, so the unset or cleared state is null rather than false.
     */
    @Bindable
    protected Boolean mFreeDelivery;
    @Bindable
    protected com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Customer mCustomer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView photoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;

    protected FreeDeliveryCustomerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatImageView photoImage
        , androidx.appcompat.widget.AppCompatTextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.priceText = priceText;
        this.photoImage = photoImage;
        this.countText = countText;
    }
    /**
     * Implementations receive null to clear the flag; the customer setter below takes null in the
     * same way.
     */
    public abstract void setFreeDelivery(@Nullable java.lang.Boolean freeDelivery);

    public abstract void setCustomer(@Nullable com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Customer customer);

}
