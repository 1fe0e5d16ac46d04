/*
 * Abstract holder for the eleven views of a leave form layout, exposed as public final fields for
 * callers to read. A subclass finds the views and passes them in. This class only stores each
 * argument in the field of the same name. So the pairing between a layout view and a field is
 * decided by argument position in the subclass's super call.
 */
package com.belmemex.attendance.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;

public abstract class LeaveFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mIvTakePic;
    @NonNull
    public final NiceImageView img;
    @NonNull
    public final AppCompatEditText mEtRemark;
    @NonNull
    public final FrameLayout mFlPic;
    @NonNull
    public final ImageView del;
    @NonNull
    public final ImageView mIvClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView mTvSubmit;
    @NonNull
    public final TextView tvHint;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable fields.
     * LeaveFormDetailBinding passes 0, so nothing is observed.
     */
    protected LeaveFormBinding(Object bindingComponent, View root, int localFieldCount, ImageView mIvTakePic, NiceImageView img, AppCompatEditText mEtRemark, FrameLayout mFlPic, ImageView del, ImageView mIvClose, TextView tvTitle, TextView tvSubtitle, TextView tvLabel, TextView mTvSubmit, TextView tvHint) {
        super(bindingComponent, root, localFieldCount);
        this.mIvTakePic = mIvTakePic;
        this.img = img;
        this.mEtRemark = mEtRemark;
        this.mFlPic = mFlPic;
        this.del = del;
        this.mIvClose = mIvClose;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.mTvSubmit = mTvSubmit;
        this.tvHint = tvHint;
    }
}
