/*
 * Binds the info-rows layout. Ten view ids map to slots 1 to 10, mapBindings fills an 11-slot
 * array from the root, and the private constructor casts each slot to the type InfoRowsBinding
 * expects. dirtyFlags starts at -1, becomes 1 on invalidateAll and 0 after executeBindings, and
 * hasPendingBindings reports any nonzero value. No variable is observed, so binding only clears
 * the flag.
 */
package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality_internal.ViewResIds;

public class InfoRowsBindingImpl extends InfoRowsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewResIds.viewIdLowerP1, 1);
    sViewsWithIds.put(ViewResIds.viewIdLowerN1, 2);
    sViewsWithIds.put(ViewResIds.viewIdUpperJ, 3);
    sViewsWithIds.put(ViewResIds.viewIdLowerU, 4);
    sViewsWithIds.put(ViewResIds.viewIdLowerY, 5);
    sViewsWithIds.put(ViewResIds.viewIdLowerW, 6);
    sViewsWithIds.put(ViewResIds.viewIdLowerV, 7);
    sViewsWithIds.put(ViewResIds.viewIdLowerP, 8);
    sViewsWithIds.put(ViewResIds.viewIdLowerI, 9);
    sViewsWithIds.put(ViewResIds.viewIdLowerH, 10);
  }

  // views
  private final ConstraintLayout rootLayout;
  // fields
  private long dirtyFlags = -1;

  public InfoRowsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 11 is the root's slot 0 plus the ten mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private InfoRowsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Rows run backwards through the slots: row1 is slot 10, row2 slot 9, row3 slot 8, then row4
    // jumps to slot 4; divider, titleText and valueText are slots 3, 2 and 1.
    super(bindingComponent, root, 0
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[10]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[9]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[8]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[7]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[6]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The root here is a ConstraintLayout, so this cast of slot 0 must match the layout's top
    // view.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding as pending so the scheduled pass runs once.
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
    // Taken under the same lock that invalidateAll and hasPendingBindings use, so reads of the
    // long always see a whole value.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
