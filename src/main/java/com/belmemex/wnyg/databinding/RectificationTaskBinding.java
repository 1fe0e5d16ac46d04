/*
 * Declares the views a concrete rectification-task binding supplies: an image, six left-right text
 * rows, two plain Views and a remark text view. All are public final and set once in the
 * constructor. There are also two protected fields of type RectificationTaskResponse for holding
 * the bound task.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.belmemex.wnyg.entity.response.RectificationTaskResponse;

public abstract class RectificationTaskBinding extends ViewDataBinding {
    protected com.belmemex.wnyg.entity.response.RectificationTaskResponse task;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final ImageView image;
  protected RectificationTaskResponse mTask;
  @NonNull
  public final CommLeftAndRightTextLayout rowFifth;
  @NonNull
  public final CommLeftAndRightTextLayout rowFirst;
  @NonNull
  public final CommLeftAndRightTextLayout rowFourth;
  @NonNull
  public final CommLeftAndRightTextLayout rowSecond;
  @NonNull
  public final CommLeftAndRightTextLayout rowSixth;
  @NonNull
  public final CommLeftAndRightTextLayout rowThird;
  @NonNull
  public final TextView remarkText;
  @NonNull
  public final View topDivider;
  /**
   * Rows are passed first to sixth in order. The six adjacent CommLeftAndRightTextLayout
   * parameters and the two View parameters swap silently if a subclass passes them out of order.
   */
  protected RectificationTaskBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView image,
      CommLeftAndRightTextLayout rowFirst, CommLeftAndRightTextLayout rowSecond,
      CommLeftAndRightTextLayout rowThird, CommLeftAndRightTextLayout rowFourth,
      CommLeftAndRightTextLayout rowFifth, CommLeftAndRightTextLayout rowSixth, View topDivider,
      View bottomDivider, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.rowFifth = rowFifth;
    this.rowSixth = rowSixth;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.remarkText = remarkText;
  }
  /**
   * This method is abstract and there is no getter here, so a subclass decides which protected
   * field keeps the task and whether setting it schedules a rebind.
   */
  public abstract void setTask(@Nullable RectificationTaskResponse task);
}
