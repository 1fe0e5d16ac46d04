/*
 * Keeps typed references to an avatar image, a KQUserPortraitWidget and name and subtitle labels
 * from one layout. A subclass locates these views and passes them to the constructor in that
 * order, after which the fields do not change.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.KQUserPortraitWidget;

public abstract class UserPortraitBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final KQUserPortraitWidget portrait;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;

    protected UserPortraitBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView avatarImage,
            final KQUserPortraitWidget portrait, final TextView nameText, final TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.portrait = portrait;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

}
