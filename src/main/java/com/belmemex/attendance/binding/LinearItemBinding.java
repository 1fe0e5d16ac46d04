/*
 * Holds a schedule item's six views, a LinearLayout and five TextViews, in public final fields set
 * once by the constructor from what its subclass passes; all are marked non-null.
 */
package com.belmemex.attendance.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a schedule item of the clock screen.
 */
public abstract class LinearItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout mLLRootView;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView mTvAttachmentSuccessFlag;

  @NonNull
  public final android.widget.TextView mTvAttendanceSpecialFlag;

  @NonNull
  public final android.widget.TextView mTvOutFlag;

  /**
   * The arguments must come in the declared field order, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected LinearItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout mLLRootView,
      android.widget.TextView statusText,
      android.widget.TextView titleText,
      android.widget.TextView mTvAttachmentSuccessFlag,
      android.widget.TextView mTvAttendanceSpecialFlag,
      android.widget.TextView mTvOutFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLLRootView = mLLRootView;
    this.statusText = statusText;
    this.titleText = titleText;
    this.mTvAttachmentSuccessFlag = mTvAttachmentSuccessFlag;
    this.mTvAttendanceSpecialFlag = mTvAttendanceSpecialFlag;
    this.mTvOutFlag = mTvOutFlag;
  }
}
