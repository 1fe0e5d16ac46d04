package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

/**
 * Holds six left/right rows, two dividers and three text views. The fields are final and are set
 * once, in the constructor.
 */
public abstract class StatsBinding extends ViewDataBinding {

  public final CommLeftAndRightTextLayout row1;

  public final CommLeftAndRightTextLayout row2;

  public final CommLeftAndRightTextLayout row3;

  public final CommLeftAndRightTextLayout row4;

  public final CommLeftAndRightTextLayout row5;

  public final CommLeftAndRightTextLayout endTimeRow;

  public final View divider1;

  public final View divider2;

  public final TextView hintText;

  public final TextView mTvTaskCode;

  public final TextView mTvStatus;

  /**
   * The two Views share a type, and so do the three TextViews, so swapping neighbouring arguments
   * still compiles. Which view each field names rests only on its position.
   */
  protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommLeftAndRightTextLayout row1, CommLeftAndRightTextLayout row2,
      CommLeftAndRightTextLayout row3, CommLeftAndRightTextLayout row4,
      CommLeftAndRightTextLayout row5, CommLeftAndRightTextLayout endTimeRow, View divider1,
      View divider2, TextView hintText, TextView mTvTaskCode, TextView mTvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.endTimeRow = endTimeRow;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.hintText = hintText;
    this.mTvTaskCode = mTvTaskCode;
    this.mTvStatus = mTvStatus;
  }
}
