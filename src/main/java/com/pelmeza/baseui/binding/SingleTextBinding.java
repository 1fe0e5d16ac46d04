/*
 * Exposes a single title text view as a final field. A subclass sets it through the protected
 * constructor after the superclass records the root.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    protected SingleTextBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

}
