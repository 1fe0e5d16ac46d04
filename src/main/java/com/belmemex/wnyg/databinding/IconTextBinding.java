/*
 * Abstract base for a row made of an icon, a container, an arrow icon, a title and a subtitle, all
 * passed in by a subclass. The constructor also looks up a message count text view from the root
 * by id, so that view does not depend on the subclass's arguments.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /** The message count badge of the message center row (MessageListAdapter). */
  public final TextView mTvMessageCount;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout container, ImageView arrowIcon, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.arrowIcon = arrowIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    // findViewById returns null when the root holds no view with this id; this field has no
    // @NonNull and is then null.
    this.mTvMessageCount = _root.findViewById(com.belmemex.wnyg.R.id.mTvMessageCount);
  }
}
