/*
 * Maps an inflated table layout into TableInfoBinding using seven slots: the root at 0 and six
 * views found by id. There are no binding expressions, so the flag set by invalidateAll is only
 * cleared by executeBindings and read by hasPendingBindings, both under the object's lock.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.R;

public class TableInfoBindingImpl extends TableInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot order is not field order: firstImage comes from table_first_image at slot 6, secondImage
   * from badge_image at 1, the table from 2, and the texts from 5, 4 and 3 in field order.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.badge_image, 1);
    sViewsWithIds.put(R.id.info_table, 2);
    sViewsWithIds.put(R.id.address_text, 3);
    sViewsWithIds.put(R.id.table_second_text, 4);
    sViewsWithIds.put(R.id.name_text, 5);
    sViewsWithIds.put(R.id.table_first_image, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Overwritten by the constructor's invalidateAll before it is read.
   */
  private long dirtyFlags = -1L;
  public TableInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private TableInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TableLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to write to the views, so the pass only clears the pending flag.
        dirtyFlags = 0;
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
    return false;
  }
}
