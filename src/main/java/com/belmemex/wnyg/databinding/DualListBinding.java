/*
 * Abstract data-binding base holding two RecyclerViews and two TextViews, set once by a subclass
 * constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView listRight;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView mTvRecentUser;

  /**
   * The two RecyclerViews and the two TextViews each share a type, so mixing up their argument
   * positions compiles but swaps the fields.
   */
  protected DualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, RecyclerView listRight, TextView number,
      TextView mTvRecentUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.listRight = listRight;
    this.number = number;
    this.mTvRecentUser = mTvRecentUser;
  }
}
