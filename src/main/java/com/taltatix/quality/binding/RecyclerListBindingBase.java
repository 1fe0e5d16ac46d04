/*
 * Holds a LinearLayout, two TextViews, an ImageView and a RecyclerView supplied by a subclass. The
 * fields are public and final, so callers use the views directly, and the references never change
 * after construction.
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
 * Holds the views of a line group of the task detail: its header (name, score, arrow) and the list of its standard items.
 */
public abstract class RecyclerListBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout mLLLineGroup;

  @NonNull
  public final android.widget.TextView firstText;

  @NonNull
  public final android.widget.TextView mTvScoreInfo;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  protected RecyclerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout mLLLineGroup,
      android.widget.TextView firstText,
      android.widget.TextView mTvScoreInfo,
      android.widget.ImageView iconImage,
      androidx.recyclerview.widget.RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLLLineGroup = mLLLineGroup;
    this.firstText = firstText;
    this.mTvScoreInfo = mTvScoreInfo;
    this.iconImage = iconImage;
    this.mRecyclerView = mRecyclerView;
  }
}
