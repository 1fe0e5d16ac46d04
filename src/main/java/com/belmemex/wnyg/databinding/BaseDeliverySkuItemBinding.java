package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belmemex.wnyg.entity.response.Delivery;

/**
 * The views of DeliverySkuItemBinding that have ids, in the order its constructor passes them.
 */
public abstract class BaseDeliverySkuItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSkuPic;
    @NonNull
    public final AppCompatTextView tvSkuName;
    @NonNull
    public final TextView tvSkuPrice;

    protected Delivery.DeliverySku mSku;

    protected BaseDeliverySkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSkuPic
        , AppCompatTextView tvSkuName
        , TextView tvSkuPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSkuPic = ivSkuPic;
        this.tvSkuName = tvSkuName;
        this.tvSkuPrice = tvSkuPrice;
    }

    public abstract void setSku(@Nullable Delivery.DeliverySku sku);
}
