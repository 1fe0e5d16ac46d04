/*
 * Declares a binding for an order item row with a top and a bottom section. The subclass
 * constructor passes in thirteen views, including two left-right text rows, four linear
 * containers, three images and a value text. The base keeps them as public final fields.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

public abstract class OrderItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout fourthContainer;

  @NonNull
  public final CommLeftAndRightTextLayout itemFirst;

  @NonNull
  public final CommLeftAndRightTextLayout itemSecond;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final TextView valueText;

  /**
   * iconImage and topLayout are the only nullable fields here, so code that touches them must
   * check for null.
   */
  @Nullable
  public final ImageView iconImage;

  @Nullable
  public final ConstraintLayout topLayout;

  /**
   * The parameter order differs from the field declaration order; subclasses must pass the views
   * in exactly this parameter order.
   */
  protected OrderItemsBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView iconImage, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      CommLeftAndRightTextLayout itemFirst, CommLeftAndRightTextLayout itemSecond,
      View dividerView, TextView valueText, ImageView arrowImage, ImageView avatarImage,
      LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer,
      LinearLayout fourthContainer) {
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.dividerView = dividerView;
    this.valueText = valueText;
    this.arrowImage = arrowImage;
    this.avatarImage = avatarImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
  }
}
