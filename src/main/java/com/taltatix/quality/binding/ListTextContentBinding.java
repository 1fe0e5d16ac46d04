/*
 * Wraps an inflated layout made of a root linear layout, a title text and a list. mapBindings
 * returns three slots, and the private constructor casts slot 2 to the list and slot 1 to the
 * title. Nothing is bound, so the dirty flag is the only state and executeBindings just clears it.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.quality.QualityIds;

public class ListTextContentBinding extends ListTextBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final LinearLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(QualityIds.listTitleText, 1);
    sViewsWithIds.put(QualityIds.recyclerView, 2);
  }
  
  public ListTextContentBinding(DataBindingComponent bindingComponent, View root) {
    // Size 3 is the root slot plus the two mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false every time, because the binding observes no fields.
    return false;
  }
  
  private ListTextContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView)bindings[2], (TextView)bindings[1]);
    this.rootLayout = (LinearLayout)bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
