/*
 * Abstract binding base that keeps an edit field and a hint label as final, non-null view
 * references, both supplied by the subclass when it is built.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class EditInputBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText inputText;

  @NonNull
  public final TextView hintText;

  /**
   * The local field count goes straight to the parent, which sizes its observable-field tracking
   * from it; the two views are stored only after that call.
   */
  protected EditInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText inputText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.hintText = hintText;
  }
}
