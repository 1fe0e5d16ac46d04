/*
 * Abstract binding for an owner layout. It holds two image views and five text views, plus a
 * protected owner slot that a concrete subclass fills through setOwner and reads when it binds.
 * The views are set once in the constructor and are final afterwards.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.TrackDetailResponse;

public abstract class BargainOwnerBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  protected TrackDetailResponse.BargainSource.Owner mOwner;

  /**
   * Arguments come in a different order from the field declarations: labelText first, then the two
   * icons, then title, subtitle, value and status text.
   */
  protected BargainOwnerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, ImageView iconLeft, ImageView iconRight, TextView titleText,
      TextView subtitleText, TextView valueText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.statusText = statusText;
  }

  /**
   * Implementations receive an owner that may be null and keep it for their binding pass.
   */
  public abstract void setOwner(@Nullable TrackDetailResponse.BargainSource.Owner owner);

}
