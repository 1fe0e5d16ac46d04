/*
 * Describes a progress item layout: title, icon, subtitle, value and percent views and a
 * NumberProgressBar inside a ConstraintLayout. Besides the protected constructor that stores each
 * view, it offers static inflate methods. The three-argument form fills in the default binding
 * component and delegates to the four-argument form. That form inflates a fixed layout through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.belmemex.wnyg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xupdate.widget.NumberProgressBar;

public abstract class AbstractProgressItemBinding extends ViewDataBinding {
   @NonNull
   public final RelativeLayout bottomLayout;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView percentText;
   @NonNull
   public final TextView progressLabel;
   @NonNull
   public final NumberProgressBar progressBar;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView valueText;

   protected AbstractProgressItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconView, ConstraintLayout rootLayout, RelativeLayout bottomLayout, TextView subtitleText, TextView valueText, TextView progressLabel, TextView percentText, NumberProgressBar progressBar) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.iconView = iconView;
      this.rootLayout = rootLayout;
      this.bottomLayout = bottomLayout;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.progressLabel = progressLabel;
      this.percentText = percentText;
      this.progressBar = progressBar;
   }

   /**
    * This is the non-deprecated entry point. It passes the same inflater, parent and attach flag
    * through unchanged and adds only the default component.
    */
   @NonNull
   public static AbstractProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static AbstractProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // The cast requires the binding produced for this fixed layout id to be an instance of this
      // class; any other binding type makes it throw ClassCastException.
      return (AbstractProgressItemBinding)ViewDataBinding.inflateInternal(inflater, 2131493109, parent, attachToParent, component);
   }
}
