/*
 * Abstract data-binding base for a header with an avatar image and two text views. A concrete
 * subclass supplies the three views once through the protected constructor, and they stay fixed as
 * final public fields.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView descText;

    /**
     * The base class uses _localFieldCount to size the observable slots it tracks; the three views
     * are stored exactly as passed.
     */
    protected ProfileHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView avatarImage
        , android.widget.TextView nameText
        , android.widget.TextView descText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.descText = descText;
    }
}
