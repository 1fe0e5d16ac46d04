/*
 * Holds final references to the views of a screen with a title bar, a DrawerLayout, two
 * FrameLayouts, an ImageView, a LinearLayout and an AppCompatEditText, all assigned once by the
 * constructor in parameter order.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class ProfileBinding extends ViewDataBinding {

  public final CommTitleLayout commTitle;

  public final DrawerLayout drawerLayout;

  public final FrameLayout avatarFrame;

  public final FrameLayout badgeFrame;

  public final ImageView mIvApplyRecord;

  public final LinearLayout infoLayout;

  public final AppCompatEditText searchEdit;

  /**
   * Only stores its arguments; which view lands in which field depends entirely on the order in
   * which the caller passes them.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommTitleLayout commTitle, DrawerLayout drawerLayout, FrameLayout avatarFrame,
      FrameLayout badgeFrame, ImageView mIvApplyRecord, LinearLayout infoLayout,
      AppCompatEditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitle = commTitle;
    this.drawerLayout = drawerLayout;
    this.avatarFrame = avatarFrame;
    this.badgeFrame = badgeFrame;
    this.mIvApplyRecord = mIvApplyRecord;
    this.infoLayout = infoLayout;
    this.searchEdit = searchEdit;
  }
}
