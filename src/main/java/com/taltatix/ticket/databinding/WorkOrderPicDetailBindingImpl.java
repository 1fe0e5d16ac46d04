/*
 * Builds a picture detail binding on top of WorkOrderInputBinding from an inflated tree. The
 * public constructor has mapBindings fill a seven-slot array according to idViewMap. The private
 * constructor passes slots 1 to 6 to the parent and keeps slot 0 as the root LinearLayout. The
 * layout evaluates no expressions, so dirtyFlags only records a pending pass; invalidateAll sets
 * it and requests a rebind, and executeBindings clears it.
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
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;
import com.taltatix.ticket.R;

public class WorkOrderPicDetailBindingImpl extends WorkOrderInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  @Nullable
  private static final SparseIntArray idViewMap = new SparseIntArray();
  static {
    idViewMap.put(R.id.titleText, 1);
    idViewMap.put(R.id.inputWidget, 2);
    idViewMap.put(R.id.picChooseWidget, 3);
    idViewMap.put(R.id.separatorView, 4);
    idViewMap.put(R.id.valueText, 5);
    idViewMap.put(R.id.iconImage, 6);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public WorkOrderPicDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven is one root slot plus the six ids registered in idViewMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includeBindings, idViewMap));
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

  private WorkOrderPicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: separator from slot 4, title
    // from 1, icon from 6, value from 5, input widget from 2 and picture chooser from 3.
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (TextView) bindings[1]
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        , (WorkOrderApplyInputWidget) bindings[2]
        , (WorkOrderPicChooseWidget) bindings[3]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding observes no fields, having passed 0 as the count.
    return false;
  }

}
