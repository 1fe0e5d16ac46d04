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

/**
 * Binding for the detail screen. Besides its own views it carries two nested bindings, whose views
 * belong to included layouts.
 */
public abstract class WorkOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CommTitleLayout titleLayout;

  @NonNull
  public final LinearLayout contentLayout2;

  /**
   * May be null, since setOrder accepts null.
   */
  protected OrderVo mOrder;

  /**
   * This is a nested binding, not a view. Its views are reached through its own fields.
   */
  @NonNull
  public final SettingsBinding orderInfoBinding;

  @NonNull
  public final WorkOrderEditBinding editBinding;

  @NonNull
  public final WorkOrderBottomOperatorLayout operatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  protected WorkOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, CommTitleLayout titleLayout,
      LinearLayout contentLayout2, SettingsBinding orderInfoBinding,
      WorkOrderEditBinding editBinding, WorkOrderBottomOperatorLayout operatorLayout,
      RecyclerView recyclerView, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleLayout = titleLayout;
    this.contentLayout2 = contentLayout2;
    this.orderInfoBinding = orderInfoBinding;
    this.editBinding = editBinding;
    this.operatorLayout = operatorLayout;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Each implementation decides whether a new order triggers a rebind.
   */
  public abstract void setOrder(@Nullable OrderVo order);
}
