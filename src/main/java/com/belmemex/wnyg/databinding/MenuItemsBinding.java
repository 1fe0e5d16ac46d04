/*
 * Stores one icon and a set of text views for a menu item layout in public final fields, supplied
 * in order by a subclass, with no bound variables.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MenuItemsBinding extends ViewDataBinding {
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView detailText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView footerText;
    public final AppCompatTextView actionText;
    public final TextView titleText;

    /**
     * Ten of the eleven views share the AppCompatTextView type, and only the last, titleText, is a
     * plain TextView. A caller that swaps two of them still compiles but puts text in the wrong
     * view.
     */
    protected MenuItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView hintText, AppCompatTextView statusText, AppCompatTextView detailText, AppCompatImageView iconImage, AppCompatTextView footerText, AppCompatTextView actionText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.actionText = actionText;
        this.titleText = titleText;
    }
}
