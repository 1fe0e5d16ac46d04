/*
 * Concrete binding, with no bound variables, for an avatar card layout. The public constructor has
 * mapBindings collect seven views: the root in slot 0 and six children found through the id table.
 * The private constructor then passes slots 1 to 6 to AvatarCardBinding. No view value depends on
 * data, so executeBindings only clears the dirty flags.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pelmeza.basecore.NiceImageView;

public class AvatarItemBinding extends AvatarCardBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each child view id to its slot in the array that mapBindings returns. The private
    * constructor's casts rely on these slot numbers, so changing one means changing the other.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final ConstraintLayout rootLayout;
   /**
    * Nonzero while a rebind is pending. invalidateAll sets it and executeBindings resets it, both
    * under the same lock.
    */
   private long mDirtyFlags;

   // view ids mapped to their index in the bindings array
   static {
      sViewsWithIds.put(2131296771, 1);
      sViewsWithIds.put(2131296411, 2);
      sViewsWithIds.put(2131298443, 3);
      sViewsWithIds.put(2131299180, 4);
      sViewsWithIds.put(2131298456, 5);
      sViewsWithIds.put(2131298473, 6);
   }

   public AvatarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The size 7 counts the root plus the six mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // With nothing to write, clearing the flags is the only work, and it makes
         // hasPendingBindings report false afterwards.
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
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   private AvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts fix which slot feeds each superclass view. For example, slot 2 must hold the
      // NiceImageView and slot 1 the FrameLayout, or this line throws ClassCastException.
      super(bindingComponent, root, 0, (NiceImageView)bindings[2], (FrameLayout)bindings[1], (ImageView)bindings[3], (ImageView)bindings[5], (ImageView)bindings[6], (MaterialTextView)bindings[4]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Overwrites the -1 set above with 1 and requests a rebind, so executeBindings runs once for
      // the fresh binding.
      this.invalidateAll();
   }
}
