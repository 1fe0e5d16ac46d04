package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.KQUserPortraitWidget;

/**
 * Holds an avatar image, a KQUserPortraitWidget and two TextViews. mTvDeptName and phoneText share a
 * type, so only their argument order keeps them apart.
 */
public abstract class AbstractPortraitBinding extends ViewDataBinding {

    public final AppCompatImageView mIvCheckFlag;

    public final KQUserPortraitWidget portraitWidget;

    public final TextView mTvDeptName;

    public final TextView phoneText;

    protected AbstractPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,AppCompatImageView mIvCheckFlag
            ,KQUserPortraitWidget portraitWidget
            ,TextView mTvDeptName
            ,TextView phoneText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvCheckFlag = mIvCheckFlag;
        this.portraitWidget = portraitWidget;
        this.mTvDeptName = mTvDeptName;
        this.phoneText = phoneText;
    }
}
