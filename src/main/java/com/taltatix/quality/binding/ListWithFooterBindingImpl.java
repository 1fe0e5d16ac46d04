/*
 * Builds a ListWithFooterBinding from a root using four slots: the root, two footer texts not
 * listed by id, and the RecyclerView found by id. invalidateAll sets one flag and requests a
 * rebind. executeBindings takes and clears the flag under the lock and, when it was set, passes
 * each footer with true to ViewUtilsKt.setViewEnabled.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.R;

import app.ui.helper.ViewUtilsKt;

public class ListWithFooterBindingImpl extends ListWithFooterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the list has an id entry. Slots 1 and 2 are the footers and slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recycler_list, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;
  public ListWithFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListWithFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that located the two footers during mapping.
    this.footerStart.setTag(null);
    this.footerEnd.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Reading and resetting happen together under the lock, so a later invalidateAll is kept for
    // the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Both footers sit under the one bit 0x1, so each invalidation enables them together.
    if ((dirtyFlags & 0x1L) != 0) {

        {
            ViewUtilsKt.setViewEnabled(this.footerStart, true);
            ViewUtilsKt.setViewEnabled(this.footerEnd, true);
        }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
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
    // No observed fields, so the footer step reruns only after invalidateAll.
    return false;
  }
}
