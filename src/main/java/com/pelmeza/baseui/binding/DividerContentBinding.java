/*
 * Exposes four views of one layout as final public fields on a data-binding object: a divider, an
 * icon, a content container and a text view. A subclass finds the views and hands them to this
 * constructor.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerContentBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView textView;

    /**
     * The views are stored as passed, in parameter order, after the superclass has recorded the
     * root and the observed-field count.
     */
    protected DividerContentBinding(final Object bindingComponent, final View root, final int localFieldCount, final View divider, final ImageView iconImage,
            final LinearLayout contentLayout, final TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

}
