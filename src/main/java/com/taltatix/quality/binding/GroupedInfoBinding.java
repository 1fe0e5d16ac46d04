/*
 * Holds nine views: a divider View, a constraint Group, a Guideline, an ImageView and five
 * TextViews. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view in the field of the same name. Because storage is
 * positional, GroupedInfoBindingImpl's argument order alone decides which layout view each field
 * holds.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GroupedInfoBinding extends ViewDataBinding {
  public final View dividerView;

  public final Group group;

  public final Guideline guideline;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconView;

  public final TextView valueText;

  public final TextView hintText;

  public final TextView extraText;

  protected GroupedInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, Group group, Guideline guideline, TextView titleText, TextView subtitleText,
      ImageView iconView, TextView valueText, TextView hintText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.group = group;
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.valueText = valueText;
    this.hintText = hintText;
    this.extraText = extraText;
  }
}
