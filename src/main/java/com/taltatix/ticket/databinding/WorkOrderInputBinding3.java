/*
 * Declares typed references to the views of an input layout: five plain views, several text views,
 * two editable text fields, a close icon and a guideline. A subclass finds the views and passes
 * them to the constructor, which stores each one in a field, some under names that differ from
 * their parameters.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class WorkOrderInputBinding3 extends ViewDataBinding {
  @NonNull
  public final View viewA;

  @NonNull
  public final View viewB;

  @NonNull
  public final View viewC;

  @NonNull
  public final View viewD;

  @NonNull
  public final View viewE;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final TextView mTvHouseName;

  /**
   * Receives the inputEdit1 argument, and mTvReportTel receives inputEdit2. Both are
   * AppCompatEditText, not plain TextView.
   */
  @NonNull
  public final AppCompatEditText mTvReportName;

  @NonNull
  public final TextView mTvReportRelationType;

  @NonNull
  public final AppCompatEditText mTvReportTel;

  @NonNull
  public final TextView mTvSubmit;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Guideline guideline;

  /**
   * Arguments map by position: iconImage goes to mIvClose, textView5 to mTvHouseName, textView6 to
   * mTvReportRelationType and textView7 to mTvSubmit. The remaining fields keep their parameter
   * names.
   */
  protected WorkOrderInputBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View viewA, View viewB, View viewC, View viewD, View viewE, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, ImageView iconImage,
      TextView textView5, AppCompatEditText inputEdit1, TextView textView6,
      AppCompatEditText inputEdit2, TextView textView7, TextView textView8, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewC = viewC;
    this.viewD = viewD;
    this.viewE = viewE;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.mIvClose = iconImage;
    this.mTvHouseName = textView5;
    this.mTvReportName = inputEdit1;
    this.mTvReportRelationType = textView6;
    this.mTvReportTel = inputEdit2;
    this.mTvSubmit = textView7;
    this.textView8 = textView8;
    this.guideline = guideline;
  }
}
