/*
 * Wraps an editable text field and an action label from one layout as typed fields. A subclass
 * constructor sets them once, and they do not change afterwards.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InputActionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText inputText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * The edit field comes before the label, and InputActionDetailBinding passes slots 1 and 2 in
     * that order.
     */
    protected InputActionBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatEditText inputText,
            final AppCompatTextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.inputText = inputText;
        this.actionText = actionText;
    }

}
