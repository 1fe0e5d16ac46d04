/*
 * Exposes a layout's single FrameLayout as a final field, set once by a subclass constructor after
 * the base binding is built.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;


  protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
