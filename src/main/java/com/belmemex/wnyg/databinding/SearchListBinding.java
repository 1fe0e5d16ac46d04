/*
 * Gives typed access to a search list layout: a RecyclerView, a TextView and an AppCompatEditText,
 * all set once by a subclass constructor. The edit text, not the TextView, is the field named
 * title.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView textView;

  public final AppCompatEditText title;

  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView textView, AppCompatEditText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.title = title;
  }
}
