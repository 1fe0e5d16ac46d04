/*
 * Binds a WorkOrderRecordBean to a record row. The public constructor has mapBindings fill a
 * twenty-slot array, the private constructor casts the slots into the parent's fields, and
 * executeBindings copies five strings from the bean into their text views. Two dirty bits drive
 * it: setBean sets 0x1 and invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings takes and clears the flags under the lock, reads the bean once, and writes the
 * texts whenever either bit is set.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.BR;
import com.taltatix.ticket.R;
import com.taltatix.ticket.entity.response.WorkOrderRecordBean;

public class WorkOrderRecordBindingImpl2 extends WorkOrderRecordBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  @Nullable
  private static final SparseIntArray idViewMap = new SparseIntArray();
  static {
    // Only slots 6 to 19 are listed by id; slots 1 to 5 hold the five text views that
    // executeBindings writes, and the constructor clears their tags.
    idViewMap.put(R.id.mTvOrderState, 6);
    idViewMap.put(R.id.thirteenthTextField, 7);
    idViewMap.put(R.id.mTvCustomTicketFlag, 8);
    idViewMap.put(R.id.contentView, 9);
    idViewMap.put(R.id.twelfthTextField, 10);
    idViewMap.put(R.id.mTvAddress, 11);
    idViewMap.put(R.id.state, 12);
    idViewMap.put(R.id.mTvOrderType, 13);
    idViewMap.put(R.id.mTvOverTimeTip, 14);
    idViewMap.put(R.id.mTvOrderTypeLabel, 15);
    idViewMap.put(R.id.mTvOperator4, 16);
    idViewMap.put(R.id.mTvOperator3, 17);
    idViewMap.put(R.id.mTvOperator2, 18);
    idViewMap.put(R.id.mTvOperator1, 19);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before any
   * pass runs.
   */
  private long dirtyFlags = -1L;

  public WorkOrderRecordBindingImpl2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includeBindings, idViewMap));
  }

  @Override
  public void setBean(@Nullable WorkOrderRecordBean bean) {
    // The field is written before the dirty bit is set under the lock; notifyPropertyChanged
    // informs BR.bean listeners before the rebind is requested.
    this.bean = bean;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshots and zeroes the flags in one locked step, so a setBean arriving after the snapshot
    // sets a fresh bit and requests another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    WorkOrderRecordBean bean = this.bean;

    String nameAndPhoneBeanGetNameAndPhone = null;
    String beanProjectName = null;
    String beanOrderNo = null;
    String beanCreatedAt = null;
    String beanRemark = null;
    // Mask 0x3 covers both the bean bit and the invalidate bit; after setBean alone the flags are
    // 0x1, 0x1 & 0x3 is nonzero, and the getters are read.
    long bindingDirtyFlags = dirtyFlags & 0x3L;
    if (bindingDirtyFlags != 0) {
      // With a null bean the five strings stay null and null is still passed to each of the five
      // views below.
      if (bean != null) {
        nameAndPhoneBeanGetNameAndPhone = bean.getNameAndPhone();
        beanRemark = bean.getRemark();
        beanProjectName = bean.projectName();
        beanCreatedAt = bean.getCreatedAt();
        beanOrderNo = bean.getOrderNo();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, beanRemark);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtText, beanCreatedAt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, beanOrderNo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.projectNameText, beanProjectName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameAndPhoneText, nameAndPhoneBeanGetNameAndPhone);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Uses bit 0x2, distinct from setBean's 0x1, though executeBindings treats both the same.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private WorkOrderRecordBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[9]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[5]
        , (TextView) bindings[8]
        , (AppCompatTextView) bindings[1]
        , (TextView) bindings[19]
        , (TextView) bindings[18]
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (TextView) bindings[7]
    );
    // Clears the tags of the five text views that executeBindings writes, then the root's, before
    // the first pass is scheduled.
    this.remarkText.setTag(null);
    this.createdAtText.setTag(null);
    this.orderNoText.setTag(null);
    this.projectNameText.setTag(null);
    this.nameAndPhoneText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
