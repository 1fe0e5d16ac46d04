/*
 * Abstract binding that holds a frame container and two included child bindings, an
 * AbstractRefreshListBinding title bar and an EditTextBinding. All three are set once in the
 * constructor for a subclass to use.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.binding.AbstractRefreshListBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditTextBinding innerBinding;

  @NonNull
  public final AbstractRefreshListBinding titleBar;

  /**
   * Arguments come as title bar, inner binding, container, the reverse of the field declaration
   * order.
   */
  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractRefreshListBinding titleBar, EditTextBinding innerBinding, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.innerBinding = innerBinding;
    this.container = container;
  }
}
