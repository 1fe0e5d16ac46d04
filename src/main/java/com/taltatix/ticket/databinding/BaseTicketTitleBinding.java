/*
 * Declares the abstract binding for a layout whose only referenced view is a title TextView, which
 * the protected constructor stores once.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTicketTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    protected BaseTicketTitleBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
    }

}
