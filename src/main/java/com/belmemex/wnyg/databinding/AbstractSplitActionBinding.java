/*
 * Holds two binding objects: leftButton, typed AbstractRefreshListBinding, and rightButton, typed
 * ToolbarBinding. The protected constructor stores both after ViewDataBinding is initialised, and
 * no data variable is declared.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.binding.AbstractRefreshListBinding;
import com.pelmeza.baseui.binding.ToolbarBinding;

public abstract class AbstractSplitActionBinding extends ViewDataBinding {
   @NonNull
   public final AbstractRefreshListBinding leftButton;
   @NonNull
   public final ToolbarBinding rightButton;

   protected AbstractSplitActionBinding(Object bindingComponent, View root, int localFieldCount, AbstractRefreshListBinding leftButton, ToolbarBinding rightButton) {
      super(bindingComponent, root, localFieldCount);
      this.leftButton = leftButton;
      this.rightButton = rightButton;
   }
}
