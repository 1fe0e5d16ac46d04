/*
 * Abstract holder for a status row: a divider, a content LinearLayout, label, name, value and
 * extra texts, an arrow image and an action text. The constructor forwards setup to
 * ViewDataBinding and stores the eight views in public final fields for direct access.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding2 extends ViewDataBinding {
    public final View divider;
    public final LinearLayout contentLayout;
    public final TextView labelText;
    public final ImageView arrowImage;
    public final AppCompatTextView actionText;
    public final TextView nameText;
    public final TextView valueText;
    public final TextView extraText;

    /**
     * A subclass must pass the views in this order; the four TextView parameters are
     * interchangeable to the compiler.
     */
    protected ItemStatusBinding2(Object bindingComponent, View root, int localFieldCount, View divider, LinearLayout contentLayout, TextView labelText, ImageView arrowImage, AppCompatTextView actionText, TextView nameText, TextView valueText, TextView extraText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.arrowImage = arrowImage;
        this.actionText = actionText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.extraText = extraText;
    }
}
