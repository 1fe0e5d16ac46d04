/*
 * Implements the house member detail binding. setHouseMemberDetail stores the bean and marks it
 * dirty. executeBindings later copies its id card number, phone and real name into the text views.
 * It also passes whether the house name is empty to setViewGone for both the house name text and
 * the house list. Dirty bit 1 means a new bean and bit 2 means invalidateAll; either one makes
 * every bound view update. The tag, status and remark views are referenced but never written here.
 */
package com.belmemex.wnyg.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean;
import com.belmemex.wnyg.extension.ViewExtKtKt;

public class HouseMemberDetailBinding extends AbstractHouseMemberDetailBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final ConstraintLayout rootLayout;
   private long mDirtyFlags;

   // view ids mapped to their index in the bindings array
   static {
      sViewsWithIds.put(2131296853, 6);
      sViewsWithIds.put(2131296854, 7);
      sViewsWithIds.put(2131297784, 8);
   }

   public HouseMemberDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   @Override
   public void setHouseMemberDetail(@Nullable HouseMemberDetailV2Bean houseMemberDetail) {
      this.houseMemberDetail = houseMemberDetail;
      synchronized(this) {
         // OR-ing keeps any pending invalidateAll bit, so the next executeBindings still sees both
         // causes.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(3);
      // requestRebind only schedules executeBindings, so the views change later, not during this
      // call.
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are read and cleared under the lock. A setter that runs during the binding
         // pass then sets a fresh bit that causes another pass, instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      HouseMemberDetailV2Bean detail = this.houseMemberDetail;
      // Mask 3 covers bit 1 (new bean) and bit 2 (invalidateAll). For example, right after
      // construction the flags are 2, so changed is 2 and all views are written even though the
      // bean is still null.
      long changed = dirtyFlags & 3L;
      String idCardNumber = null;
      String phone;
      String realName;
      boolean houseNameEmpty;
      if (changed != 0L) {
         String houseName = null;
         if (detail != null) {
            phone = detail.getPhone();
            idCardNumber = detail.getIdCardNumber();
            realName = detail.getRealName();
            houseName = detail.houseName();
         } else {
            phone = null;
            realName = null;
         }

         houseNameEmpty = TextUtils.isEmpty(houseName);
      } else {
         // These defaults are never used, because the view writes below run only when changed is
         // nonzero.
         phone = null;
         houseNameEmpty = false;
         realName = null;
      }

      if (changed != 0L) {
         TextViewBindingAdapter.setText(this.idCardText, idCardNumber);
         TextViewBindingAdapter.setText(this.phoneText, phone);
         TextViewBindingAdapter.setText(this.realNameText, realName);
         ViewExtKtKt.setViewGone(this.houseNameText, houseNameEmpty);
         ViewExtKtKt.setViewGone(this.houseList, houseNameEmpty);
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
         // Assigning 2 rather than OR-ing drops a pending bit 1. This does no harm, since mask 3
         // treats both bits the same way.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   private HouseMemberDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order follows the superclass constructor: slot 4 is the id card text, 3 the
      // phone, 2 the real name, 6 tag, 7 status, 1 house name, 5 the list and 8 the remark.
      super(bindingComponent, root, 0, (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[1], (RecyclerView)bindings[5], (TextView)bindings[8]);
      // -1 marks everything dirty until invalidateAll, at the end of the constructor, overwrites
      // it with 2.
      this.mDirtyFlags = -1L;
      this.idCardText.setTag((Object)null);
      this.phoneText.setTag((Object)null);
      this.realNameText.setTag((Object)null);
      this.houseNameText.setTag((Object)null);
      this.houseList.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
