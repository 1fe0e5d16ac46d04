/*
 * Holds nine views of one form layout: two EditTexts with their label TextViews, a Guideline, an
 * ImageView, two divider Views and an action TextView. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view in the same-named
 * field.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class EditInfoBinding extends ViewDataBinding {
  public final EditText firstEdit;

  public final EditText secondEdit;

  public final Guideline guideline;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final ImageView iconView;

  public final View dividerOne;

  public final View dividerTwo;

  public final TextView actionText;

  /**
   * Storage is positional; the order in which EditInfoBindingImpl passes its slots decides what
   * each field refers to.
   */
  protected EditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstEdit, EditText secondEdit, Guideline guideline, TextView firstLabel,
      TextView secondLabel, ImageView iconView, View dividerOne, View dividerTwo,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.guideline = guideline;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.iconView = iconView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.actionText = actionText;
  }
}
