/*
 * Abstract base keeping an included EditTextBinding, a title bar and two FrameLayouts, filled by
 * subclasses such as SearchListBinding3.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class SearchTitleFrameBinding extends ViewDataBinding {
  @NonNull
  public final EditTextBinding include;

  @NonNull
  public final CommTitleLayout titleBar;

  @NonNull
  public final FrameLayout toolsLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * toolsLayout and frameContainer are both FrameLayouts, so only argument order tells them apart;
   * SearchListBinding3 passes slot 1 and then slot 4.
   */
  protected SearchTitleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextBinding include, CommTitleLayout titleBar, FrameLayout toolsLayout,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.titleBar = titleBar;
    this.toolsLayout = toolsLayout;
    this.frameContainer = frameContainer;
  }
}
