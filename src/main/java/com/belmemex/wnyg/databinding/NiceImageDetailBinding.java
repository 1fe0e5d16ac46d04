/*
 * Declares the base for a binding that holds eight views, a NiceImageView, a FrameLayout, five
 * text views and an ImageView, as public final fields. A subclass constructor supplies them once,
 * and they cannot be reassigned afterwards.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pelmeza.basecore.NiceImageView;

public abstract class NiceImageDetailBinding extends ViewDataBinding {

    public final NiceImageView avatar;
    public final FrameLayout container;
    public final TextView label;
    public final MaterialTextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView hintText;
    public final ImageView badgeImage;

    protected NiceImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NiceImageView avatar, FrameLayout container, TextView label
        , MaterialTextView titleText, TextView subtitleText, TextView valueText, TextView hintText
        , ImageView badgeImage) {
        // References are stored as given, with no null check, so a view the subclass passes as
        // null leaves its field null.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.label = label;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.badgeImage = badgeImage;
    }

}
