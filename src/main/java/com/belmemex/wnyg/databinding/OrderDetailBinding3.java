/*
 * Declares the order detail screen binding. The subclass constructor supplies twenty-two views,
 * from the title bar and info group to the price, payment and contact texts and the recycler view.
 * The base stores each one as a public final field for screen code to use directly. The order view
 * model is held in mOrder and set through setOrder, which subclasses implement.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.main.service.order.OrderDetailViewModel;

public abstract class OrderDetailBinding3 extends ViewDataBinding {
  /**
   * This class never reads or writes the order; the field is left for subclasses.
   */
  protected OrderDetailViewModel mOrder;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final CommTitleLayout titleLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTagText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView totalText;

  /**
   * bottomDivider is the only nullable view field here, so callers must check it before use.
   */
  @Nullable
  public final View bottomDivider;

  protected OrderDetailBinding3(Object bindingComponent, View root, int localFieldCount,
      TextView cancelText, View bottomDivider, TextView confirmText, TextView countText,
      TextView createTimeText, TextView priceText, TextView priceTagText,
      TextView discountText, TextView extraText, View topDivider, Group infoGroup,
      TextView orderNoText, CommTitleLayout titleLayout, TextView payText,
      TextView payTypeText, TextView remarkText, TextView serviceText,
      RecyclerView recyclerView, ImageView imageView, TextView addressText,
      TextView phoneText, TextView totalText) {
    // The arguments come in a different order from the field declarations, so subclass calls must
    // follow this parameter list, not the field list.
    super(bindingComponent, root, localFieldCount);
    this.cancelText = cancelText;
    this.bottomDivider = bottomDivider;
    this.confirmText = confirmText;
    this.countText = countText;
    this.createTimeText = createTimeText;
    this.priceText = priceText;
    this.priceTagText = priceTagText;
    this.discountText = discountText;
    this.extraText = extraText;
    this.topDivider = topDivider;
    this.infoGroup = infoGroup;
    this.orderNoText = orderNoText;
    this.titleLayout = titleLayout;
    this.payText = payText;
    this.payTypeText = payTypeText;
    this.remarkText = remarkText;
    this.serviceText = serviceText;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.totalText = totalText;
  }

  /**
   * Accepts null; what is shown for a null order is up to the implementing subclass.
   */
  public abstract void setOrder(@Nullable OrderDetailViewModel order);
}
