/*
 * Abstract binding base holding final references to the views of a drawer screen, including a
 * nested TabPagerBinding for an included layout. A concrete subclass finds and casts the views and
 * passes them to the protected constructor. That constructor forwards the binding component, root
 * and local field count to ViewDataBinding, then stores each reference unchanged. The class
 * defines no variables or binding logic of its own.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.pelmeza.baseui.binding.TabPagerBinding;

@SuppressWarnings("unchecked")
public abstract class DrawerMainBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;
  @NonNull
  public final TabPagerBinding includedTitle;
  @NonNull
  public final CommTitleLayout titleLayout;
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final LinearLayout bottomLayout;

  protected DrawerMainBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, TabPagerBinding includedTitle, CommTitleLayout titleLayout,
      DrawerLayout drawerLayout, FrameLayout container, LinearLayout contentLayout,
      TextView titleText, TextView subtitleText, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    // Stores the included layout's own binding object, not a view, so callers reach the included
    // views through that binding's fields.
    this.includedTitle = includedTitle;
    this.titleLayout = titleLayout;
    this.drawerLayout = drawerLayout;
    this.container = container;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomLayout = bottomLayout;
  }
}
