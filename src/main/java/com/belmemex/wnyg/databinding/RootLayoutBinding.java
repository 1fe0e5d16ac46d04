/*
 * Wraps a layout whose root is a LinearLayout and keeps no child views: bind checks the given view
 * for null, casts it and stores it, and getRoot returns that same view.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class RootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private RootLayoutBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull RootLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a LinearLayout fails here with a ClassCastException; a null root has
    // already failed the check above with a NullPointerException naming rootView.
    return new RootLayoutBinding((LinearLayout) rootView);
  }
}
