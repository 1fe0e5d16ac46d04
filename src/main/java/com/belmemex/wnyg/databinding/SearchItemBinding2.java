/*
 * Binds a ContactItem's title into a search result row. setViewModel stores the item in the
 * inherited mViewModel, sets dirty bit 1 and requests a rebind. executeBindings then writes
 * getTitle() into titleText. Only the NiceImageView in slot 2 appears in the id table. titleText
 * in slot 1 does not, and the constructor clears its tag after mapping.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.pelmeza.basecore.NiceImageView;
import com.belmemex.wnyg.main.communication.search.multitype.item.ContactItem;

public class SearchItemBinding2 extends SearchItemBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final ConstraintLayout rootLayout;
   private long mDirtyFlags;

   // view ids mapped to their index in the bindings array
   static {
      sViewsWithIds.put(2131296411, 2);
   }

   public SearchItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   @Override
   public void setViewModel(@Nullable ContactItem viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         // OR-ing keeps any pending invalidateAll bit set.
         this.mDirtyFlags |= 1L;
      }

      // 8 is the property id passed to listeners. The view itself changes only in the rebind
      // requested next.
      this.notifyPropertyChanged(8);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String title = null;
      ContactItem viewModel = this.mViewModel;
      // Bit 1 comes from setViewModel and bit 2 from invalidateAll; either one causes the title to
      // be rewritten.
      long changed = dirtyFlags & 3L;
      // A null view model leaves title null. For example, setViewModel(null) still sets bit 1, and
      // the text view is then given null.
      if (changed != 0L && viewModel != null) {
         title = viewModel.getTitle();
      }

      if (changed != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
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
         // 2 marks a full refresh. executeBindings treats it like a new view model and reads the
         // title again.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   private SearchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 is cast to NiceImageView and slot 1 to MaterialTextView, in the order the
      // superclass constructor expects.
      super(bindingComponent, root, 0, (NiceImageView)bindings[2], (MaterialTextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.setRootTag(root);
      // Replaces the -1 set above with 2 and schedules the first binding pass.
      this.invalidateAll();
   }
}
