/*
 * Declares a binding for a layout with two TagFlowLayout groups, a title and seven label texts;
 * the subclass constructor supplies the views and the base keeps them as public final fields.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class TagFlowBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Every field except containerLayout is nullable, so each label, each tag flow and the title
   * must be null-checked before use.
   */
  @Nullable
  public final TextView labelFive;

  @Nullable
  public final TextView labelFour;

  @Nullable
  public final TextView labelOne;

  @Nullable
  public final TextView labelSeven;

  @Nullable
  public final TextView labelSix;

  @Nullable
  public final TextView labelThree;

  @Nullable
  public final TextView labelTwo;

  @Nullable
  public final TagFlowLayout tagFlowOne;

  @Nullable
  public final TagFlowLayout tagFlowTwo;

  @Nullable
  public final TextView titleText;

  /**
   * Views arrive in this parameter order, title first and labels last; subclasses must follow it.
   */
  protected TagFlowBinding2(Object bindingComponent, View root, int localFieldCount,
      TextView titleText, LinearLayout containerLayout, TagFlowLayout tagFlowOne,
      TagFlowLayout tagFlowTwo, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.tagFlowOne = tagFlowOne;
    this.tagFlowTwo = tagFlowTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }
}
