package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

/**
 * Holds five left/right rows, a mDivideView2 and one text view. The fields are final and are set only
 * by the constructor, in parameter order.
 */
public abstract class SummaryBinding extends ViewDataBinding {

  public final CommLeftAndRightTextLayout row1;

  public final CommLeftAndRightTextLayout row2;

  public final CommLeftAndRightTextLayout row3;

  public final CommLeftAndRightTextLayout row4;

  public final CommLeftAndRightTextLayout row5;

  public final View mDivideView2;

  public final TextView mTvApplyDel;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommLeftAndRightTextLayout row1, CommLeftAndRightTextLayout row2,
      CommLeftAndRightTextLayout row3, CommLeftAndRightTextLayout row4,
      CommLeftAndRightTextLayout row5, View mDivideView2, TextView mTvApplyDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.mDivideView2 = mDivideView2;
    this.mTvApplyDel = mTvApplyDel;
  }
}
