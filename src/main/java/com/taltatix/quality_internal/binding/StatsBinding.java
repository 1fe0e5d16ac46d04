/*
 * Holds six left/right text rows, two divider Views and three TextViews as final fields set once
 * by the constructor. StatsBindingImpl fills them from a 12-slot array, for example communityRow
 * from slot 7 and mTvStatus from slot 2.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

public abstract class StatsBinding extends ViewDataBinding {

  public final CommLeftAndRightTextLayout communityRow;

  public final CommLeftAndRightTextLayout correctRow;

  public final CommLeftAndRightTextLayout endTimeRow;

  public final CommLeftAndRightTextLayout staffRow;

  public final CommLeftAndRightTextLayout planRow;

  public final CommLeftAndRightTextLayout projectRow;

  public final View divider1;

  public final View divider2;

  public final TextView hintText;

  public final TextView mTvTaskCode;

  public final TextView mTvStatus;

  /**
   * Parameters and fields line up one to one by position; the two dividers and the three TextViews
   * share types, so swapping two arguments compiles but binds the wrong view.
   */
  protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommLeftAndRightTextLayout communityRow, CommLeftAndRightTextLayout correctRow,
      CommLeftAndRightTextLayout endTimeRow, CommLeftAndRightTextLayout staffRow,
      CommLeftAndRightTextLayout planRow, CommLeftAndRightTextLayout projectRow, View divider1,
      View divider2, TextView hintText, TextView mTvTaskCode, TextView mTvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityRow = communityRow;
    this.correctRow = correctRow;
    this.endTimeRow = endTimeRow;
    this.staffRow = staffRow;
    this.planRow = planRow;
    this.projectRow = projectRow;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.hintText = hintText;
    this.mTvTaskCode = mTvTaskCode;
    this.mTvStatus = mTvStatus;
  }
}
