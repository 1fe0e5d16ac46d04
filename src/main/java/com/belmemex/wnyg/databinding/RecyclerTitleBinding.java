/*
 * Concrete binding, with no variables, for a LinearLayout root holding a TextView and a
 * RecyclerView, which it hands to RecyclerFragmentBinding. mapBindings fills a three-slot array:
 * the root in slot 0 and both children found through the id table. executeBindings has nothing to
 * write, so it only clears the dirty flags that hasPendingBindings reports.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTitleBinding extends RecyclerFragmentBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final LinearLayout rootLayout;
   private long mDirtyFlags;

   // view ids mapped to their index in the bindings array
   static {
      // Slot 1 must be the TextView and slot 2 the RecyclerView, to match the casts in the private
      // constructor.
      sViewsWithIds.put(2131298320, 1);
      sViewsWithIds.put(2131297794, 2);
   }

   public RecyclerTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 1 is the only flag value used here. Any nonzero value keeps hasPendingBindings true
         // until executeBindings runs.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The constructor passes 0 observed fields, so no field can change and this always returns
      // false.
      return false;
   }

   private RecyclerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView)bindings[2], (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Replaces the -1 set above with 1 and schedules the first binding pass.
      this.invalidateAll();
   }
}
