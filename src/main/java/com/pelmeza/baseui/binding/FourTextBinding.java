/*
 * Abstract data-binding holder for four TextViews, each a public final field set once by the
 * subclass constructor in first-to-fourth parameter order.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * The parameter order fixes which view lands in which field, and FourTextBindingImpl depends
     * on it when it passes array slots 3, 4, 2 and 1.
     */
    protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

}
