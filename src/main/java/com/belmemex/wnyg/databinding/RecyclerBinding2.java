/*
 * Abstract binding base holding an image, a RecyclerView and an empty-state text view, which a
 * subclass passes to the protected constructor. The constructor stores them after
 * ViewDataBinding's setup; the class adds no binding logic.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class RecyclerBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView emptyText;

  protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
