package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding of the house detail's tag row include; it holds only its root.
 */
public final class FlexboxItemBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   private FlexboxItemBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static FlexboxItemBinding bind(@NonNull View rootView) {
      return new FlexboxItemBinding(rootView);
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
