/*
 * Abstract data-binding class for a rental-house detail layout with a title, a container and seven
 * texts. The bindable mDetail holds a RentalHouseDetailResponse that the layout expressions read,
 * and the concrete class behind setDetail stores that value.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse;

public abstract class RentalHouseDetailBinding7 extends ViewDataBinding {
    protected com.belmemex.wnyg.entity.response.RentalHouseDetailResponse detail;
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  /**
   * Bindable detail read by the layout's expressions. It is changed only through setDetail.
   */
  @Bindable
  protected RentalHouseDetailResponse mDetail;

  /**
   * Receives the views already resolved from the layout and keeps them in public final fields. The
   * local field count is passed on to the base class.
   */
  protected RentalHouseDetailBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout container, TextView text1, TextView text2, TextView text3,
      TextView text4, TextView text5, TextView text6, TextView text7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
  }

  /**
   * Abstract setter. Null is accepted and clears the displayed detail.
   */
  public abstract void setDetail(@Nullable RentalHouseDetailResponse detail);
}
