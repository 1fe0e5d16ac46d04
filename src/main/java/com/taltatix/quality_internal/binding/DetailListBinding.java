/*
 * Holds typed references to fourteen left/right text rows and one LinearLayout container from a
 * single layout, so callers reach views through fields instead of lookups. The fields are final
 * and filled once by the constructor. DetailListBindingImpl supplies them from its view-slot array
 * and passes a local field count of 0.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

public abstract class DetailListBinding extends ViewDataBinding {

  public final CommLeftAndRightTextLayout row1;

  public final CommLeftAndRightTextLayout row2;

  public final CommLeftAndRightTextLayout row3;

  public final CommLeftAndRightTextLayout row4;

  public final CommLeftAndRightTextLayout row5;

  public final CommLeftAndRightTextLayout row6;

  public final CommLeftAndRightTextLayout row7;

  public final CommLeftAndRightTextLayout row8;

  public final CommLeftAndRightTextLayout row9;

  public final CommLeftAndRightTextLayout row10;

  public final CommLeftAndRightTextLayout row11;

  public final CommLeftAndRightTextLayout row12;

  public final CommLeftAndRightTextLayout row13;

  public final CommLeftAndRightTextLayout row14;

  /**
   * The only field that is not a row; the Impl fills it from slot 11, which sits among the row
   * slots.
   */
  public final LinearLayout listContainer;

  /**
   * Stores each argument into the field of the same name, strictly by position; since all fourteen
   * rows share one type, a swapped argument still compiles but points a field at the wrong row.
   */
  protected DetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommLeftAndRightTextLayout row1, CommLeftAndRightTextLayout row2,
      CommLeftAndRightTextLayout row3, CommLeftAndRightTextLayout row4,
      CommLeftAndRightTextLayout row5, CommLeftAndRightTextLayout row6,
      CommLeftAndRightTextLayout row7, CommLeftAndRightTextLayout row8,
      CommLeftAndRightTextLayout row9, CommLeftAndRightTextLayout row10,
      CommLeftAndRightTextLayout row11, CommLeftAndRightTextLayout row12,
      CommLeftAndRightTextLayout row13, CommLeftAndRightTextLayout row14,
      LinearLayout listContainer) {
    // ViewDataBinding uses the local field count to size its table of observed fields; the Impl
    // passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.row14 = row14;
    this.listContainer = listContainer;
  }
}
