/*
 * Holds seven left/right text rows, a divider View and two TextViews from one layout as final
 * fields, assigned once by the constructor. InfoRowsBindingImpl supplies them from its slot array
 * with a local field count of 0.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

public abstract class InfoRowsBinding extends ViewDataBinding {

  public final CommLeftAndRightTextLayout row1;

  public final CommLeftAndRightTextLayout row2;

  public final CommLeftAndRightTextLayout row3;

  public final CommLeftAndRightTextLayout row4;

  public final CommLeftAndRightTextLayout row5;

  public final CommLeftAndRightTextLayout row6;

  public final CommLeftAndRightTextLayout row7;

  public final View divider;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Arguments map to fields strictly by position; the seven rows share a type, so a swapped row
   * compiles and binds the wrong view.
   */
  protected InfoRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommLeftAndRightTextLayout row1, CommLeftAndRightTextLayout row2,
      CommLeftAndRightTextLayout row3, CommLeftAndRightTextLayout row4,
      CommLeftAndRightTextLayout row5, CommLeftAndRightTextLayout row6,
      CommLeftAndRightTextLayout row7, View divider, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
