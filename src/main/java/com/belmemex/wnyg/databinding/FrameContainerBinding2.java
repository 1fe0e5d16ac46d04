/*
 * Abstract data-binding base whose only view is a FrameLayout container, stored once
 * ViewDataBinding setup has run.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected FrameContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
