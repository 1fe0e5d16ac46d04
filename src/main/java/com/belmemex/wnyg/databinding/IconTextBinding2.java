/*
 * Abstract base holding an ImageView and a title TextView, plus an operator icon that the
 * constructor finds on the root by R.id.right_icon instead of taking it as an argument.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {

    protected IconTextBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView image
            , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleText = titleText;
        // findViewById returns null when the root has no view with this id, so mIvOperator is null
        // for such layouts.
        this.mIvOperator = root.findViewById(com.belmemex.wnyg.R.id.right_icon);
    }
    /** The delete/edit mark of a home service cell (ServiceEditAdapter), its child click view. */
    public final android.widget.ImageView mIvOperator;

    public final android.widget.ImageView image;
    public final android.widget.TextView titleText;

}
