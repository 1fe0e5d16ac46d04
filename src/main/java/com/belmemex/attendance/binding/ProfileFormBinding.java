/*
 * Abstract holder for the ten views of a profile form layout, kept in public final fields. The
 * subclass locates the views and hands them in. This constructor just copies each argument into
 * its same-named field. Which layout view ends up in which field therefore depends entirely on
 * argument order in the subclass's super call.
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

public abstract class ProfileFormBinding extends ViewDataBinding {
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
    public final TextView mTvPhotoTitle;
    @NonNull
    public final TextView mTvLocationAddress;
    @NonNull
    public final TextView mTvRemarkTitle;
    @NonNull
    public final TextView mTvRemarkCount;
    @NonNull
    public final TextView mTvSubmit;

    /**
     * ProfileFormDetailBinding passes 0 for localFieldCount, so no observable fields are
     * registered with ViewDataBinding.
     */
    protected ProfileFormBinding(Object bindingComponent, View root, int localFieldCount, ImageView mIvTakePic, NiceImageView img, AppCompatEditText mEtRemark, FrameLayout mFlPic, ImageView del, TextView mTvPhotoTitle, TextView mTvLocationAddress, TextView mTvRemarkTitle, TextView mTvRemarkCount, TextView mTvSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.mIvTakePic = mIvTakePic;
        this.img = img;
        this.mEtRemark = mEtRemark;
        this.mFlPic = mFlPic;
        this.del = del;
        this.mTvPhotoTitle = mTvPhotoTitle;
        this.mTvLocationAddress = mTvLocationAddress;
        this.mTvRemarkTitle = mTvRemarkTitle;
        this.mTvRemarkCount = mTvRemarkCount;
        this.mTvSubmit = mTvSubmit;
    }
}
