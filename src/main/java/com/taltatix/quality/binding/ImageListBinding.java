package com.taltatix.quality.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Icon, list and empty text are final and assigned only in the constructor, in parameter order.
 */
public abstract class ImageListBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RecyclerView listView;

  public final TextView emptyText;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView listView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.listView = listView;
    this.emptyText = emptyText;
  }
}
