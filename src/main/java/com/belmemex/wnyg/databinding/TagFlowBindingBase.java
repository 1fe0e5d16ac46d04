/*
 * Abstract binding for a layout with four views: emptyView, a TagFlowLayout from the zhy
 * flowlayout library, titleView and confirmView. All four are stored once by the constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class TagFlowBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView confirmView;

  protected TagFlowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, TagFlowLayout tagLayout, TextView titleView, TextView confirmView) {
    // The observed-field count goes to ViewDataBinding. The four views are then stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.tagLayout = tagLayout;
    this.titleView = titleView;
    this.confirmView = confirmView;
  }
}
