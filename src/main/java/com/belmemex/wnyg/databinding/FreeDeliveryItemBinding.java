/*
 * Abstract binding base for a row showing a FreeDeliveryResponse.Item through an image, a title
 * and a price view; a subclass supplies the views and implements setItem.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.FreeDeliveryResponse;

@SuppressWarnings("unchecked")
public abstract class FreeDeliveryItemBinding extends ViewDataBinding {
  @Bindable
  protected FreeDeliveryResponse.Item mItem;
  @NonNull
  public final AppCompatImageView imageView;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView priceText;

  protected FreeDeliveryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  /**
   * This is the only setter the base declares for mItem, so callers supply row data through it.
   */
  public abstract void setItem(FreeDeliveryResponse.Item item);
}
