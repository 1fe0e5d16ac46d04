/*
 * Holds typed handles to the five views of an input form layout: an edit field, a divider and
 * three text views. A subclass resolves the views from the inflated layout and passes them in once
 * through the protected constructor.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {
  public final AppCompatEditText mEtDesc;

  public final View dividerView;

  public final TextView hintText;

  public final TextView confirmText;

  public final TextView titleText;

  /**
   * Each argument is stored as given and never reassigned; _localFieldCount goes to the superclass
   * unchanged, and the implementation passes 0.
   */
  protected InputFormBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppCompatEditText mEtDesc, final View dividerView,
      final TextView hintText, final TextView confirmText, final TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEtDesc = mEtDesc;
    this.dividerView = dividerView;
    this.hintText = hintText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }
}
