/*
 * Declares a view-holder base for a refreshable list layout. It holds a title, a RecyclerView, a
 * SmartRefreshLayout, an empty-state RelativeLayout and three revenue TextViews. It also holds a
 * CommissionViewModel variable that concrete bindings receive through setViewModel.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belmemex.wnyg.main.service.commission.CommissionViewModel;

public abstract class RefreshListBinding2 extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout emptyLayout;

  public final TextView totalRevenueText1;

  public final TextView totalRevenueText2;

  public final TextView totalRevenueText3;

  /**
   * Stays null until setViewModel is given a model; protected so subclasses can reach it.
   */
  protected CommissionViewModel viewModel;

  /**
   * totalRevenueText1 to totalRevenueText3 share a type. Passing them out of order compiles but binds the wrong
   * views.
   */
  protected RefreshListBinding2(Object bindingComponent, View root, int i,
      AppCompatTextView titleText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout emptyLayout, TextView totalRevenueText1, TextView totalRevenueText2, TextView totalRevenueText3) {
    // The int is passed to ViewDataBinding as the count of observed local fields; each view is
    // then stored once in its final field.
    super(bindingComponent, root, i);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.totalRevenueText1 = totalRevenueText1;
    this.totalRevenueText2 = totalRevenueText2;
    this.totalRevenueText3 = totalRevenueText3;
  }

  /**
   * Abstract, so how a new model is stored and rebound is left to the concrete binding.
   */
  public abstract void setViewModel(CommissionViewModel viewModel);
}
