/*
 * Keeps final references to the id'd views of a two-field form: a title, two labels with
 * AppCompatEditText inputs, cancel and confirm texts, five divider Views and a ConstraintLayout
 * Guideline. The protected constructor is the only writer of these fields. A concrete subclass
 * supplies the views, and the remaining binding work belongs to ViewDataBinding.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of FormGuidelineBinding that have ids, in the order its constructor passes them.
 */
public abstract class LoginFormBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View mIdDivideLine1;
    @NonNull
    public final android.view.View mIdDivideLine2;
    @NonNull
    public final android.view.View mIdDivideLine3;
    @NonNull
    public final android.view.View mIdDivideLine4;
    @NonNull
    public final android.view.View mIdDivideLine5;
    @NonNull
    public final android.widget.TextView mIdReportName;
    @NonNull
    public final android.widget.TextView mIdReportTel;
    @NonNull
    public final android.widget.TextView mTvCancel;
    @NonNull
    public final android.widget.TextView mTvConfirm;
    /**
     * The two AppCompatEditText fields are the only editable views here; mIdReportName and
     * mIdReportTel are plain TextViews.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mTvReportName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mTvReportTel;
    @NonNull
    public final android.widget.TextView mTvTitle;
    /**
     * A Guideline is a ConstraintLayout helper that only positions its siblings and draws nothing
     * on screen.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalGuideLine1;

    /**
     * Thirteen views follow the three ViewDataBinding values in field order. The five dividers
     * share the type View and most of the rest are TextViews, so argument position, not type,
     * decides which field gets which view.
     */
    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View mIdDivideLine1
        , android.view.View mIdDivideLine2
        , android.view.View mIdDivideLine3
        , android.view.View mIdDivideLine4
        , android.view.View mIdDivideLine5
        , android.widget.TextView mIdReportName
        , android.widget.TextView mIdReportTel
        , android.widget.TextView mTvCancel
        , android.widget.TextView mTvConfirm
        , androidx.appcompat.widget.AppCompatEditText mTvReportName
        , androidx.appcompat.widget.AppCompatEditText mTvReportTel
        , android.widget.TextView mTvTitle
        , androidx.constraintlayout.widget.Guideline verticalGuideLine1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIdDivideLine1 = mIdDivideLine1;
        this.mIdDivideLine2 = mIdDivideLine2;
        this.mIdDivideLine3 = mIdDivideLine3;
        this.mIdDivideLine4 = mIdDivideLine4;
        this.mIdDivideLine5 = mIdDivideLine5;
        this.mIdReportName = mIdReportName;
        this.mIdReportTel = mIdReportTel;
        this.mTvCancel = mTvCancel;
        this.mTvConfirm = mTvConfirm;
        this.mTvReportName = mTvReportName;
        this.mTvReportTel = mTvReportTel;
        this.mTvTitle = mTvTitle;
        this.verticalGuideLine1 = verticalGuideLine1;
    }
}
