/*
 * Binds the drawer screen with an embedded search bar. mapBindings fills six slots and creates the
 * included layout's own binding in slot 2; the constructor hands the slots to the parent and
 * registers that binding as a child. Dirty bit 0x2 means refresh everything and 0x1 means the
 * search binding changed. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on includeSearch, so the two bindings stay in step.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belmemex.wnyg.R;

public class DrawerSearchBinding3 extends DrawerActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // The included layout sits inside the view at slot 1, and its binding is stored at slot 2; six
    // is the total slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"include_choose_house_phone_type_search_layout"},
            new int[] {2},
            new int[] {R.layout.include_choose_house_phone_type_search_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 3);
    sViewsWithIds.put(R.id.drawer_layout, 4);
    sViewsWithIds.put(R.id.content_frame, 5);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public DrawerSearchBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DrawerSearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.taltatix.baseui.widget.CommTitleLayout) bindings[3]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (com.belmemex.wnyg.databinding.SearchBarBinding) bindings[2]
        );
    // Registers the search binding as a child of this one; local field id 0 in onFieldChange
    // refers to it.
    this.setContainedBinding(includeSearch);
    this.drawerLayout.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start value; 0x2 is the full-refresh bit.
      mDirtyFlags = 0x2L;
    }
    // The nested binding is invalidated too, so a full rebind refreshes the search bar as well as
    // this layout.
    includeSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the search bar counts as pending here even when this binding's own flags are
    // clear.
    if (includeSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchBinding((com.belmemex.wnyg.databinding.SearchBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchBinding(SearchBarBinding SearchBinding, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; any other field id
    // is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared first, then the search bar's pending bindings run; this layout sets no
    // view values of its own.
    executeBindingsOn(includeSearch);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
