/*
 * Stores the eighteen views of an info layout as typed references, for callers and for
 * InfoRowsBindingImpl, which fills them from its mapped view array. The class does no binding work
 * itself; it only passes the binding component, root and observed field count up to
 * ViewDataBinding. InfoRowsBindingImpl fills mClEndDate from the info_second_row id and
 * mClFinishDate from info_fourth_row, so the rows run in this order: firstRow, mClEndDate,
 * thirdRow, mClFinishDate, then fifthRow to tenthRow.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

/**
 * Holds the views of an info layout: ten left/right text rows, three sections, a mDoneFlag, a group
 * and three texts. Every field is final and set once by the constructor.
 */
public abstract class InfoRowsBinding extends ViewDataBinding {
  @NonNull
  public final CommLeftAndRightTextLayout firstRow;

  @NonNull
  public final CommLeftAndRightTextLayout mClEndDate;

  @NonNull
  public final CommLeftAndRightTextLayout thirdRow;

  @NonNull
  public final CommLeftAndRightTextLayout mClFinishDate;

  @NonNull
  public final CommLeftAndRightTextLayout fifthRow;

  @NonNull
  public final CommLeftAndRightTextLayout sixthRow;

  @NonNull
  public final CommLeftAndRightTextLayout seventhRow;

  @NonNull
  public final CommLeftAndRightTextLayout eighthRow;

  @NonNull
  public final CommLeftAndRightTextLayout ninthRow;

  @NonNull
  public final CommLeftAndRightTextLayout tenthRow;

  /**
   * InfoRowsBindingImpl fills this from the info_divider id.
   */
  @NonNull
  public final View mDoneFlag;

  /**
   * Filled from the info_first_section id; secondSection and thirdSection come from the matching
   * info section ids.
   */
  @NonNull
  public final LinearLayout mLLTaskStatus;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout thirdSection;

  /**
   * A ConstraintLayout Group, filled from info_content_group.
   */
  @NonNull
  public final Group mScoreGroup;

  /**
   * Filled from info_title_text; mTvTaskProgress comes from info_value_text and statusText from
   * info_hint_text.
   */
  @NonNull
  public final TextView mTvTaskCode;

  @NonNull
  public final TextView mTvTaskProgress;

  @NonNull
  public final TextView statusText;

  /**
   * The ten rows come first in the order listed above, then the flag, the three sections, the
   * group and the three texts. Many arguments share a type, so a reordering still compiles; keep
   * this order matched with InfoRowsBindingImpl.
   */
  protected InfoRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommLeftAndRightTextLayout firstRow, CommLeftAndRightTextLayout mClEndDate,
      CommLeftAndRightTextLayout thirdRow, CommLeftAndRightTextLayout mClFinishDate,
      CommLeftAndRightTextLayout fifthRow, CommLeftAndRightTextLayout sixthRow,
      CommLeftAndRightTextLayout seventhRow, CommLeftAndRightTextLayout eighthRow,
      CommLeftAndRightTextLayout ninthRow, CommLeftAndRightTextLayout tenthRow, View mDoneFlag,
      LinearLayout mLLTaskStatus, LinearLayout secondSection, LinearLayout thirdSection,
      Group mScoreGroup, TextView mTvTaskCode, TextView mTvTaskProgress, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRow = firstRow;
    this.mClEndDate = mClEndDate;
    this.thirdRow = thirdRow;
    this.mClFinishDate = mClFinishDate;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.ninthRow = ninthRow;
    this.tenthRow = tenthRow;
    this.mDoneFlag = mDoneFlag;
    this.mLLTaskStatus = mLLTaskStatus;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.mScoreGroup = mScoreGroup;
    this.mTvTaskCode = mTvTaskCode;
    this.mTvTaskProgress = mTvTaskProgress;
    this.statusText = statusText;
  }
}
