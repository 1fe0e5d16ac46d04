/*
 * Abstract base that keeps six TextViews as public final fields, each set once from the
 * constructor's arguments. Subclasses look the views up, and callers read the fields directly. It
 * declares no data variables; view lookup and the binding lifecycle belong to the subclass and to
 * ViewDataBinding.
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
 * Holds the six texts of the location help screen.
 */
public abstract class SixTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView remarkText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView tipText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView contentText;

  /**
   * All six parameters share one type, so a mistake in argument order compiles and silently swaps
   * texts.
   */
  protected SixTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView statusText,
      android.widget.TextView remarkText,
      android.widget.TextView timeText,
      android.widget.TextView tipText,
      android.widget.TextView titleText,
      android.widget.TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.remarkText = remarkText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.contentText = contentText;
  }
}
