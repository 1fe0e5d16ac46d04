/*
 * Abstract binding for a check-task item layout that holds final references to fourteen views plus
 * a CheckTaskCheckItemsResponse item. A concrete subclass passes the views to the constructor and
 * implements setItem. The view fields are fixed at construction, while mItem can change
 * afterwards.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse;

public abstract class CheckTaskItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommTitleLayout titleLayout;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final AppCompatTextView tagView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final CommLeftAndRightTextLayout leftRightLayout;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final AppCompatTextView sectionView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final AppCompatTextView actionView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final AppCompatTextView footerView;

  /**
   * Neither final nor set in the constructor, so it stays null until a subclass stores an item,
   * and any reader must allow for null.
   */
  protected CheckTaskCheckItemsResponse mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields. The view arguments are stored in declaration order.
   */
  protected CheckTaskItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CommTitleLayout titleLayout, AppCompatTextView nameView,
      TextView valueView, AppCompatTextView tagView, TextView contentView, TextView summaryView,
      CommLeftAndRightTextLayout leftRightLayout, RecyclerView itemRecyclerView,
      AppCompatTextView sectionView, TextView hintView, AppCompatTextView actionView,
      TextView statusView, AppCompatTextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.nameView = nameView;
    this.valueView = valueView;
    this.tagView = tagView;
    this.contentView = contentView;
    this.summaryView = summaryView;
    this.leftRightLayout = leftRightLayout;
    this.itemRecyclerView = itemRecyclerView;
    this.sectionView = sectionView;
    this.hintView = hintView;
    this.actionView = actionView;
    this.statusView = statusView;
    this.footerView = footerView;
  }

  /**
   * Accepts null, as the annotation states. What gets stored and whether a rebind follows is left
   * to the subclass.
   */
  public abstract void setItem(@Nullable CheckTaskCheckItemsResponse item);
}
