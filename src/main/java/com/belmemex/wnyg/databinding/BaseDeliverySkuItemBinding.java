package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The views of DeliverySkuItemBinding that have ids, in the order its constructor passes them; it is the
 * DeliveryItemBinding that the logistics adapter binds its rows with.
 */
public abstract class BaseDeliverySkuItemBinding extends DeliveryItemBinding {

    @NonNull
    public final ImageView ivSkuPic;
    @NonNull
    public final AppCompatTextView tvSkuName;
    @NonNull
    public final TextView tvSkuPrice;

    protected BaseDeliverySkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSkuPic
        , AppCompatTextView tvSkuName
        , TextView tvSkuPrice) {
        super(_bindingComponent, _root, _localFieldCount, ivSkuPic, tvSkuName, tvSkuPrice);
        this.ivSkuPic = ivSkuPic;
        this.tvSkuName = tvSkuName;
        this.tvSkuPrice = tvSkuPrice;
    }
}
