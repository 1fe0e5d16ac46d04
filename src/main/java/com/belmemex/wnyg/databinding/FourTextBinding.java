/*
 * Abstract binding that holds four text views for a subclass; each is set once in the constructor
 * and final afterwards.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView mTvMoney;

  @NonNull
  public final TextView mTvDuration;

  @NonNull
  public final TextView mTvHasPay;

  /**
   * Subclasses pass the views as firstText, mTvDuration, mTvHasPay, mTvMoney, which is not the
   * order in which the fields are declared.
   */
  protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView mTvDuration, TextView mTvHasPay, TextView mTvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.mTvDuration = mTvDuration;
    this.mTvHasPay = mTvHasPay;
    this.mTvMoney = mTvMoney;
  }
}
