/*
 * Holds the left and right text views of one layout as final fields. A subclass sets them through
 * the protected constructor.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;

    protected TwoTextBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView leftText, final TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }

}
