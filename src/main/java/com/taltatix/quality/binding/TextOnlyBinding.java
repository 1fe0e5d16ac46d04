/*
 * Holds a single text view as a final field. It is supplied once through the protected
 * constructor, after ViewDataBinding receives the component, root and observable field count.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
  public final TextView textView;
  
  protected TextOnlyBinding(Object component, View rootView, int localFieldCount, TextView textView) {
    super(component, rootView, localFieldCount);
    this.textView = textView;
  }
}
