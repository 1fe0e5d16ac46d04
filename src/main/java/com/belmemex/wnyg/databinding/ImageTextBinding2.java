/*
 * Declares an image view and a title text view that a concrete binding passes in once through the
 * constructor and exposes as public final fields.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView title;
  protected ImageTextBinding2(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }
}
