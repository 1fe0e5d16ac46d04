package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltatix.quality_internal.ViewResIds;

/**
 * Keeps no separate root field: the drawer layout in slot 0 is the root itself.
 */
public class TitleTabsBindingImpl extends TitleTabsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Six ids in slots 1 to 6, plus the root in slot 0, give the count of 7 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewResIds.viewIdUpperF, 1);
    sViewsWithIds.put(ViewResIds.viewIdUpperD1, 2);
    sViewsWithIds.put(ViewResIds.viewIdUpperE1, 3);
    sViewsWithIds.put(ViewResIds.tabLayout, 4);
    sViewsWithIds.put(ViewResIds.viewIdUpperH1, 5);
    sViewsWithIds.put(ViewResIds.viewIdUpperT, 6);
  }

  // fields
  private long dirtyFlags = -1;

  public TitleTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TitleTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 becomes drawerLayout, commTitle is slot 1, and frameLayout is slot 6.
    super(bindingComponent, root, 0
        , (com.taltatix.baseui.widget.CommTitleLayout) bindings[1]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    // drawerLayout is assigned only by the super constructor, so this line must follow the super
    // call. It clears the root's tag before setRootTag tags it with this binding.
    this.drawerLayout.setTag(null);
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
