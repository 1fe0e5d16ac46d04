/*
 * Builds the ticket member binding from an inflated view tree. The public constructor lets
 * mapBindings fill a nine-slot array using idViewMap, and the private constructor casts the slots
 * into the parent's fields and keeps the root LinearLayout. No views carry binding expressions, so
 * dirtyFlags is only a pending marker, set by invalidateAll and cleared by executeBindings.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.ticket.R;
import com.taltatix.ticket.widget.TicketChooseMemberLayout;

public class TicketMemberBindingImpl extends TicketMemberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  @Nullable
  private static final SparseIntArray idViewMap = new SparseIntArray();
  static {
    // Ids differ from field names: R.id.memberTitleText at slot 5 becomes titleText,
    // R.id.memberNameText at slot 4 becomes mTvProjectManHour, and R.id.valueText at slot 7
    // becomes memberNoteText.
    idViewMap.put(R.id.memberRoleText, 1);
    idViewMap.put(R.id.memberPhoneText, 2);
    idViewMap.put(R.id.memberLayout, 3);
    idViewMap.put(R.id.memberNameText, 4);
    idViewMap.put(R.id.memberTitleText, 5);
    idViewMap.put(R.id.inputWidget, 6);
    idViewMap.put(R.id.valueText, 7);
    idViewMap.put(R.id.iconImage, 8);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public TicketMemberBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includeBindings, idViewMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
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
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private TicketMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Slot 0 is left for the root by mapBindings, so the parent receives only slots 1 to 8 and the
    // root is cast separately below.
    super(bindingComponent, root, 0
        , (TicketChooseMemberLayout) bindings[3]
        , (TextView) bindings[5]
        , (ImageView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (WorkOrderApplyInputWidget) bindings[6]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last so the first rebind is requested only after every field and the root tag are set;
    // it also overwrites the initial all-bits-set flag with 1.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
