/*
 * View binding for a layout whose root is a ConstraintLayout holding a Banner, a RecyclerView and
 * a title text. bind looks up the three children by id, one after another, and builds the binding
 * only when all three are found; otherwise it throws. getRoot returns the view that was passed to
 * bind.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

public final class BannerListBinding implements ViewBinding {
   @NonNull
   public final Banner banner;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatTextView titleText;

   private BannerListBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText) {
      this.rootView = rootView;
      this.banner = banner;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
   }

   @NonNull
   public static BannerListBinding bind(@NonNull View rootView) {
      // id always holds the lookup currently being tried, so after a failure it names the view
      // that was not found. For example, if the Banner is found but the RecyclerView is not, id
      // holds the second value and the message names that resource.
      int id = 2131296417;
      Banner banner = (Banner)rootView.findViewById(2131296417);
      if (banner != null) {
         id = 2131296747;
         RecyclerView recyclerView = (RecyclerView)rootView.findViewById(2131296747);
         if (recyclerView != null) {
            id = 2131298615;
            AppCompatTextView titleText = (AppCompatTextView)rootView.findViewById(2131298615);
            if (titleText != null) {
               // The root itself must be a ConstraintLayout; any other type makes this cast throw
               // ClassCastException.
               return new BannerListBinding((ConstraintLayout)rootView, banner, recyclerView, titleText);
            }
         }
      }

      // The resource name, rather than the raw number, goes into the message, which makes the
      // failing view readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
