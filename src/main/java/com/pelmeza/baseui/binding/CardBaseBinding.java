/*
 * Holds the views of a card layout as public final fields, set once in the constructor;
 * CardInfoBinding fills them from its mapped view array.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;

    /**
     * Typed as plain View, like lineView, so any view class in the layout can fill these two
     * slots.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView countText;

    /**
     * Four TextView parameters share a type, so only the argument order decides which view lands
     * in each field.
     */
    protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage, View dividerView, View lineView, TextView titleText, TextView subtitleText, TextView actionText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.dividerView = dividerView;
        this.lineView = lineView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.countText = countText;
    }
}
