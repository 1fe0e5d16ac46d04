/*
 * Holds the views of a data-bound layout as public final fields, each set once by the protected
 * constructor from views a subclass supplies; the rest of the binding work is left to
 * ViewDataBinding and that subclass.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;

public abstract class AvatarBaseBinding extends ViewDataBinding {
    public final ImageView ivImage;
    public final NiceImageView ivAvatar1;
    public final FrameLayout flContainer;
    public final NiceImageView ivAvatar3;
    public final NiceImageView ivAvatar2;
    public final LinearLayout footerLayout;

    /**
     * ivAvatar3 comes before ivAvatar2 here, so arguments must follow this order, not the
     * numbering.
     */
    protected AvatarBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivImage,
            NiceImageView ivAvatar1, FrameLayout flContainer, NiceImageView ivAvatar3, NiceImageView ivAvatar2,
            LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.ivAvatar1 = ivAvatar1;
        this.flContainer = flContainer;
        this.ivAvatar3 = ivAvatar3;
        this.ivAvatar2 = ivAvatar2;
        this.footerLayout = footerLayout;
    }
}
