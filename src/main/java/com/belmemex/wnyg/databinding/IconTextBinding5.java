/*
 * Holds an icon, a text view and a nested three-text binding used as a header, with no bound
 * variables.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding5 extends ViewDataBinding {
    /**
     * This is a child binding for an included layout, not a View, so its text views are reached
     * through its own fields.
     */
    public final com.pelmeza.baseui.binding.AbstractThreeTextBinding header;
    public final AppCompatImageView iconImage;
    public final TextView contentText;

    protected IconTextBinding5(Object _bindingComponent, View _root, int _localFieldCount, com.pelmeza.baseui.binding.AbstractThreeTextBinding header, AppCompatImageView iconImage, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.iconImage = iconImage;
        this.contentText = contentText;
    }
}
