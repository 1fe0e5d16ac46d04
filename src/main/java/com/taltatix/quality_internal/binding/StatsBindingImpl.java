package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality_internal.ViewResIds;

public class StatsBindingImpl extends StatsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Eleven ids in slots 1 to 11, plus the root in slot 0, give the 12 passed to mapBindings. Ids
    // that also appear in other bindings index only this layout's array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewResIds.viewIdLowerP1, 1);
    sViewsWithIds.put(ViewResIds.viewIdLowerN1, 2);
    sViewsWithIds.put(ViewResIds.viewIdUpperJ, 3);
    sViewsWithIds.put(ViewResIds.viewIdLowerV1, 4);
    sViewsWithIds.put(ViewResIds.viewIdLowerZ, 5);
    sViewsWithIds.put(ViewResIds.viewIdUpperA, 6);
    sViewsWithIds.put(ViewResIds.viewIdLowerO, 7);
    sViewsWithIds.put(ViewResIds.viewIdLowerS, 8);
    sViewsWithIds.put(ViewResIds.viewIdUpperK, 9);
    sViewsWithIds.put(ViewResIds.viewIdLowerX, 10);
    sViewsWithIds.put(ViewResIds.viewIdLowerR, 11);
  }

  // views
  private final ConstraintLayout rootLayout;
  // fields
  private long dirtyFlags = -1;

  public StatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private StatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // communityRow is slot 7 and correctRow is slot 11. divider1 is slot 3 and divider2 is slot 9.
    // hintText (the title), mTvTaskCode and mTvStatus are slots 4, 1 and 2.
    super(bindingComponent, root, 0
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[7]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[11]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[8]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[10]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5]
        , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[6]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root tag is cleared and then set to this binding. invalidateAll runs last, after every
    // field is assigned.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  /**
   * @return true if the binding has not yet been completely bound by the framework.
   */
  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until executeBindings runs, because both -1 and 0x1 are
    // nonzero.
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

  /**
   * Nothing is bound here. Clearing dirtyFlags under the lock ends the pending state set by
   * invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
