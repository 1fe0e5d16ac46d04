/*
 * Holds the face info screen's views, the DrawerLayout first and then nine views found inside it,
 * in public final fields that the constructor sets once from what its subclass passes. The fields
 * are marked non-null, so the layout must contain each of them for that mark to hold.
 */
package com.belmemex.attendance.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the face info screen: the staff portrait and name, the face status texts and the change record entry.
 */
public abstract class DrawerHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final com.taltatix.baseui.widget.KQUserPortraitWidget portraitWidget;

  @NonNull
  public final android.widget.TextView mTvFaceStaffName;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView remarkText;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView tipText;

  @NonNull
  public final android.widget.TextView mTvFaceInSecurity;

  @NonNull
  public final android.widget.LinearLayout mLLFaceInfoChangeRecord;

  /**
   * The parameters must follow the field order; drawerLayout is the root view itself rather than a
   * view found by id.
   */
  protected DrawerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      com.taltatix.baseui.widget.KQUserPortraitWidget portraitWidget,
      android.widget.TextView mTvFaceStaffName,
      android.widget.TextView nameText,
      android.widget.TextView remarkText,
      android.widget.ImageView imageView,
      android.widget.TextView statusText,
      android.widget.TextView tipText,
      android.widget.TextView mTvFaceInSecurity,
      android.widget.LinearLayout mLLFaceInfoChangeRecord) {
    // _localFieldCount goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.portraitWidget = portraitWidget;
    this.mTvFaceStaffName = mTvFaceStaffName;
    this.nameText = nameText;
    this.remarkText = remarkText;
    this.imageView = imageView;
    this.statusText = statusText;
    this.tipText = tipText;
    this.mTvFaceInSecurity = mTvFaceInSecurity;
    this.mLLFaceInfoChangeRecord = mLLFaceInfoChangeRecord;
  }
}
