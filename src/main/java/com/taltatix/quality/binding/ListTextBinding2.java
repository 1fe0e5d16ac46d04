/*
 * Holds a list view and a title text as final fields. A subclass supplies them once through the
 * protected constructor, after ViewDataBinding is set up.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTextBinding2 extends ViewDataBinding {
  public final RecyclerView recyclerView;
  
  public final TextView titleText;
  
  protected ListTextBinding2(Object component, View rootView, int localFieldCount, RecyclerView recyclerView, TextView titleText) {
    super(component, rootView, localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
