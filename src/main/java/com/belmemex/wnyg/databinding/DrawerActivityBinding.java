/*
 * Declares the drawer screen binding. The subclass constructor passes in the title bar, the
 * drawer, two content frames and an included search bar binding, and the base class stores them as
 * public final fields for screen code to reach directly.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class DrawerActivityBinding extends ViewDataBinding {
  /**
   * Marked nullable, so code that uses the title bar must check it for null first.
   */
  @Nullable
  public final CommTitleLayout titleLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * Nullable like titleLayout, so callers check before reaching into the search bar binding.
   */
  @Nullable
  public final SearchBarBinding includeSearch;

  protected DrawerActivityBinding(Object bindingComponent, View root, int localFieldCount,
      CommTitleLayout titleLayout, DrawerLayout drawerLayout, FrameLayout contentFrame,
      FrameLayout secondFrame, SearchBarBinding includeSearch) {
    super(bindingComponent, root, localFieldCount);
    this.titleLayout = titleLayout;
    this.drawerLayout = drawerLayout;
    this.contentFrame = contentFrame;
    this.secondFrame = secondFrame;
    this.includeSearch = includeSearch;
  }
}
