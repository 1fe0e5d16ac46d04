/*
 * Abstract base for a rental house detail layout. It holds a container, two images and text views
 * for the name, address, price, area, room, floor and type, all supplied by a subclass
 * constructor. The response on show is kept in mDetail, and setDetail, which the subclass
 * implements, is where it is assigned and the views updated.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse;

public abstract class RentalHouseDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView areaView;

  @NonNull
  public final TextView roomView;

  @NonNull
  public final TextView floorView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final ImageView photoView;

  @Bindable
  protected RentalHouseDetailResponse mDetail;

  protected RentalHouseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nameView, ImageView avatarView, TextView addressView,
      TextView priceView, TextView areaView, TextView roomView, TextView floorView,
      TextView typeView, ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameView = nameView;
    this.avatarView = avatarView;
    this.addressView = addressView;
    this.priceView = priceView;
    this.areaView = areaView;
    this.roomView = roomView;
    this.floorView = floorView;
    this.typeView = typeView;
    this.photoView = photoView;
  }

  public abstract void setDetail(@Nullable RentalHouseDetailResponse detail);
}
