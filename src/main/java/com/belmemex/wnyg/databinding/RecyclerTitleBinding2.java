/*
 * Base binding for a layout that holds a RecyclerView and a TextView label. A subclass supplies
 * both views and the observer count through the constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTitleBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView label;
  /**
   * Both views are stored in public final fields, so callers reach them directly without looking
   * them up in the view tree.
   */
  protected RecyclerTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.label = label;
  }

}
