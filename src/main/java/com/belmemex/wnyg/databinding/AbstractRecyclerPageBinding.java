/*
 * Holds a list page's views: a ConstraintLayout container, a CommTitleLayout title bar, a
 * RecyclerView, title, subtitle and action texts, and a divider. The protected constructor calls
 * the ViewDataBinding constructor first and then stores each reference. There is no data variable
 * to bind.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class AbstractRecyclerPageBinding extends ViewDataBinding {
   @NonNull
   public final TextView actionText;
   @NonNull
   public final CommTitleLayout commTitle;
   @NonNull
   public final ConstraintLayout containerLayout;
   @NonNull
   public final View dividerView;
   @NonNull
   public final RecyclerView listView;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;

   /**
    * titleText, subtitleText and actionText are all TextView and are matched only by position, in
    * that order.
    */
   protected AbstractRecyclerPageBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout containerLayout, CommTitleLayout commTitle, RecyclerView listView, TextView titleText, TextView subtitleText, TextView actionText, View dividerView) {
      super(bindingComponent, root, localFieldCount);
      this.containerLayout = containerLayout;
      this.commTitle = commTitle;
      this.listView = listView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionText = actionText;
      this.dividerView = dividerView;
   }
}
