/*
 * Abstract data-binding holder for a layout that uses a ConstraintLayout guideline and ten text
 * views. The constructor takes the already-resolved views and exposes them as public final fields
 * for callers to fill in. No bindable variables are declared here.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineTextBinding extends ViewDataBinding {
  /**
   * The guideline is exposed alongside the texts, so callers can change the layout's split
   * position at runtime.
   */
  @NonNull
  public final Guideline guideline;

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

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  /**
   * Stores the views in parameter order. The local field count goes to the base class, which sizes
   * its observer slots from it.
   */
  protected GuidelineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView text1, TextView text2, TextView text3, TextView text4,
      TextView text5, TextView text6, TextView text7, TextView text8, TextView text9,
      TextView text10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
  }
}
