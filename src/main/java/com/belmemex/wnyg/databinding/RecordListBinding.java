/*
 * Abstract Data Binding base for a layout with a title ConstraintLayout, a back ImageView, six
 * TextViews and two RecyclerViews, all held as public final fields. It binds no data. The
 * protected constructor stores each view that a concrete subclass passes in.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView mIdTopTitle;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final ConstraintLayout mTitleLayout;

    @NonNull
    public final RecyclerView mTopRecyclerView;

    @NonNull
    public final TextView mTvCancel;

    @NonNull
    public final TextView mTvEdit;

    @NonNull
    public final TextView mTvTitle;

    @NonNull
    public final TextView mTvTitleDesc;

    @NonNull
    public final TextView mTvTitleRight;

    /**
     * Parameters are in alphabetical order of field name. A subclass must match that order
     * exactly, since six parameters are TextViews and two are RecyclerViews, and a swap among them
     * would compile.
     */
    protected RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , TextView mIdTopTitle
        , RecyclerView mRecyclerView
        , ConstraintLayout mTitleLayout
        , RecyclerView mTopRecyclerView
        , TextView mTvCancel
        , TextView mTvEdit
        , TextView mTvTitle
        , TextView mTvTitleDesc
        , TextView mTvTitleRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.mIdTopTitle = mIdTopTitle;
        this.mRecyclerView = mRecyclerView;
        this.mTitleLayout = mTitleLayout;
        this.mTopRecyclerView = mTopRecyclerView;
        this.mTvCancel = mTvCancel;
        this.mTvEdit = mTvEdit;
        this.mTvTitle = mTvTitle;
        this.mTvTitleDesc = mTvTitleDesc;
        this.mTvTitleRight = mTvTitleRight;
    }
}
