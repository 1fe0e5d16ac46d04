/*
 * Abstract data-binding holder for one ImageView and three TextViews, exposed as public final
 * fields and set once, in parameter order, by the subclass constructor.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;

    /**
     * The parameter order is icon, title, subtitle, action, and ImageTextsBindingImpl passes slots
     * 1, 4, 3 and 2 to match it.
     */
    protected ImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView titleText, TextView subtitleText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

}
