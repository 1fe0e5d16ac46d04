/*
 * Abstract binding whose layout exposes a single FrameLayout, frameRoot, which the constructor
 * stores once after ViewDataBinding receives the component, root and observed-field count.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameRoot;

  protected FrameContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameRoot = frameRoot;
  }
}
