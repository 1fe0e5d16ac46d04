/*
 * Holds the list and the two footer text views of a list layout as final references;
 * ListWithFooterBindingImpl finds them, passes them in and enables both footers when it binds.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithFooterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView footerStart;

  @NonNull
  public final TextView footerEnd;

  protected ListWithFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, TextView footerStart, TextView footerEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.footerStart = footerStart;
    this.footerEnd = footerEnd;
  }
}
