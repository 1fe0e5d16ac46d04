/*
 * Holds the CommTitleLayout, the RecyclerView and the emptyText view of a titled list layout as
 * final, non-null references. They are handed in once through the constructor, together with the
 * binding component, root and observed field count, which go to ViewDataBinding.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class TitleListBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleLayout titleLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments follow field order; a subclass must pass the title layout, the list and the text
   * view in that sequence.
   */
  protected TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommTitleLayout titleLayout, RecyclerView recyclerList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
  }
}
