/*
 * Binds a layout whose root is a DrawerLayout to DrawerRefreshBinding. Found by id, it supplies a
 * CommTitleLayout, an AppCompatEditText, a SmartRefreshLayout, a RecyclerView and a FrameLayout.
 * No variables are bound, so the dirty flag only tracks whether a pass is pending. Unlike the
 * sibling bindings, it keeps no root field of its own; the root goes to the superclass as
 * drawerLayout.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DrawerPageBinding2 extends DrawerRefreshBinding {
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the pending state; there is no data to push to the views.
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
      viewsWithIds.put(2131297282, 1);
      viewsWithIds.put(2131298816, 2);
      viewsWithIds.put(2131298697, 3);
      viewsWithIds.put(2131298693, 4);
      viewsWithIds.put(2131297362, 5);
    }

  public DrawerPageBinding2(DataBindingComponent bindingComponent, View root) {
    // Six slots: slot 0 for the DrawerLayout root, and slots 1 to 5 from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private DrawerPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root and lands in the superclass's drawerLayout field, which the next
    // step reads; the other casts follow the superclass parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (CommTitleLayout) bindings[1]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[5]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        , (AppCompatEditText) bindings[2]
        );
    // Clears the root's layout tag through the superclass field, then setRootTag records this
    // binding on the root view so it can be looked up from the view later.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
