/*
 * Gives typed, final access to seven views of a list screen: a divider, left and right icons, top
 * and bottom containers, a RecyclerView and a count label. ImageListDetailBinding locates these
 * views by id and passes them up through the protected constructor.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding2 extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView countText;

    /**
     * Argument order matters because subclasses pass views by position. Swapping the two ImageView
     * or the two LinearLayout parameters would still compile but would bind the wrong views.
     */
    protected ImageListBinding2(final Object bindingComponent, final View root, final int localFieldCount, final View divider, final ImageView leftIcon,
            final ImageView rightIcon, final LinearLayout topLayout, final LinearLayout bottomLayout, final RecyclerView listView, final TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.countText = countText;
    }

}
