/*
 * Abstract base for a layout that holds a RecyclerView and a count text view, plus a
 * FreeDeliveryResponse.Customer variable. The constructor stores both views, getCustomer returns
 * mCustomer as is, and setCustomer is left to subclasses.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.FreeDeliveryResponse;

public abstract class FreeDeliveryBinding2 extends ViewDataBinding {

    /**
     * Holds the customer for subclasses; getCustomer returns this field directly.
     */
    protected FreeDeliveryResponse.Customer mCustomer;

    protected FreeDeliveryBinding2(Object bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.appcompat.widget.AppCompatTextView tvCount
    ) {
        // ViewDataBinding's constructor must run first, and only then are the final view fields
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
    }

    public com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Customer getCustomer() { return mCustomer; }

    public abstract void setCustomer(com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Customer customer);

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView tvCount;

}
