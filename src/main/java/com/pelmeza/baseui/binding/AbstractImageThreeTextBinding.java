/*
 * Base binding that keeps one AppCompatImageView and three TextViews from an inflated layout. They
 * are public final fields, assigned once in the constructor after ViewDataBinding's own
 * constructor has run.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageThreeTextBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final TextView detailText;

    public final TextView countText;

    public final TextView nameText;

    /**
     * The three TextView parameters share one type, so only their position decides which field
     * each one lands in.
     */
    protected AbstractImageThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,AppCompatImageView iconImage
            ,TextView detailText
            ,TextView countText
            ,TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.detailText = detailText;
        this.countText = countText;
        this.nameText = nameText;
    }
}
