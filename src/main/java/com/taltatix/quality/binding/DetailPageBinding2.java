/*
 * Declares, as final fields, the sixteen views of a detail item row that a concrete binding finds
 * and passes in. The abstract class only stores what its constructor receives. The subclass
 * decides which layout view lands in which field through the order of its constructor arguments,
 * so the two parameter lists must stay aligned. No listeners or values are held here; callers act
 * on the views themselves.
 */
package com.taltatix.quality.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a standard item row of the task detail: its titles, the yes/no choice, the score, the correction requirement and the pictures.
 */
public abstract class DetailPageBinding2 extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout mGroupStandardTitle;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView secondTitleText;

  @NonNull
  public final android.widget.TextView standardItemText;

  @NonNull
  public final android.widget.TextView sixthText;

  /**
   * mTvYes and mTvNo are two separate views, and nothing in this class links their states.
   */
  @NonNull
  public final android.widget.TextView mTvYes;

  @NonNull
  public final android.widget.TextView mTvNo;

  @NonNull
  public final android.widget.LinearLayout mLLScoreLayout;

  @NonNull
  public final android.widget.TextView mTvTotalScore;

  @NonNull
  public final android.widget.ImageView mIvEditScore;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClUnUsualLayout;

  /**
   * An EditText, so any entered text lives in the view itself. This class keeps no copy of it.
   */
  @NonNull
  public final android.widget.EditText mEtCorrectRequire;

  @NonNull
  public final android.widget.LinearLayout mLLPic;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRvPic;

  @NonNull
  public final android.widget.TextView mTvAddReport;

  @NonNull
  public final android.widget.TextView mTvLookOrderDetail;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observed local fields;
   * DetailPageBindingImpl2 passes 0. The view arguments must arrive in the same order as the
   * fields they fill.
   */
  protected DetailPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout mGroupStandardTitle,
      android.widget.TextView titleText,
      android.widget.TextView secondTitleText,
      android.widget.TextView standardItemText,
      android.widget.TextView sixthText,
      android.widget.TextView mTvYes,
      android.widget.TextView mTvNo,
      android.widget.LinearLayout mLLScoreLayout,
      android.widget.TextView mTvTotalScore,
      android.widget.ImageView mIvEditScore,
      androidx.constraintlayout.widget.ConstraintLayout mClUnUsualLayout,
      android.widget.EditText mEtCorrectRequire,
      android.widget.LinearLayout mLLPic,
      androidx.recyclerview.widget.RecyclerView mRvPic,
      android.widget.TextView mTvAddReport,
      android.widget.TextView mTvLookOrderDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGroupStandardTitle = mGroupStandardTitle;
    this.titleText = titleText;
    this.secondTitleText = secondTitleText;
    this.standardItemText = standardItemText;
    this.sixthText = sixthText;
    this.mTvYes = mTvYes;
    this.mTvNo = mTvNo;
    this.mLLScoreLayout = mLLScoreLayout;
    this.mTvTotalScore = mTvTotalScore;
    this.mIvEditScore = mIvEditScore;
    this.mClUnUsualLayout = mClUnUsualLayout;
    this.mEtCorrectRequire = mEtCorrectRequire;
    this.mLLPic = mLLPic;
    this.mRvPic = mRvPic;
    this.mTvAddReport = mTvAddReport;
    this.mTvLookOrderDetail = mTvLookOrderDetail;
  }
}
