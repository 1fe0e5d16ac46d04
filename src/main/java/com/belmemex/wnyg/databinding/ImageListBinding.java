/*
 * Abstract data-binding holder that keeps final references to an ImageView, a RecyclerView and
 * three TextViews of one layout. A subclass passes them in through the protected constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding extends ViewDataBinding {

    public final android.widget.ImageView iconImage;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.TextView descText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView titleText;

    /**
     * The title comes first, ahead of the icon, and the description and footer come last. All
     * three texts share one type, so the compiler does not check their order.
     */
    protected ImageListBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.TextView descText
        , android.widget.TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.descText = descText;
        this.footerText = footerText;
        this.titleText = titleText;
    }

}
