/*
 * Abstract data-binding holder that keeps final references to an ImageView, a RecyclerView and two
 * TextViews of one layout. A subclass sets them through the protected constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

    public final android.widget.ImageView image;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    /**
     * The title comes before the subtitle here, although the fields list the subtitle first.
     * Passing them swapped would still compile.
     */
    protected ImageRecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
