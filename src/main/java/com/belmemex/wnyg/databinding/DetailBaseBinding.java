/*
 * Abstract data-binding holder for a detail layout with one label, three row containers and six
 * value texts. The views are resolved elsewhere and handed to the constructor, which stores them
 * in public final fields. The holder declares no bindable variables of its own.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final TextView value4;

  @NonNull
  public final TextView value5;

  @NonNull
  public final TextView value6;

  /**
   * Each argument is stored unchanged. The local field count is passed through so the base class
   * can size its observer slots.
   */
  protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, LinearLayout row1, LinearLayout row2, LinearLayout row3, TextView value1,
      TextView value2, TextView value3, TextView value4, TextView value5, TextView value6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
  }
}
