/*
 * Holds a title text view and an amount text view, plus a protected FreeDeliveryHeader variable.
 * Implementing classes must supply setHeader.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.FreeDeliveryResponse;

public abstract class FreeDeliveryBinding3 extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView amountText;
    // variables
    protected FreeDeliveryResponse.FreeDeliveryHeader mHeader;

    protected FreeDeliveryBinding3(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView amountText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
    }
    /**
     * Only the signature is declared here; how the header reaches the two text views is left to
     * the implementation.
     */
    public abstract void setHeader(FreeDeliveryResponse.FreeDeliveryHeader header);
}
