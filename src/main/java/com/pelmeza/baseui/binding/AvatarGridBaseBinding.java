/*
 * Holds the views of an avatar grid item as public final fields, set once by the constructor.
 * AvatarGridBinding fills them from the slots of its mapped view array. Four fields are
 * NiceImageView; the rest are plain ImageView, FrameLayout, LinearLayout and TextView widgets.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;

public abstract class AvatarGridBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mIvVideoFlag;

    @NonNull
    public final ImageView mIvDefaultPic;

    @NonNull
    public final NiceImageView img;

    @NonNull
    public final FrameLayout mFlPic;

    @NonNull
    public final NiceImageView avatarFirst;

    @NonNull
    public final NiceImageView avatarSecond;

    @NonNull
    public final NiceImageView avatarThird;

    @NonNull
    public final LinearLayout mLLTakePic;

    /**
     * AvatarGridBinding reads this back after construction, clears its tag and styles it in
     * executeBindings, so it has to be set here.
     */
    @NonNull
    public final LinearLayout mLLTakePicView;

    @NonNull
    public final TextView mTvDefaultPicView;

    /**
     * _localFieldCount is the number of observed fields; the subclass shown passes 0.
     */
    protected AvatarGridBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mIvVideoFlag, ImageView mIvDefaultPic, NiceImageView img, FrameLayout mFlPic, NiceImageView avatarFirst, NiceImageView avatarSecond, NiceImageView avatarThird, LinearLayout mLLTakePic, LinearLayout mLLTakePicView, TextView mTvDefaultPicView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvVideoFlag = mIvVideoFlag;
        this.mIvDefaultPic = mIvDefaultPic;
        this.img = img;
        this.mFlPic = mFlPic;
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.avatarThird = avatarThird;
        this.mLLTakePic = mLLTakePic;
        this.mLLTakePicView = mLLTakePicView;
        this.mTvDefaultPicView = mTvDefaultPicView;
    }
}
