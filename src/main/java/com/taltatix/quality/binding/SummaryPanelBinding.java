/*
 * Keeps final references to the views of a summary row and sets them once. The views are a
 * constraint layout, top, bottom and extra divider views, and four texts. A subclass passes them
 * through the protected constructor after ViewDataBinding is initialised.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryPanelBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  
  public final View mLineTop;
  
  public final View mLineBottom;
  
  public final TextView labelText;
  
  public final TextView valueText;
  
  public final TextView unitText;
  
  public final TextView mTvOldOrder;
  
  public final View dividerExtra;
  
  /**
   * Three plain View parameters and four TextView parameters sit in this list, so argument order
   * alone decides which divider or text each field receives.
   */
  protected SummaryPanelBinding(Object component, View rootView, int localFieldCount, ConstraintLayout rootLayout, View mLineTop, View mLineBottom, TextView labelText, TextView valueText, TextView unitText, TextView mTvOldOrder, View dividerExtra) {
    super(component, rootView, localFieldCount);
    this.rootLayout = rootLayout;
    this.mLineTop = mLineTop;
    this.mLineBottom = mLineBottom;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.mTvOldOrder = mTvOldOrder;
    this.dividerExtra = dividerExtra;
  }
}
