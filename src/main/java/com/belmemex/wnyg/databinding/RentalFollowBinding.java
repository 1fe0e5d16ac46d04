/*
 * Abstract data-binding base for a rental follow item, holding seven TextViews and four plain
 * Views plus a RentalFollowListResponse variable field for subclasses.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.RentalFollowListResponse;

public abstract class RentalFollowBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final View horizontalSpacing3;

  @NonNull
  public final View horizontalSpacing4;

  @NonNull
  public final View horizontalSpacing5;

  @NonNull
  public final TextView state;

  @NonNull
  public final View verticalSpacing;

  @NonNull
  public final TextView tvBedroomType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvRentWay;

  @NonNull
  public final TextView tvType;

  /**
   * Holds the bound RentalFollowListResponse; the constructor does not assign it, so it stays null
   * until some code sets it.
   */
  protected RentalFollowListResponse mRentalFollowList;

  /**
   * Seven TextView and four View arguments share types, so their positions alone decide which
   * field gets which view.
   */
  protected RentalFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, View horizontalSpacing3, View horizontalSpacing4, View horizontalSpacing5,
      TextView state, View verticalSpacing, TextView tvBedroomType, TextView tvDate,
      TextView tvHouse, TextView tvRentWay, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.horizontalSpacing3 = horizontalSpacing3;
    this.horizontalSpacing4 = horizontalSpacing4;
    this.horizontalSpacing5 = horizontalSpacing5;
    this.state = state;
    this.verticalSpacing = verticalSpacing;
    this.tvBedroomType = tvBedroomType;
    this.tvDate = tvDate;
    this.tvHouse = tvHouse;
    this.tvRentWay = tvRentWay;
    this.tvType = tvType;
  }
}
