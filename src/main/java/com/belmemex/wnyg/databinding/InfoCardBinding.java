/*
 * Abstract data-binding holder that keeps final references to an ImageView and three TextViews.
 * CardContentBinding in this package fills it from its mapped views.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {

    public final android.widget.ImageView image;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView titleText;

    /**
     * CardContentBinding passes bindings slots 2, 4, 1 and 3 in this order. So image is slot 2,
     * titleText is slot 4, subtitleText is slot 1 and timeText is slot 3.
     */
    protected InfoCardBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView timeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

}
