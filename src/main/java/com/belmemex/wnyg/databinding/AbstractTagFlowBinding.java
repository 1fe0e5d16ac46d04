/*
 * Binds a layout made of a TagFlowLayout and a title TextView. The protected constructor hands the
 * binding component, root and field count to ViewDataBinding and then stores both views.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class AbstractTagFlowBinding extends ViewDataBinding {
   @NonNull
   public final TagFlowLayout tagLayout;
   @NonNull
   public final TextView titleText;

   protected AbstractTagFlowBinding(Object bindingComponent, View root, int localFieldCount, TagFlowLayout tagLayout, TextView titleText) {
      super(bindingComponent, root, localFieldCount);
      this.tagLayout = tagLayout;
      this.titleText = titleText;
   }
}
