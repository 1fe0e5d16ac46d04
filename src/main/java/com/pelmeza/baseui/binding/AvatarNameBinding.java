/*
 * Holds direct references to an avatar image view and a name text view on a data-binding object,
 * so callers reach both views without looking them up by id.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;

public abstract class AvatarNameBinding extends ViewDataBinding {

    @NonNull
    public final NiceImageView avatarImage;
    @NonNull
    public final TextView nameText;

    /**
     * A subclass supplies views it has already located; the ViewDataBinding superclass keeps the
     * root and the observed-field count.
     */
    protected AvatarNameBinding(final Object bindingComponent, final View root, final int localFieldCount, final NiceImageView avatarImage,
            final TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

}
