/*
 * Exposes four views of an edit form as final fields: an EditText, two action texts and a unit
 * text. A subclass fills them once through the constructor and decides which layout view lands in
 * each field.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBaseBinding extends ViewDataBinding {

    public final EditText mEtRemark;
    public final TextView mTvCancel;
    public final TextView mTvConfirm;
    public final TextView unitView;


    protected EditFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText mEtRemark
        , TextView mTvCancel
        , TextView mTvConfirm
        , TextView unitView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mEtRemark = mEtRemark;
        this.mTvCancel = mTvCancel;
        this.mTvConfirm = mTvConfirm;
        this.unitView = unitView;
    }


}
