/*
 * Abstract typed holder for the six views ImageListBindingImpl looks up: two images, two linear
 * layouts, a list and a title.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
    public final ImageView leftImageView;

    public final ImageView rightImageView;

    public final LinearLayout topLinearLayout;

    public final LinearLayout bottomLinearLayout;

    public final RecyclerView recyclerView;

    public final TextView titleTextView;

    /**
     * Argument order matters, because ImageListBindingImpl passes array slots 5, 3, 2, 1, 6 and 4
     * in this order. Reordering parameters here must be matched there.
     */
    protected ImageListBinding(Object obj, View view, int i2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i2);
        this.leftImageView = imageView;
        this.rightImageView = imageView2;
        this.topLinearLayout = linearLayout;
        this.bottomLinearLayout = linearLayout2;
        this.recyclerView = recyclerView;
        this.titleTextView = textView;
    }
}
