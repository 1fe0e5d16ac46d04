/*
 * Builds the work order picture binding from an inflated tree. The public constructor has
 * mapBindings fill an eight-slot array according to idViewMap. The private constructor casts slots
 * 1 to 7 into the parent's fields and keeps slot 0 as the root LinearLayout. No bindings are
 * evaluated, so dirtyFlags only tracks whether a pass is pending; invalidateAll sets it and
 * executeBindings clears it.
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

public class WorkOrderPicBindingImpl extends WorkOrderPicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  @Nullable
  private static final SparseIntArray idViewMap = new SparseIntArray();
  static {
    idViewMap.put(R.id.settingItem, 1);
    // The title view is found under R.id.picTitleText and stored in slot 2, which the constructor
    // passes on as titleText.
    idViewMap.put(R.id.picTitleText, 2);
    idViewMap.put(R.id.inputWidget, 3);
    idViewMap.put(R.id.picChooseWidget, 4);
    idViewMap.put(R.id.separatorView, 5);
    idViewMap.put(R.id.valueText, 6);
    idViewMap.put(R.id.iconImage, 7);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public WorkOrderPicBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight is one root slot plus the seven registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includeBindings, idViewMap));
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

  private WorkOrderPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (TextView) bindings[2]
        , (ImageView) bindings[7]
        , (TextView) bindings[6]
        , (WorkOrderApplyInputWidget) bindings[3]
        , (WorkOrderPicChooseWidget) bindings[4]
        , (SettingRelativeLayout) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last so the first rebind request sees every field and the root tag in place; it also
    // overwrites the initial all-bits-set flag with 1.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
