package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.taltatix.quality_internal.ViewResIds;

public class SummaryBindingImpl extends SummaryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Seven ids take slots 1 to 7. Slot 0 is the root, which is why mapBindings below is asked for
    // 8 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewResIds.viewIdLowerU, 1);
    sViewsWithIds.put(ViewResIds.viewIdUpperA, 2);
    sViewsWithIds.put(ViewResIds.viewIdLowerO, 3);
    sViewsWithIds.put(ViewResIds.viewIdLowerY, 4);
    sViewsWithIds.put(ViewResIds.viewIdLowerN, 5);
    sViewsWithIds.put(ViewResIds.viewIdUpperK, 6);
    sViewsWithIds.put(ViewResIds.mTvApplyDel, 7);
  }

  // views
  private final LinearLayout rootLayout;
  // fields
  private long dirtyFlags = -1;

  public SummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Rows are not in slot order: row1 is slot 5 and row3 is slot 1. The mDivideView2 is slot 6 and
    // mTvApplyDel is slot 7.
    super(bindingComponent, root, 0
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[3]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[1]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[2]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root layout's tag before setRootTag tags root with this binding. invalidateAll
    // then flags the first rebind.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  /**
   * @return true if the binding has not yet been completely bound by the framework.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  /**
   * Marks all bindings dirty and requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Only bit 0x1 is ever set, since nothing else is tracked. requestRebind is called after the
    // lock is released.
    requestRebind();
  }

  /**
   * Reports a change of an observed field; this layout observes none.
   *
   * @param localFieldId The id of the local field to check.
   * @return always false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
