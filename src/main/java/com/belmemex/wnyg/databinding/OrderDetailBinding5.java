/*
 * Declares a view-holder base for an order-detail layout with 25 public final view references.
 * They are a title, six ConstraintLayout sections, four labels, a divider, an AppCompatImageView
 * and twelve value texts. It binds no variable and declares no abstract setter, so a subclass only
 * has to gather the views and pass them in. Callers use the fields directly, and the fields never
 * change after construction.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBinding5 extends ViewDataBinding {
  public final TextView titleText;

  public final ConstraintLayout layoutFirst;

  public final ConstraintLayout layoutSecond;

  public final ConstraintLayout layoutThird;

  public final ConstraintLayout layoutFourth;

  public final ConstraintLayout layoutFifth;

  public final ConstraintLayout layoutSixth;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final View divider;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final AppCompatImageView iconImage;

  public final TextView valueFour;

  public final TextView valueFive;

  public final TextView valueSix;

  public final TextView valueSeven;

  public final TextView valueEight;

  public final TextView valueNine;

  public final TextView valueTen;

  public final TextView valueEleven;

  public final TextView valueTwelve;

  /**
   * The int goes to ViewDataBinding as the count of observed local fields. The 17 TextView
   * parameters and the six ConstraintLayout parameters are interchangeable to the compiler. A
   * subclass that passes them out of order therefore builds fine but fills the wrong fields. Note
   * that iconImage sits between valueThree and valueFour in the parameter list.
   */
  protected OrderDetailBinding5(Object bindingComponent, View root, int i,
      TextView titleText, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond,
      ConstraintLayout layoutThird, ConstraintLayout layoutFourth, ConstraintLayout layoutFifth,
      ConstraintLayout layoutSixth, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, View divider, TextView valueOne, TextView valueTwo, TextView valueThree,
      AppCompatImageView iconImage, TextView valueFour, TextView valueFive, TextView valueSix,
      TextView valueSeven, TextView valueEight, TextView valueNine, TextView valueTen,
      TextView valueEleven, TextView valueTwelve) {
    super(bindingComponent, root, i);
    this.titleText = titleText;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.divider = divider;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.iconImage = iconImage;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.valueEight = valueEight;
    this.valueNine = valueNine;
    this.valueTen = valueTen;
    this.valueEleven = valueEleven;
    this.valueTwelve = valueTwelve;
  }
}
