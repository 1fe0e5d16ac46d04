/*
 * Abstract data-binding holder with final references to one ImageView and two TextViews of a
 * layout. A subclass sets them once through the protected constructor, in icon, primary, secondary
 * order.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding4 extends ViewDataBinding {

    public final android.widget.ImageView icon;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;

    protected IconTextBinding4(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
