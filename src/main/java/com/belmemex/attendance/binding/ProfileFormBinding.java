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
 * Base for the profile form binding. Unlike the leave form base it has no close icon field, so
 * subclasses pass ten views after the field count.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {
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
     * Parameters are positional and several share a type, so a swapped argument still compiles and
     * binds the wrong view.
     */
    protected ProfileFormBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, NiceImageView ivAvatar, AppCompatEditText etInput, FrameLayout flContainer, ImageView ivArrow, TextView tvTitle, TextView tvSubtitle, TextView tvLabel, TextView tvValue, TextView tvHint) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivAvatar = ivAvatar;
        this.etInput = etInput;
        this.flContainer = flContainer;
        this.ivArrow = ivArrow;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvHint = tvHint;
    }
}
