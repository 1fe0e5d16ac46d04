/*
 * Abstract base that keeps five views of an image card as public final fields: an avatar
 * ImageView, cover and badge NiceImageViews, a FrameLayout and a LinearLayout. It declares no
 * variables; the constructor only forwards the root and the local field count to ViewDataBinding
 * and assigns the views.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {

    protected ImageCardBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView ivAvatar
            , com.pelmeza.basecore.NiceImageView ivCover
            , android.widget.FrameLayout flContainer
            , com.pelmeza.basecore.NiceImageView ivBadge
            , android.widget.LinearLayout llContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.flContainer = flContainer;
        this.ivBadge = ivBadge;
        this.llContent = llContent;
    }

    public final android.widget.ImageView ivAvatar;
    public final com.pelmeza.basecore.NiceImageView ivCover;
    public final android.widget.FrameLayout flContainer;
    public final com.pelmeza.basecore.NiceImageView ivBadge;
    public final android.widget.LinearLayout llContent;

}
