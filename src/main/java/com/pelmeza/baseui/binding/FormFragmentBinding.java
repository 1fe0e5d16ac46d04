/*
 * Abstract binding for a form with a text input. The constructor stores a divider, an
 * AppCompatEditText, title and subtitle texts, a close icon and two action texts in public final
 * fields, in the exact argument order in which the subclass casts them. Callers use these fields
 * directly; the class holds no variables or state of its own.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormFragmentBinding extends ViewDataBinding {

    protected FormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatEditText mEtInput
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageView mIvClose
        , android.widget.TextView mTvSubmit
        , android.widget.TextView mTvTurnUserInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.mEtInput = mEtInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mIvClose = mIvClose;
        this.mTvSubmit = mTvSubmit;
        this.mTvTurnUserInfo = mTvTurnUserInfo;
    }
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatEditText mEtInput;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView mIvClose;
    public final android.widget.TextView mTvSubmit;
    public final android.widget.TextView mTvTurnUserInfo;
}
