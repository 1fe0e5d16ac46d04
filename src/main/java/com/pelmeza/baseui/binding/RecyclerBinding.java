/*
 * Abstract binding base with one final, non-null RecyclerView field, assigned by the subclass's
 * constructor after the parent binding is set up.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
