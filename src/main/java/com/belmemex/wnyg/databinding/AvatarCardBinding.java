/*
 * Abstract data-binding holder that keeps final references to six views of one layout: a
 * NiceImageView avatar, three ImageViews, a FrameLayout container and a MaterialTextView name. It
 * binds no data; a subclass passes the views in through the protected constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarCardBinding extends ViewDataBinding {

    public final com.pelmeza.basecore.NiceImageView avatar;
    public final android.widget.ImageView arrowImage;
    public final android.widget.FrameLayout container;
    public final android.widget.ImageView badgeImage;
    public final com.google.android.material.textview.MaterialTextView nameText;
    public final android.widget.ImageView statusImage;

    /**
     * The argument order differs from the field order, and the three ImageViews arrive as badge,
     * status, arrow. A caller that swaps any of them still compiles but attaches the wrong view.
     */
    protected AvatarCardBinding(Object bindingComponent, View root, int localFieldCount
        , com.pelmeza.basecore.NiceImageView avatar
        , android.widget.FrameLayout container
        , android.widget.ImageView badgeImage
        , android.widget.ImageView statusImage
        , android.widget.ImageView arrowImage
        , com.google.android.material.textview.MaterialTextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.arrowImage = arrowImage;
        this.container = container;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.statusImage = statusImage;
    }

}
