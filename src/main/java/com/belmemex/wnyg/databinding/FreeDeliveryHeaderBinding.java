/*
 * Binds a FreeDeliveryHeader to a two-text header row. The title shows the order time behind a
 * fixed label, and the amount view shows the state, which OrderStatusStyler also applies to that
 * view. setHeader and invalidateAll each set their own dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, then rewrites both views when
 * either bit is set.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belmemex.wnyg.entity.response.FreeDeliveryResponse;
import com.belmemex.wnyg.main.service.order.freedelivery.OrderStatusStyler;

public class FreeDeliveryHeaderBinding extends FreeDeliveryBinding3 {
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and resetting together means a setHeader arriving during the pass sets a fresh bit
    // and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FreeDeliveryResponse.FreeDeliveryHeader header = mHeader;
    String headerState = null;
    String headerOrderTime = null;

    // 0x3 covers bit 0x1 from setHeader and bit 0x2 from invalidateAll. For example, after
    // setHeader alone, 0x1 & 0x3 = 0x1, so both views are refreshed.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null header both values stay null. The title then becomes the label followed by
        // the text "null", and the amount view and the styler receive null.
        if (header != null) {
          // read header.orderTime
          headerOrderTime = header.getOrderTime();
          // read header.state
          headerState = header.getState();
        }


        // read ("下单时间：") + (header.orderTime)
        headerOrderTime = ("下单时间：") + (headerOrderTime);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, headerOrderTime);
      TextViewBindingAdapter.setText(this.amountText, headerState);
      // Receives the same state string that was just written to the amount view.
      OrderStatusStyler.applyStatusStyle(this.amountText, headerState);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, replacing the initial -1; the 0x3 mask still matches it, so
        // construction leads to a full bind even before any header is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Pending rebind flags; -1 marks everything dirty.
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // With no id table, mapBindings fills slots 1 and 2 from the views' binding tags, which the
    // constructor then clears.
    viewsWithIds = null;
    }

  private final ConstraintLayout rootLayout;

  public FreeDeliveryHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private FreeDeliveryHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.titleText.setTag(null);
    this.amountText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setHeader(FreeDeliveryResponse.FreeDeliveryHeader Header) {
    // The header is stored before the flag is set, so the pass requested below reads the new
    // value.
    this.mHeader = Header;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

}
