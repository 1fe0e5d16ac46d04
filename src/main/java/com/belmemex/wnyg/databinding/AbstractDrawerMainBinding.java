/*
 * Holds the views of a screen built around a DrawerLayout: a CoordinatorLayout, an app bar, a
 * collapsing toolbar, a title layout and two FrameLayout slots. It only stores the references
 * passed to the protected constructor, after ViewDataBinding is initialised. It declares no data
 * variable, so nothing here reacts to model changes.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class AbstractDrawerMainBinding extends ViewDataBinding {
   @NonNull
   public final AppBarLayout appBar;
   @NonNull
   public final CollapsingToolbarLayout collapsingToolbar;
   @NonNull
   public final CommTitleLayout commTitle;
   @NonNull
   public final CoordinatorLayout coordinatorLayout;
   @NonNull
   public final FrameLayout contentFrame;
   @NonNull
   public final DrawerLayout drawerLayout;
   @NonNull
   public final FrameLayout sideFrame;

   /**
    * Most parameters have distinct types, but contentFrame and sideFrame are both FrameLayout.
    * They are told apart only by position, content before side.
    */
   protected AbstractDrawerMainBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CommTitleLayout commTitle, CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout, FrameLayout contentFrame, FrameLayout sideFrame, CollapsingToolbarLayout collapsingToolbar) {
      super(bindingComponent, root, localFieldCount);
      this.appBar = appBar;
      this.commTitle = commTitle;
      this.coordinatorLayout = coordinatorLayout;
      this.drawerLayout = drawerLayout;
      this.contentFrame = contentFrame;
      this.sideFrame = sideFrame;
      this.collapsingToolbar = collapsingToolbar;
   }
}
