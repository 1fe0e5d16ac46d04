/*
 * Keeps eight views of a scrolling detail layout as final fields, set once by the protected
 * constructor from views a subclass has already located in the inflated tree. ViewDataBinding
 * holds the binding component, the root and the observed-field count, while the fields here hold
 * only view references.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollDetailBinding extends ViewDataBinding {
  public final TextView titleText;
  public final ImageView iconView;
  public final LinearLayout contentContainer;
  public final NestedScrollView scrollView;
  public final TextView summaryText;
  public final TextView detailText;
  public final TextView noteText;
  public final TextView footerText;

  protected ScrollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView, LinearLayout contentContainer,
      NestedScrollView scrollView, TextView summaryText, TextView detailText, TextView noteText,
      TextView footerText) {
    // Each view is stored exactly as passed and none is checked, so a null argument stays null in
    // its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.footerText = footerText;
  }
}
