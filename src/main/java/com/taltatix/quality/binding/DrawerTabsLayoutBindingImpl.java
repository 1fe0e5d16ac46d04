/*
 * Connects the views of an inflated layout to the fields of DrawerTabsLayoutBinding. First,
 * mapBindings walks the tree and fills a six-slot array. Next, the private constructor casts each
 * slot and passes it to the superclass. After that, the dirty-flag methods answer the data-binding
 * framework's rebind requests. The root, slot 0, is itself exposed as a DrawerLayout.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.R;

/**
 * Binds DrawerTabsLayoutBinding's layout. There are no variables, so executing bindings only clears the dirty flags.
 */
public class DrawerTabsLayoutBindingImpl extends DrawerTabsLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
   * the root, so the highest slot here, 5, gives the count of 6 passed below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.commTitleLayout, 1);
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
    sViewsWithIds.put(R.id.content_filter, 5);
  }
  /**
   * All bits are set until the constructor's invalidateAll narrows this to one bit. Any nonzero
   * value reads as pending.
   */
  private long dirtyFlags = -1L;

  public DrawerTabsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DrawerTabsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.taltatix.baseui.widget.CommTitleLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
