/*
 * Abstract base binding whose only view is a RecyclerView list, supplied by a subclass
 * constructor; the subclass also implements setItem to store a FreeDeliveryResponse in mItem and
 * refresh the layout.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.entity.response.FreeDeliveryResponse;

public abstract class FreeDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected FreeDeliveryResponse mItem;

  protected FreeDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setItem(@Nullable FreeDeliveryResponse item);
}
