/*
 * Binds a LinearLayout-rooted layout with a CommTitleLayout title, a SmartRefreshLayout and a
 * RecyclerView, all found by id, to TitleRefreshListBinding. No variables are bound, so the dirty
 * flag only tells hasPendingBindings whether a pass is still due.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belmemex.wnyg.R;

public class TitleRefreshBinding extends TitleRefreshListBinding {
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Pending rebind flags; -1 marks everything dirty.
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts includes = null;

  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.common_title, 1);
      viewsWithIds.put(R.id.smart_refresh, 2);
      viewsWithIds.put(R.id.recyclerView, 3);
    }

  private final LinearLayout rootLayout;

  public TitleRefreshBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root in slot 0 and the three id-mapped views in slots 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private TitleRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The RecyclerView from slot 3 is passed before the refresh layout from slot 2, matching the
    // superclass parameter order. A view of another type under those ids makes its cast throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (CommTitleLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The last step, so the flag goes from the initial -1 to 1 only after all fields exist.
    invalidateAll();
  }
}
