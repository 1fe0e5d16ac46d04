/*
 * Declares the base for an order detail row binding with a title TextView, a value TextView and
 * one bound variable, item, which subclasses store and apply through setItem.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.OrderDetailResponse;

public abstract class OrderDetailItemBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final TextView valueText;
    /**
     * Protected so that a subclass's setItem can assign it; nothing in this class reads it.
     */
    protected OrderDetailResponse.OrderDetailItemVoEntity item;

    protected OrderDetailItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setItem(OrderDetailResponse.OrderDetailItemVoEntity item);

}
