/*
 * Wires the detail screen from its inflated root, including two included layouts whose bindings
 * are nested as children. mapBindings fills a 14-slot array, and the constructor passes the slots
 * to the parent's fields and registers both children. The constructor passes a local field count
 * of 2, and onFieldChange maps slot 0 to the base-info child and slot 1 to the order-type child.
 * Invalidation, pending checks, execution and the lifecycle owner are each forwarded to both
 * children. Bit 0x8 of the dirty flags is set only by invalidateAll and makes executeBindings
 * enable the take-order text, while the child change handlers set bits 0x1 and 0x2.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taltatix.ticket.R;
import com.taltatix.ticket.TicketCodes;
import com.taltatix.ticket.entity.response.OrderVo;

import app.ui.helper.ViewUtilsKt;

public class WorkOrderDetailBindingImpl2 extends WorkOrderDetailBinding {
  private static final ViewDataBinding.IncludedLayouts BINDING_INCLUDES;

  private static final SparseIntArray SPARSE_VIEW_IDS;
  static {
    // The array has 14 slots. The entry for slot 1 says that view holds two included layouts whose
    // bindings land in slots 3 and 4: the base-info layout in 3 and the confirm-order-info layout
    // in 4.
    BINDING_INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    BINDING_INCLUDES.setIncludes(1, new String[] {"ticket_layout_work_order_base_info", "ticket_layout_work_order_detail_confirm_order_info"}, new int[] {3, 4}, new int[] {R.layout.ticket_layout_work_order_base_info, R.layout.ticket_layout_work_order_detail_confirm_order_info});
    // Slots 0 to 4 are absent from this table: 0 is the root, 1 and 2 are found through their view
    // tags, and 3 and 4 come from the includes above.
    SPARSE_VIEW_IDS = new SparseIntArray();
    SPARSE_VIEW_IDS.put(R.id.titleLayout, 5);
    SPARSE_VIEW_IDS.put(R.id.topLayout, 6);
    SPARSE_VIEW_IDS.put(R.id.recyclerView, 7);
    SPARSE_VIEW_IDS.put(R.id.contentLayout2, 8);
    SPARSE_VIEW_IDS.put(R.id.textView1, 9);
    SPARSE_VIEW_IDS.put(R.id.textView2, 10);
    SPARSE_VIEW_IDS.put(R.id.textView3, 11);
    SPARSE_VIEW_IDS.put(R.id.operatorLayout, 12);
    SPARSE_VIEW_IDS.put(R.id.bottomLayout, 13);
  }

  /**
   * Bit 0x1 means the base-info child changed, 0x2 means the order-type child changed, and 0x8
   * means a full invalidation. No code in this class sets 0x4.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  public WorkOrderDetailBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, BINDING_INCLUDES, SPARSE_VIEW_IDS));
  }

  private WorkOrderDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4, the confirm-order-info include, becomes mLayoutOrderType, and slot 3, the base-info
    // include, becomes mLayoutWorkOrderBaseInfo. onFieldChange relies on this pairing when it maps
    // its local field slots 0 and 1 to these two children.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (com.taltatix.baseui.widget.CommTitleLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (com.taltatix.ticket.databinding.SettingsBinding) bindings[4]
        , (com.taltatix.ticket.databinding.WorkOrderEditBinding) bindings[3]
        , (com.taltatix.baseui.widget.WorkOrderBottomOperatorLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        );
    // Marks each child binding as contained in this one.
    setContainedBinding(this.mLayoutOrderType);
    setContainedBinding(this.mLayoutWorkOrderBaseInfo);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // This view came from slot 2, which was found through its tag. The tag is cleared once the
    // view is held in a field.
    this.mTvTakeOrderImmediate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x8 alone, dropping any child bits. Both children are invalidated
      // just after, so their views are still redone.
      mDirtyFlags = 8L;
    }
    mLayoutWorkOrderBaseInfo.invalidateAll();
    mLayoutOrderType.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending if this binding or either child has work. The own flag is checked first, so
    // a dirty parent returns without asking the children.
    if (mLayoutWorkOrderBaseInfo.hasPendingBindings()) {
      return true;
    }
    if (mLayoutOrderType.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setOrder(@Nullable OrderVo Order) {
    // Stores the order without setting a dirty bit or requesting a rebind. executeBindings does
    // not read mOrder, so calling this does not change any view.
    this.mOrder = Order;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local slots 0 and 1 are handled. Any other slot returns false, which means no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeEditBinding((com.taltatix.ticket.databinding.WorkOrderEditBinding) object, fieldId);
      case 1 :
        return onChangeInputBinding((com.taltatix.ticket.databinding.SettingsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEditBinding(WorkOrderEditBinding EditBinding, int fieldId) {
    // Only a change reported with the id TicketCodes.CODE_ZERO counts. It sets 0x1 and returns
    // true, which makes the library request a rebind.
    if (fieldId == TicketCodes.CODE_ZERO) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInputBinding(SettingsBinding InputBinding, int fieldId) {
    // Handles the order-type child the same way as the base-info child, but sets 0x2.
    if (fieldId == TicketCodes.CODE_ZERO) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flags under the lock, so a change that arrives during the pass sets a
    // fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // This runs only after invalidateAll. For example, flags of 0x2 alone, from an order-type
    // child change, skip this step and only re-run the children.
    if ((dirtyFlags & 0x8L) != 0) {
      ViewUtilsKt.setViewEnabled(this.mTvTakeOrderImmediate, true);
    }
    // The children are executed on every pass, after this binding's own views, even when no own
    // bit was set.
    executeBindingsOn(mLayoutWorkOrderBaseInfo);
    executeBindingsOn(mLayoutOrderType);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each child gets the same owner this binding receives, set after the parent's own call.
    super.setLifecycleOwner(lifecycleOwner);
    mLayoutWorkOrderBaseInfo.setLifecycleOwner(lifecycleOwner);
    mLayoutOrderType.setLifecycleOwner(lifecycleOwner);
  }
}
