/*
 * Base binding for a layout whose only named view is a RecyclerView, which a subclass passes in
 * through the constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
  /**
   * The local field count goes directly to ViewDataBinding, which sizes its observer slots from
   * it.
   */
  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
  }

}
