/*
 * Holds direct, typed references to the id-bearing views of one data-binding layout so screens
 * reach them without lookups. A concrete binding subclass hands each view to the protected
 * constructor, which stores it in a final field, and the fields never change after that. The root
 * view and the binding component go on to ViewDataBinding.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of AvatarInfoBinding that have ids, in the order its constructor passes them.
 */
public abstract class UserProfileBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mClCardInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mClRealCardInfo;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView mIvPortrait;
    @NonNull
    public final android.widget.LinearLayout mLLProjectName;
    @NonNull
    public final android.widget.TextView mTvCancel;
    @NonNull
    public final android.widget.TextView mTvProjectName;
    @NonNull
    public final android.widget.TextView mTvSave;
    @NonNull
    public final android.widget.TextView mTvStaffDesc;
    @NonNull
    public final android.widget.TextView mTvStaffName;
    @NonNull
    public final android.widget.TextView mTvStaffPosition;
    @NonNull
    public final android.widget.TextView mTvStaffWorkPhone;
    @NonNull
    public final android.widget.TextView wechat;

    /**
     * Views after _localFieldCount are matched to fields by position, not by name, so they must
     * arrive in exactly the field order below; _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout mClCardInfo
        , androidx.constraintlayout.widget.ConstraintLayout mClRealCardInfo
        , de.hdodenhof.circleimageview.CircleImageView mIvPortrait
        , android.widget.LinearLayout mLLProjectName
        , android.widget.TextView mTvCancel
        , android.widget.TextView mTvProjectName
        , android.widget.TextView mTvSave
        , android.widget.TextView mTvStaffDesc
        , android.widget.TextView mTvStaffName
        , android.widget.TextView mTvStaffPosition
        , android.widget.TextView mTvStaffWorkPhone
        , android.widget.TextView wechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mClCardInfo = mClCardInfo;
        this.mClRealCardInfo = mClRealCardInfo;
        this.mIvPortrait = mIvPortrait;
        this.mLLProjectName = mLLProjectName;
        this.mTvCancel = mTvCancel;
        this.mTvProjectName = mTvProjectName;
        this.mTvSave = mTvSave;
        this.mTvStaffDesc = mTvStaffDesc;
        this.mTvStaffName = mTvStaffName;
        this.mTvStaffPosition = mTvStaffPosition;
        this.mTvStaffWorkPhone = mTvStaffWorkPhone;
        this.wechat = wechat;
    }
}
