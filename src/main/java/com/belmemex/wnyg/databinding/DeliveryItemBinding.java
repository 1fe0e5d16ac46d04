/*
 * Abstract data-binding base for an item layout with an image view, a title view and a price view.
 * A concrete subclass hands in the three views once through the protected constructor, and they
 * stay fixed as final public fields. The subclass also implements setSku, and mSku is the
 * protected field meant for the Delivery.DeliverySku being shown.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.Delivery;

public abstract class DeliveryItemBinding extends ViewDataBinding {

    protected Delivery.DeliverySku mSku;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.widget.TextView priceText;

    protected DeliveryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.TextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.priceText = priceText;
    }
    /**
     * A subclass implements this method, and the annotation allows null.
     */
    public abstract void setSku(@Nullable Delivery.DeliverySku Sku);
}
