/*
 * Builds the drawer-tabs binding from an inflated view tree. The public constructor asks
 * ViewDataBinding.mapBindings to collect views into a nine-slot array, using idViewMap to place
 * each id at a fixed index. The private constructor then casts those slots into the parent's
 * fields. The layout has no binding expressions, so the dirty flag is only a pending marker:
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.ticket.R;

public class DrawerTabsBindingImpl extends DrawerTabsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;

  /**
   * Maps each view id to its slot in the array from mapBindings, with slot 0 left for the root
   * view; for example bindings[7] becomes submitButton because R.id.submitButton is registered
   * with 7.
   */
  @Nullable
  private static final SparseIntArray idViewMap = new SparseIntArray();
  static {
    idViewMap.put(R.id.titleLayout, 1);
    idViewMap.put(R.id.contentLayout, 2);
    idViewMap.put(R.id.searchInput, 3);
    idViewMap.put(R.id.emptyText, 4);
    idViewMap.put(R.id.tabLayout, 5);
    idViewMap.put(R.id.viewPager, 6);
    idViewMap.put(R.id.submitButton, 7);
    idViewMap.put(R.id.contentFrame, 8);
  }

  /**
   * Starts with every bit set so the binding counts as pending until the first executeBindings;
   * the constructor's invalidateAll replaces it with 1.
   */
  private long dirtyFlags = -1L;

  public DrawerTabsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includeBindings, idViewMap));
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

  private DrawerTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Passes 0 as the observed-field count because nothing in this layout is observed, which is
    // why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[7]
        , (CommTitleLayout) bindings[1]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[8]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[2]
        , (AppCompatEditText) bindings[3]
        , (TabLayout) bindings[5]
        , (ViewPager) bindings[6]
    );
    // Clears the root's tag after lookup, then setRootTag ties this binding to the root view and
    // invalidateAll schedules the first pass.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
