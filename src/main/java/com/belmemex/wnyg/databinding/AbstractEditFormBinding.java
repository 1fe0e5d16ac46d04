/*
 * Holds an editing form's four EditText inputs, an icon, a hint text and a ToolbarBinding, each
 * stored once by the protected constructor after ViewDataBinding is set up.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.binding.ToolbarBinding;

public abstract class AbstractEditFormBinding extends ViewDataBinding {
   @NonNull
   public final ToolbarBinding actionWidget;
   @NonNull
   public final EditText addressInput;
   @NonNull
   public final TextView hintText;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final EditText idInput;
   @NonNull
   public final EditText nameInput;
   @NonNull
   public final EditText phoneInput;

   /**
    * The four EditText parameters share one type, so the name, phone, id and address inputs must
    * be passed in exactly that order.
    */
   protected AbstractEditFormBinding(Object bindingComponent, View root, int localFieldCount, EditText nameInput, EditText phoneInput, EditText idInput, EditText addressInput, ImageView iconView, TextView hintText, ToolbarBinding actionWidget) {
      super(bindingComponent, root, localFieldCount);
      this.nameInput = nameInput;
      this.phoneInput = phoneInput;
      this.idInput = idInput;
      this.addressInput = addressInput;
      this.iconView = iconView;
      this.hintText = hintText;
      this.actionWidget = actionWidget;
   }
}
