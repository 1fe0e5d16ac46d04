package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding an icon ImageView and a label TextView, both fixed at construction.
 */
public abstract class IconTextBinding2 extends ViewDataBinding {

    protected IconTextBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView ivIcon
            , android.widget.TextView tvLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
    }

    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvLabel;

}
