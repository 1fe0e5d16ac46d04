/*
 * Holds an ImageView and two TextViews passed in by a subclass. They are kept in public final
 * fields, so callers reach the views without findViewById.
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
 * Holds the views of a floor full-name row: the check flag, the name and the department name.
 */
public abstract class UserPortraitInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvCheckFlag;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.TextView mTvDeptName;

  /**
   * The three views must arrive in this order. UserPortraitInfoBindingImpl casts slots 1 to 3 to
   * match.
   */
  protected UserPortraitInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvCheckFlag,
      android.widget.TextView descText,
      android.widget.TextView mTvDeptName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvCheckFlag = mIvCheckFlag;
    this.descText = descText;
    this.mTvDeptName = mTvDeptName;
  }
}
