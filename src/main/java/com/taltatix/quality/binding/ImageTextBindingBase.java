/*
 * Declares the two views a subclass must supply, a TextView and an ImageView. Each is stored once
 * in a final field that callers read directly after the superclass constructor has run.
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
 * Holds the views of a floor path item: its name and the arrow after it.
 */
public abstract class ImageTextBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView mIvArrow;

  /**
   * The parameter order must match the order in which subclasses cast their binding slots.
   */
  protected ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.widget.ImageView mIvArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.mIvArrow = mIvArrow;
  }
}
