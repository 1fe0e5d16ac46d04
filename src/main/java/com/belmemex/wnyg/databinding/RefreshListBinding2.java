package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belmemex.wnyg.main.service.commission.CommissionViewModel;

/**
 * Holds the views of a refreshable list. The subclass provides setViewModel.
 */
public abstract class RefreshListBinding2 extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout emptyLayout;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  /**
   * The constructor never assigns this, so it stays null until setViewModel runs.
   */
  protected CommissionViewModel viewModel;

  /**
   * textOne to textThree share a type. Passing them out of order compiles but binds the wrong
   * views.
   */
  protected RefreshListBinding2(Object bindingComponent, View root, int i,
      AppCompatTextView titleText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout emptyLayout, TextView textOne, TextView textTwo, TextView textThree) {
    super(bindingComponent, root, i);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  public abstract void setViewModel(CommissionViewModel viewModel);
}
