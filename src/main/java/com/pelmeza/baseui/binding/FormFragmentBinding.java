package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the form fragment binding. It has no bound variables and only exposes the views as
 * public final fields assigned once.
 */
public abstract class FormFragmentBinding extends ViewDataBinding {

    protected FormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatEditText inputEdit
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageView iconImage
        , android.widget.TextView hintText
        , android.widget.TextView valueText
    ) {
        // Field assignment happens after super, so the fields are unset while the ViewDataBinding
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.inputEdit = inputEdit;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.valueText = valueText;
    }
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatEditText inputEdit;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView hintText;
    public final android.widget.TextView valueText;
}
