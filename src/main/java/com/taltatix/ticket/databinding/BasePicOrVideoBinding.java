/*
 * Base binding for a layout with one icon and one text label. A subclass constructor finds both
 * views and passes them here, and they stay fixed for the life of the binding.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BasePicOrVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;

    protected BasePicOrVideoBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView iconView,
            TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
