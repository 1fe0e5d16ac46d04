/*
 * Holds final references to a FrameLayout and two TextViews of one layout, set once by the
 * constructor in parameter order; FrameTextBindingImpl fills them from view slots 2, 3 and 1.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {

  public final FrameLayout mFlFormContainer;

  public final TextView mTvConfirm;

  public final TextView valueText;

  protected FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mFlFormContainer, TextView mTvConfirm, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFlFormContainer = mFlFormContainer;
    this.mTvConfirm = mTvConfirm;
    this.valueText = valueText;
  }
}
