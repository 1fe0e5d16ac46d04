package com.belmemex.attendance.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;

/**
 * Base for the leave form binding. It holds one non-null reference per view, set once in the
 * constructor and never reassigned.
 */
public abstract class LeaveFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final NiceImageView ivAvatar;
    @NonNull
    public final AppCompatEditText etInput;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvHint;

    /**
     * Views are passed by position, so subclasses must supply them in exactly this order. Swapping
     * two ImageViews or two TextViews would still compile.
     */
    protected LeaveFormBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, NiceImageView ivAvatar, AppCompatEditText etInput, FrameLayout flContainer, ImageView ivArrow, ImageView ivClose, TextView tvTitle, TextView tvSubtitle, TextView tvLabel, TextView tvValue, TextView tvHint) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivAvatar = ivAvatar;
        this.etInput = etInput;
        this.flContainer = flContainer;
        this.ivArrow = ivArrow;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvHint = tvHint;
    }
}
