package com.belmemex.attendance.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the shift info binding. It holds seven non-null view references, including the plain
 * View field viewDivider, all set once in the constructor.
 */
public abstract class ShiftInfoBinding extends ViewDataBinding {
    @NonNull
    public final View viewDivider;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvValue;

    /**
     * The argument order is the contract with subclasses, and the casts happen in the subclasses.
     */
    protected ShiftInfoBinding(Object bindingComponent, View root, int localFieldCount, View viewDivider, ImageView ivIcon, ImageView ivArrow, TextView tvTitle, TextView tvSubtitle, TextView tvLabel, TextView tvValue) {
        super(bindingComponent, root, localFieldCount);
        this.viewDivider = viewDivider;
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }
}
