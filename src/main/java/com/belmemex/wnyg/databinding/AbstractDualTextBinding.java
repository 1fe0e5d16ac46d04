/*
 * Binds a layout with exactly two text views, storing the references given to the protected
 * constructor after calling the ViewDataBinding constructor; there is no data variable.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDualTextBinding extends ViewDataBinding {
   @NonNull
   public final TextView firstText;
   @NonNull
   public final TextView secondText;

   protected AbstractDualTextBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
      super(bindingComponent, root, localFieldCount);
      this.firstText = firstText;
      this.secondText = secondText;
   }
}
