/*
 * Abstract binding base holding a title layout, a title text, an icon, a count text and the
 * binding of an included layout, each set once by the protected constructor after
 * ViewDataBinding's setup.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;

@SuppressWarnings("unchecked")
public abstract class TitleItemBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleLayout titleLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconImage;
  /**
   * Holds an ItemTextsBinding rather than a view, so the included layout's views are reached
   * through its fields.
   */
  @NonNull
  public final ItemTextsBinding mLayoutHouseInfo;
  @NonNull
  public final TextView countText;

  protected TitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommTitleLayout titleLayout, TextView titleText, ImageView iconImage,
      ItemTextsBinding mLayoutHouseInfo, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.mLayoutHouseInfo = mLayoutHouseInfo;
    this.countText = countText;
  }
}
