/*
 * Abstract binding for a layout made of a container, a title bar, a title layout and a content
 * frame. A subclass passes the four references to the constructor, which stores them once.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class CommonTitleBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Typed as a binding rather than a view, so the title bar's own views are reached through this
   * nested EditTextBinding.
   */
  @NonNull
  public final EditTextBinding titleBar;

  @NonNull
  public final CommTitleLayout titleLayout;

  @NonNull
  public final FrameLayout contentFrame;

  protected CommonTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, EditTextBinding titleBar, CommTitleLayout titleLayout,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.contentFrame = contentFrame;
  }
}
