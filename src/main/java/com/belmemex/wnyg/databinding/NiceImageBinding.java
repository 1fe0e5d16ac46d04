/*
 * Declares the base for a binding that exposes six views, a NiceImageView, a FrameLayout, three
 * ImageViews and a MaterialTextView, as public final fields. A concrete subclass fills these
 * fields once through the protected constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pelmeza.basecore.NiceImageView;

public abstract class NiceImageBinding extends ViewDataBinding {

    public final NiceImageView avatar;
    public final FrameLayout container;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconClose;
    public final MaterialTextView titleText;

    protected NiceImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NiceImageView avatar, FrameLayout container, ImageView iconLeft
        , ImageView iconRight, ImageView iconClose, MaterialTextView titleText) {
        // The subclass supplies views already located in the inflated layout, and the local field
        // count goes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconClose = iconClose;
        this.titleText = titleText;
    }

}
