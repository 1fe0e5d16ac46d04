/*
 * Abstract binding that holds two NiceImageView instances, a left one and a right one. The
 * subclass constructor hands them in, and they are kept in public final fields.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {

    protected DualImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelmeza.basecore.NiceImageView leftImage
        , com.pelmeza.basecore.NiceImageView rightImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
    public final com.pelmeza.basecore.NiceImageView leftImage;
    public final com.pelmeza.basecore.NiceImageView rightImage;
}
