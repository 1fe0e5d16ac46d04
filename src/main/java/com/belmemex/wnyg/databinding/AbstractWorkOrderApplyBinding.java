/*
 * Keeps references to a work-order apply layout: a photo ImageView, two label TextViews and a
 * WorkOrderApplyInputWidget. The constructor stores them after initialising ViewDataBinding. There
 * is no bound variable, so the class carries no data of its own.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;

public abstract class AbstractWorkOrderApplyBinding extends ViewDataBinding {
   @NonNull
   public final WorkOrderApplyInputWidget inputWidget;
   @NonNull
   public final TextView labelOne;
   @NonNull
   public final TextView labelTwo;
   @NonNull
   public final ImageView photoView;

   /**
    * labelOne and labelTwo share the TextView type, so only their position tells them apart.
    */
   protected AbstractWorkOrderApplyBinding(Object bindingComponent, View root, int localFieldCount, ImageView photoView, TextView labelOne, TextView labelTwo, WorkOrderApplyInputWidget inputWidget) {
      super(bindingComponent, root, localFieldCount);
      this.photoView = photoView;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.inputWidget = inputWidget;
   }
}
