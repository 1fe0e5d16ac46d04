/*
 * Declares the views of a house member detail screen and a nullable HouseMemberDetailV2Bean
 * variable. HouseMemberDetailBinding in this package extends it and stores the bean through
 * setHouseMemberDetail. It then writes the id card number, phone and real name into the text
 * views. It also passes whether the house name is empty to setViewGone for both the house name
 * text and the house list.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean;

public abstract class AbstractHouseMemberDetailBinding extends ViewDataBinding {
   @NonNull
   public final TextView houseNameText;
   /**
    * Null by default. HouseMemberDetailBinding writes it in its setter and reads it in its
    * executeBindings.
    */
   @Nullable
   protected HouseMemberDetailV2Bean houseMemberDetail;
   @NonNull
   public final RecyclerView houseList;
   @NonNull
   public final TextView idCardText;
   @NonNull
   public final TextView phoneText;
   @NonNull
   public final TextView realNameText;
   @NonNull
   public final TextView remarkText;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final TextView tagText;

   /**
    * Of the eight views, only houseList has a distinct type. The seven TextView arguments are
    * matched purely by position.
    */
   protected AbstractHouseMemberDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView idCardText, TextView phoneText, TextView realNameText, TextView tagText, TextView statusText, TextView houseNameText, RecyclerView houseList, TextView remarkText) {
      super(bindingComponent, root, localFieldCount);
      this.idCardText = idCardText;
      this.phoneText = phoneText;
      this.realNameText = realNameText;
      this.tagText = tagText;
      this.statusText = statusText;
      this.houseNameText = houseNameText;
      this.houseList = houseList;
      this.remarkText = remarkText;
   }

   public abstract void setHouseMemberDetail(@Nullable HouseMemberDetailV2Bean houseMemberDetail);
}
