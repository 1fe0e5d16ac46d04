/*
 * Holds an ImageView, a RecyclerView and a TextView of one layout. The constructor forwards its
 * first three arguments to ViewDataBinding and stores each view positionally in the same-named
 * field.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RecyclerView mRvPoint;

  public final TextView emptyText;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView mRvPoint, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.mRvPoint = mRvPoint;
    this.emptyText = emptyText;
  }
}
