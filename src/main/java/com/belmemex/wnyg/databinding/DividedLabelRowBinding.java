/*
 * Declares the views of a row with four text labels, three plain Views and a Guideline for a
 * concrete binding to supply; all are public final fields set once in the constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DividedLabelRowBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final TextView firstLabel;
  @NonNull
  public final TextView fourthLabel;
  @NonNull
  public final View middleDivider;
  @NonNull
  public final TextView secondLabel;
  @NonNull
  public final TextView thirdLabel;
  @NonNull
  public final View topDivider;
  /**
   * Arguments arrive as the three Views, then the four labels, then the Guideline; neighbours of
   * the same type swap silently if a subclass passes them out of order.
   */
  protected DividedLabelRowBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View bottomDivider, View middleDivider, View topDivider,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.middleDivider = middleDivider;
    this.topDivider = topDivider;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.guideline = guideline;
  }
}
