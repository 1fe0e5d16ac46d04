/*
 * Keeps a summary row's divider, root LinearLayout, and title and value TextViews as final fields
 * set once by a subclass. Title and value share a type, so swapping those two constructor
 * arguments still compiles.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryRowBinding extends ViewDataBinding {
  public final View dividerId;

  public final LinearLayout rootId;

  public final TextView title;

  public final TextView value;

  protected SummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerId, LinearLayout rootId, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerId = dividerId;
    this.rootId = rootId;
    this.title = title;
    this.value = value;
  }
}
