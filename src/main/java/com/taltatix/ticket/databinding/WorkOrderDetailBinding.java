/*
 * Declares the typed view references of the work-order detail screen, plus two nested bindings for
 * included layouts and a slot for an order model. A concrete subclass finds every view and child
 * binding and passes them to the constructor. Storing the order is left to the subclass's
 * setOrder.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.WorkOrderBottomOperatorLayout;
import com.taltatix.ticket.entity.response.OrderVo;

public abstract class WorkOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mLLOvertimeInfo;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CommTitleLayout titleLayout;

  @NonNull
  public final LinearLayout mClArrearageInfo;

  /**
   * Holds the last order given to setOrder. It may be null and is protected so that the subclass
   * writes it.
   */
  protected OrderVo mOrder;

  /**
   * Holds a child binding for an included layout rather than a view. The subclass forwards
   * invalidation, pending checks, execution and the lifecycle owner to it.
   */
  @NonNull
  public final SettingsBinding mLayoutOrderType;

  @NonNull
  public final WorkOrderEditBinding mLayoutWorkOrderBaseInfo;

  @NonNull
  public final WorkOrderBottomOperatorLayout operatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView mTvOverTimeHour;

  @NonNull
  public final TextView mTvOverTimeMinute;

  @NonNull
  public final TextView mTvOrderOverTimeDesc;

  @NonNull
  public final TextView mTvTakeOrderImmediate;

  /**
   * The parameter names differ from the field names. topLayout goes to mLLOvertimeInfo,
   * contentLayout2 to mClArrearageInfo, orderInfoBinding to mLayoutOrderType, editBinding to
   * mLayoutWorkOrderBaseInfo, and textView1 to textView4 go in order to the hour, minute,
   * description and take-order text fields. Arguments are matched by position only.
   */
  protected WorkOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, CommTitleLayout titleLayout,
      LinearLayout contentLayout2, SettingsBinding orderInfoBinding,
      WorkOrderEditBinding editBinding, WorkOrderBottomOperatorLayout operatorLayout,
      RecyclerView recyclerView, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLLOvertimeInfo = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleLayout = titleLayout;
    this.mClArrearageInfo = contentLayout2;
    this.mLayoutOrderType = orderInfoBinding;
    this.mLayoutWorkOrderBaseInfo = editBinding;
    this.operatorLayout = operatorLayout;
    this.recyclerView = recyclerView;
    this.mTvOverTimeHour = textView1;
    this.mTvOverTimeMinute = textView2;
    this.mTvOrderOverTimeDesc = textView3;
    this.mTvTakeOrderImmediate = textView4;
  }

  /**
   * The parameter is nullable, so a caller can clear the order by passing null.
   */
  public abstract void setOrder(@Nullable OrderVo order);
}
