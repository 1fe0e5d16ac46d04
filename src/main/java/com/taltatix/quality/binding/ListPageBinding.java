/*
 * Holds four TextViews and a RecyclerView handed in by a subclass. It also offers a static inflate
 * that builds the layout quality_detail_header_layout through DataBindingUtil.
 */
package com.taltatix.quality.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the task detail header: the base info texts, the inspection flag and the picture list.
 */
public abstract class ListPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstText;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.TextView fifthText;

  @NonNull
  public final android.widget.TextView mTvInspectionFlag;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The parameter order is the contract with the subclass: its casts of slots 1 to 5 must line up
   * with these five views.
   */
  protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView firstText,
      android.widget.TextView secondText,
      android.widget.TextView fifthText,
      android.widget.TextView mTvInspectionFlag,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.fifthText = fifthText;
    this.mTvInspectionFlag = mTvInspectionFlag;
    this.recyclerView = recyclerView;
  }

  /**
   * DataBindingUtil.inflate's generic result is cast to ListPageBinding on return. This throws
   * ClassCastException if the binding registered for that layout is of another type. The root and
   * attachToRoot arguments are passed on unchanged.
   */
  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.taltatix.quality.R.layout.quality_detail_header_layout, root, attachToRoot);
  }
}
