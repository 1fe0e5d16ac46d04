/*
 * Builds the work order application binding from an inflated tree. The public constructor asks
 * mapBindings for an eleven-slot array placed by idViewMap, and the private constructor casts the
 * slots into the parent's fields and keeps the root LinearLayout. The layout has no binding
 * expressions, so dirtyFlags only marks a pending pass. invalidateAll sets it to 1 and requests a
 * rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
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

import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;
import com.taltatix.ticket.R;

public class WorkOrderApplyBindingImpl2 extends WorkOrderApplyBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  @Nullable
  private static final SparseIntArray idViewMap = new SparseIntArray();
  static {
    // The setting rows are registered out of their field order, so slot numbers decide the cast:
    // firstSettingItem is slot 3 and thirdSettingItem is slot 1.
    idViewMap.put(R.id.thirdSettingItem, 1);
    idViewMap.put(R.id.secondSettingItem, 2);
    idViewMap.put(R.id.firstSettingItem, 3);
    idViewMap.put(R.id.fourthSettingItem, 4);
    idViewMap.put(R.id.titleText, 5);
    idViewMap.put(R.id.inputWidget, 6);
    idViewMap.put(R.id.picChooseWidget, 7);
    idViewMap.put(R.id.separatorView, 8);
    idViewMap.put(R.id.valueText, 9);
    idViewMap.put(R.id.iconImage, 10);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public WorkOrderApplyBindingImpl2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven is slot 0 for the root plus the ten ids registered in idViewMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includeBindings, idViewMap));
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

  private WorkOrderApplyBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[8]
        , (TextView) bindings[5]
        , (ImageView) bindings[10]
        , (TextView) bindings[9]
        , (WorkOrderApplyInputWidget) bindings[6]
        , (WorkOrderPicChooseWidget) bindings[7]
        , (SettingRelativeLayout) bindings[3]
        , (SettingRelativeLayout) bindings[2]
        , (SettingRelativeLayout) bindings[1]
        , (SettingRelativeLayout) bindings[4]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag, binds the root to this object with setRootTag, and only then
    // schedules the first pass, so every field is set before any rebind runs.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
