/*
 * Declares a FrameLayout and two text views that a concrete binding supplies once through the
 * constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TextView primaryText;
  @NonNull
  public final TextView secondaryText;
  /**
   * The two TextViews come first and share a type, so a subclass that passes them in the wrong
   * order swaps them silently.
   */
  protected TextPairFrameBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView primaryText, TextView secondaryText,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.container = container;
  }
}
