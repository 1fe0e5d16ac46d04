/*
 * Abstract data-binding base holding a LinearLayout container, an icon and three text views,
 * filled by a subclass constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView leftText2;

  @NonNull
  public final TextView rightText;

  /**
   * leftText, leftText2 and rightText are all TextViews, so only the caller's argument order
   * decides which view each field refers to.
   */
  protected IconTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon, TextView leftText, TextView leftText2,
      TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.leftText = leftText;
    this.leftText2 = leftText2;
    this.rightText = rightText;
  }
}
