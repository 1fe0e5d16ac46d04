package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.entity.response.OrderDetailResponse;

public abstract class OrderDetailItemBinding extends ViewDataBinding {
  /**
   * Set only through a subclass's setItem; null is permitted by that method's annotation.
   */
  protected OrderDetailResponse.OrderDetailItemVoEntity mItem;
  @NonNull
  public final RecyclerView recyclerView;
  protected OrderDetailItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
  public abstract void setItem(@Nullable OrderDetailResponse.OrderDetailItemVoEntity item);
}
