/*
 * Base binding for a layout with left and right image and container pairs, a RecyclerView and a
 * title TextView. The six references are public final. They are assigned once from constructor
 * arguments that TwoImageListBinding takes from its mapped view array.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTwoImageListBinding extends ViewDataBinding {

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final RecyclerView itemList;

    public final TextView titleText;

    /**
     * Left and right arguments share types, so swapping leftImage with rightImage, or leftLayout
     * with rightLayout, still compiles. The subclass's casts fix which mapped index goes where.
     */
    protected AbstractTwoImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,ImageView leftImage
            ,ImageView rightImage
            ,LinearLayout leftLayout
            ,LinearLayout rightLayout
            ,RecyclerView itemList
            ,TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
