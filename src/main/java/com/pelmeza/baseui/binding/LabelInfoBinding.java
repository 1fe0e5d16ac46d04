/*
 * Abstract binding base exposing three text views and an inner constraint layout as final,
 * non-null fields that the subclass sets once.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class LabelInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * Argument order is fixed: the subclass must pass the title, inner layout, subtitle and time
   * views in exactly this sequence.
   */
  protected LabelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      TextView subtitleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }
}
