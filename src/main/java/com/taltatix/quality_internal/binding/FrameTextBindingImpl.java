package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.taltatix.quality_internal.ViewResIds;

public class FrameTextBindingImpl extends FrameTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so the three ids take slots 1 to 3 and mapBindings is asked for 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewResIds.viewIdUpperU0, 1);
    sViewsWithIds.put(ViewResIds.viewIdUpperU, 2);
    sViewsWithIds.put(ViewResIds.viewIdUpperJ0, 3);
  }

  // views
  private final LinearLayout rootLayout;
  // fields
  private long dirtyFlags = -1;

  public FrameTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // If an id is added to sViewsWithIds, this count must grow with it. Otherwise the cast of the
    // highest slot reads past the end of the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FrameTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // mFlFormContainer comes from slot 2, mTvConfirm from slot 3 and valueText from slot 1, which is not
    // the order the ids were put in.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
   * There are no expressions to evaluate. Clearing dirtyFlags is what makes hasPendingBindings
   * return false afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
