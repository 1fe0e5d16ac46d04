/*
 * Abstract base that holds the views of a task item row: an icon, three left-and-right text rows,
 * a title text and a value text. A subclass constructor hands in every view, and each is kept in a
 * final field. The row's data object lives in mItem, and setItem, which the subclass implements,
 * is where a new item is assigned and the views are refreshed.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.belmemex.wnyg.entity.response.CheckPlanTaskItemsResponse;

public abstract class CheckPlanTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CommLeftAndRightTextLayout firstRow;

  @NonNull
  public final CommLeftAndRightTextLayout secondRow;

  @NonNull
  public final CommLeftAndRightTextLayout thirdRow;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected CheckPlanTaskItemsResponse mItem;

  protected CheckPlanTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, CommLeftAndRightTextLayout firstRow,
      CommLeftAndRightTextLayout secondRow, CommLeftAndRightTextLayout thirdRow,
      TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setItem(@Nullable CheckPlanTaskItemsResponse item);
}
