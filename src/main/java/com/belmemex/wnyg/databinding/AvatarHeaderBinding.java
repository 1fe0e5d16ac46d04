/*
 * Abstract data-binding base that exposes four views of an avatar header layout as public final
 * fields, filled once by the constructor from views a concrete subclass supplies.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class AvatarHeaderBinding extends ViewDataBinding {

    @Nullable
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;
    @Nullable
    public final android.widget.LinearLayout container;
    @Nullable
    public final TextView nameText;

    protected AvatarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , androidx.appcompat.widget.AppCompatImageView badgeImage
        , android.widget.LinearLayout container
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.container = container;
        this.nameText = nameText;
    }

}
