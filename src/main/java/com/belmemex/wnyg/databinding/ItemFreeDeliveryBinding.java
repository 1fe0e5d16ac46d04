/*
 * Binds one FreeDeliveryResponse to a card that includes a section header layout and a section
 * footer layout around a RecyclerView. setItem stores the item and marks bit 0x1. executeBindings
 * then splits the item into a header, a customer and a showLogistics flag, hands these to the two
 * included bindings, and runs their pending bindings. Invalidation, lifecycle owner and
 * pending-binding checks are forwarded to both included bindings; the list itself is not filled
 * here.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.FreeDeliveryResponse;

public class ItemFreeDeliveryBinding extends FreeDeliveryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The bindings array has 5 slots: the root card is slot 0, and the LinearLayout in slot 1
    // includes the header into slot 2 and the footer into slot 3. The RecyclerView takes slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, new String[] {"item_order_goods_section_header", "item_order_goods_section_footer"}, new int[] {2, 3}, new int[] {R.layout.item_order_goods_section_header, R.layout.item_order_goods_section_footer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 4);
  }
  // views
  private final CardView cardView;
  private final LinearLayout mboundView0;
  private final FreeDeliveryBinding3 mboundView1;
  private final FreeDeliveryCustomerBinding2 mboundView2;
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  public ItemFreeDeliveryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemFreeDeliveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields; the RecyclerView in slot 4 is the only view handed to the base class.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[4]
        );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FreeDeliveryBinding3) bindings[2];
    setContainedBinding(this.mboundView1);
    this.mboundView2 = (FreeDeliveryCustomerBinding2) bindings[3];
    setContainedBinding(this.mboundView2);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is inside the 0x3 mask, so the initial pass pushes the current item's parts, or
        // nulls, to both children.
        mDirtyFlags = 0x2L;
    }
    this.mboundView1.invalidateAll();
    this.mboundView2.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.mboundView1.hasPendingBindings()) {
        return true;
    }
    if (this.mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView1.setLifecycleOwner(lifecycleOwner);
    this.mboundView2.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void setItem(FreeDeliveryResponse item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FreeDeliveryResponse item = this.mItem;
    boolean itemShowLogistics = false;
    FreeDeliveryResponse.FreeDeliveryHeader itemHeader = null;
    FreeDeliveryResponse.Customer itemCustomer = null;

    // A null item leaves header and customer null and showLogistics false, and those defaults are
    // still passed to the children below.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      // read item.customer
      itemCustomer = item.getCustomer();
      // read item.header
      itemHeader = item.getHeader();
      // read item.showLogistics()
      itemShowLogistics = item.showLogistics();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setHeader(itemHeader);
      // The footer binding receives the showLogistics value through setFreeDelivery, together with
      // the customer on the next line.
      this.mboundView2.setFreeDelivery(itemShowLogistics);
      this.mboundView2.setCustomer(itemCustomer);
    }
    // The included bindings execute right after getting new values, so the whole card updates in
    // one pass.
    executeBindingsOn(this.mboundView1);
    executeBindingsOn(this.mboundView2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
