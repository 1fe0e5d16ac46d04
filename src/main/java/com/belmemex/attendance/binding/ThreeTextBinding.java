/*
 * Abstract base keeping three TextViews as public final fields set once in the constructor, so the
 * subclass finds them and screen code reads them directly.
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
 * Holds the texts of the Wi-Fi info screen.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView copyWifiInfo;

  /**
   * The parameters share one type, so the subclass must pass value, status and copy text in this
   * order, or the fields swap without a compile error.
   */
  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView valueText,
      android.widget.TextView statusText,
      android.widget.TextView copyWifiInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.statusText = statusText;
    this.copyWifiInfo = copyWifiInfo;
  }
}
