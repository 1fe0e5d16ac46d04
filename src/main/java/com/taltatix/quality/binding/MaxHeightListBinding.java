/*
 * Forwards the binding arguments to ViewDataBinding and stores a MaxHeightRecyclerView and a
 * TextView in same-named fields. MaxHeightListBindingImpl chooses which views they are.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.MaxHeightRecyclerView;

public abstract class MaxHeightListBinding extends ViewDataBinding {
  public final MaxHeightRecyclerView listView;

  public final TextView emptyText;

  protected MaxHeightListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxHeightRecyclerView listView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.emptyText = emptyText;
  }
}
