/*
 * Binds one customer row of the free-delivery screen. setCustomer and setFreeDelivery store their
 * value, set a dirty bit and request a rebind; executeBindings later reads the bits and updates
 * only the affected views. Bit 0x1 marks the customer, 0x2 the free-delivery flag and 0x4 a full
 * refresh. The check masks 0x5 and 0x6 both include 0x4, so the first pass after construction
 * fills every view.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class FreeDeliveryCustomerBinding3 extends FreeDeliveryCustomerBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;

  private static final SparseIntArray sViewsWithIds=new SparseIntArray();

  static  {
    sViewsWithIds.put(R.id.image_view,4);
  }

  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags=-1;

  @Nullable
  private final ConstraintLayout rootLayout;

  public FreeDeliveryCustomerBinding3(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setCustomer(com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Customer customer) {
    this.mCustomer = customer;
    synchronized(this) {
      // Example: after only this call the flags are 0x1, which passes the 0x5 check but not 0x6.
      // The title and count views update, and the price view is left as it is.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding get the property id passed here, then executeBindings is
    // scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setFreeDelivery(java.lang.Boolean freeDelivery) {
    this.mFreeDelivery = freeDelivery;
    synchronized(this) {
      // Bit 0x2 feeds only the 0x6 check, so this setter touches only the price view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  private FreeDeliveryCustomerBinding3(DataBindingComponent bindingComponent, View root,
      Object[]bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.titleText.setTag(null);
    this.priceText.setTag(null);
    this.countText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x4 alone passes both masks in executeBindings, and it also
      // replaces the -1 start value.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter that runs during binding sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Customer customer = this.mCustomer;
        java.lang.Boolean freeDelivery = this.mFreeDelivery;
        boolean notFreeDelivery = false;
        java.lang.String customerOrderState = null;
        java.lang.String recipientText = null;
        boolean notWaitingForPickup;

        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String customerName = null;
                java.lang.String customerMobile = null;

                // With a null customer all three reads stay null. String concatenation then writes
                // null for the name and mobile, and the order-state check below yields true.
                if (customer != null) {
                    // read customer.orderState
                    customerOrderState = customer.getOrderState();
                    // read customer.name
                    customerName = customer.getName();
                    // read customer.mobile
                    customerMobile = customer.getMobile();
                }

                // true unless the order awaits self-pickup
                notWaitingForPickup = !"待自提".equals(customerOrderState);
                // read "收货人：" + customer.name + " " + customer.mobile
                recipientText = "收货人：" + customerName + " " + customerMobile;
        } else {
                // Never read on this path, because the view update that uses it is guarded by the
                // same 0x5 mask.
                notWaitingForPickup = false;
        }

        // safeUnbox turns a null freeDelivery into false, so a missing flag gives notFreeDelivery
        // true.
        if ((dirtyFlags & 0x6L) != 0) {
                // read !freeDelivery
                notFreeDelivery = safeUnbox(!safeUnbox(freeDelivery));
        }
        // Repeats the computation masks, so views are written only when their values were just
        // computed.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recipientText);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.countText, notWaitingForPickup);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.priceText, notFreeDelivery);
        }
  }
}
