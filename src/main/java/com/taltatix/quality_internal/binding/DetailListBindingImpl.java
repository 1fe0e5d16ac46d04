/*
 * Binds the detail-list layout. The static table maps fifteen view ids to array slots 1 to 15,
 * mapBindings walks the root and fills a 16-slot array, and the private constructor hands those
 * slots to DetailListBinding. dirtyFlags tracks pending work: it starts at -1, invalidateAll sets
 * it to 1 and requests a rebind, and executeBindings clears it to 0, which is what
 * hasPendingBindings checks. No variable is bound, so a rebind does nothing but clear the flag.
 */
package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.taltatix.quality_internal.ViewResIds;

public class DetailListBindingImpl extends DetailListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its index in the bindings array; slot 0 holds the root, so numbering starts
    // at 1.
    sViewsWithIds.put(ViewResIds.viewIdLowerU, 1);
    sViewsWithIds.put(ViewResIds.viewIdLowerY, 2);
    sViewsWithIds.put(ViewResIds.viewIdLowerW, 3);
    sViewsWithIds.put(ViewResIds.viewIdLowerD, 4);
    sViewsWithIds.put(ViewResIds.viewIdLowerG, 5);
    sViewsWithIds.put(ViewResIds.viewIdLowerH, 6);
    sViewsWithIds.put(ViewResIds.viewIdLowerI, 7);
    sViewsWithIds.put(ViewResIds.viewIdLowerE, 8);
    sViewsWithIds.put(ViewResIds.viewIdLowerC, 9);
    sViewsWithIds.put(ViewResIds.viewIdLowerF, 10);
    sViewsWithIds.put(ViewResIds.viewIdUpperZ, 11);
    sViewsWithIds.put(ViewResIds.viewIdLowerL, 12);
    sViewsWithIds.put(ViewResIds.viewIdLowerK, 13);
    sViewsWithIds.put(ViewResIds.viewIdLowerM, 14);
    sViewsWithIds.put(ViewResIds.viewIdLowerJ, 15);
  }

  // views
  private final LinearLayout rootLayout;
  // fields
  private long dirtyFlags = -1;

  public DetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 16 is the array size: the root in slot 0 plus the fifteen mapped ids; it must grow if a slot
    // is added to the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private DetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in row order: row1 gets slot 9 (viewIdLowerC), row2 slot 4 (viewIdLowerD) and
    // listContainer slot 11 (viewIdUpperZ), so a change to the table needs the matching index
    // changed here.
    super(bindingComponent, root, 0
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[9]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[8]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[10]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[6]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[7]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[15]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[13]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[12]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[14]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[1]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[3]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[11]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag on the root view; setRootTag then links this binding to the root so it
    // can be found again from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1, so hasPendingBindings reports true until the scheduled executeBindings
    // runs.
    invalidateAll();
  }


  /**
   * @return true if the binding has not yet been completely bound by the framework.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts, including the initial -1 held before the constructor calls
      // invalidateAll.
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
        // One bit is enough because no variable is bound; plain assignment works since there is no
        // other bit to keep.
        dirtyFlags = 0x1L;
    }
    // Called outside the lock; the base class schedules executeBindings rather than running it
    // here.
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

  /**
   * Only resets dirtyFlags to 0 and writes nothing to views, so calling it again changes nothing.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
