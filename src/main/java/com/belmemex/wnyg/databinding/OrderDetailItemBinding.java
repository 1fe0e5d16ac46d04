/*
 * Declares a binding that exposes a goods RecyclerView and holds one OrderDetailItemVoEntity.
 * getItem() returns whatever the protected item field holds, which is null before anything assigns
 * it.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.entity.response.OrderDetailResponse;

public abstract class OrderDetailItemBinding extends ViewDataBinding {
  protected OrderDetailResponse.OrderDetailItemVoEntity item;
  @NonNull
  public final RecyclerView goodsRecyclerView;
  protected OrderDetailItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView goodsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsRecyclerView = goodsRecyclerView;
  }
  @Nullable
  public OrderDetailResponse.OrderDetailItemVoEntity getItem() {
    return item;
  }
  /**
   * This method is abstract, so the subclass decides whether the value lands in item and whether a
   * rebind follows.
   */
  public abstract void setItem(@Nullable OrderDetailResponse.OrderDetailItemVoEntity item);
}
