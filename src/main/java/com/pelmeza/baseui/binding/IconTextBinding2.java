/*
 * Abstract binding for an icon-and-two-texts layout. The constructor receives an
 * AppCompatImageView and title and subtitle TextViews and stores them in public final fields; it
 * declares no variables and binds nothing itself.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {

    protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
}
