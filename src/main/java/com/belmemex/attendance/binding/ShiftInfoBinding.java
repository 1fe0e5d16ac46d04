/*
 * Abstract holder for the seven views of a shift info layout, kept in public final fields. Its
 * constructor stores each argument in the same-named field. So the subclass's argument order alone
 * decides which layout view each field refers to.
 */
package com.belmemex.attendance.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShiftInfoBinding extends ViewDataBinding {
    @NonNull
    public final View viewDivider;
    @NonNull
    public final ImageView mIvResult;
    @NonNull
    public final ImageView mIvClose;
    @NonNull
    public final TextView mTvTitle;
    @NonNull
    public final TextView mTvTime;
    @NonNull
    public final TextView mTvTimeErrorTip;
    @NonNull
    public final TextView mTvBack;

    /**
     * viewDivider is typed as a plain View, so any kind of view may fill it.
     */
    protected ShiftInfoBinding(Object bindingComponent, View root, int localFieldCount, View viewDivider, ImageView mIvResult, ImageView mIvClose, TextView mTvTitle, TextView mTvTime, TextView mTvTimeErrorTip, TextView mTvBack) {
        super(bindingComponent, root, localFieldCount);
        this.viewDivider = viewDivider;
        this.mIvResult = mIvResult;
        this.mIvClose = mIvClose;
        this.mTvTitle = mTvTitle;
        this.mTvTime = mTvTime;
        this.mTvTimeErrorTip = mTvTimeErrorTip;
        this.mTvBack = mTvBack;
    }
}
