/*
 * Holds an icon view and three text views as final fields. A subclass sets them once through the
 * protected constructor, after ViewDataBinding has been given the component, root and observable
 * field count.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;
  
  public final TextView primaryText;
  
  public final TextView secondaryText;

  public final TextView mTvNextLevel;
  
  protected IconTextBinding(Object component, View rootView, int localFieldCount, AppCompatImageView iconView, TextView primaryText, TextView secondaryText, TextView mTvNextLevel) {
    super(component, rootView, localFieldCount);
    this.iconView = iconView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.mTvNextLevel = mTvNextLevel;
  }
}
