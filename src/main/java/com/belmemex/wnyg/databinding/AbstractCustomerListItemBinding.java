/*
 * Exposes the views of a customer list row, plus a nullable CustomerListDataReponse variable.
 * Views arrive through the protected constructor and are kept as public final fields. The data
 * object is handed over only through the abstract setCustomerData, which leaves writing its values
 * to the subclass.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.CustomerListDataReponse;

public abstract class AbstractCustomerListItemBinding extends ViewDataBinding {
   @NonNull
   public final ImageView avatarView;
   @NonNull
   public final TextView areaText;
   @NonNull
   public final TextView amountText;
   /**
    * Null by default. It is protected so that the subclass implementing setCustomerData can keep
    * the row's data here.
    */
   @Nullable
   protected CustomerListDataReponse customerData;
   @NonNull
   public final TextView dateText;
   @NonNull
   public final View divider;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final TextView phoneText;
   @NonNull
   public final TextView remarkText;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final AppCompatTextView tagText;

   /**
    * tagText is typed AppCompatTextView, so passing a plain TextView in that slot fails to
    * compile. The other TextView parameters are matched only by position.
    */
   protected AbstractCustomerListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText, ImageView avatarView, TextView phoneText, View divider, TextView statusText, AppCompatTextView tagText, TextView dateText, TextView amountText, TextView areaText, TextView remarkText) {
      super(bindingComponent, root, localFieldCount);
      this.nameText = nameText;
      this.avatarView = avatarView;
      this.phoneText = phoneText;
      this.divider = divider;
      this.statusText = statusText;
      this.tagText = tagText;
      this.dateText = dateText;
      this.amountText = amountText;
      this.areaText = areaText;
      this.remarkText = remarkText;
   }

   public abstract void setCustomerData(@Nullable CustomerListDataReponse customerData);
}
