/*
 * Abstract data-binding base for a profile screen; it binds no variables and has no binding logic,
 * only final view references for a concrete subclass to fill. The constructor hands the component,
 * root and local field count to ViewDataBinding and then stores its view arguments in parameter
 * order.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.SettingRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Seventeen views of a profile and settings screen. Most rows are RelativeLayouts, while the
 * avatarImage is a CircleImageView and the forget-password row is a SettingRelativeLayout.
 */
public abstract class ProfileSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final AppCompatTextView avatarTitle;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final RelativeLayout layoutAddress;

  /**
   * layoutArrow, layoutArrow1 and layoutArrow2 differ only by suffix; which view each one holds
   * comes solely from its constructor position.
   */
  @NonNull
  public final ImageView layoutArrow;

  @NonNull
  public final ImageView layoutArrow1;

  @NonNull
  public final ImageView layoutArrow2;

  @NonNull
  public final SettingRelativeLayout layoutForgetPassword;

  @NonNull
  public final TextView layoutPhoneNumber1;

  @NonNull
  public final RelativeLayout nicknameLayout;

  @NonNull
  public final RelativeLayout settingAbout;

  @NonNull
  public final RelativeLayout settingCache;

  @NonNull
  public final RelativeLayout settingFeedback;

  @NonNull
  public final RelativeLayout settingHelp;

  @NonNull
  public final RelativeLayout settingLanguage;

  @NonNull
  public final TextView version;

  /**
   * Eight arguments are RelativeLayouts and three are ImageViews, so swapping two of the same type
   * compiles yet points a field at the wrong row; the subclass's casts must follow this exact
   * order. The NonNull marks are not checked, and a null argument is stored as is.
   */
  protected ProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, RelativeLayout avatarLayout, AppCompatTextView avatarTitle,
      RelativeLayout emailLayout, RelativeLayout layoutAddress, ImageView layoutArrow,
      ImageView layoutArrow1, ImageView layoutArrow2, SettingRelativeLayout layoutForgetPassword,
      TextView layoutPhoneNumber1, RelativeLayout nicknameLayout, RelativeLayout settingAbout,
      RelativeLayout settingCache, RelativeLayout settingFeedback, RelativeLayout settingHelp,
      RelativeLayout settingLanguage, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.avatarTitle = avatarTitle;
    this.emailLayout = emailLayout;
    this.layoutAddress = layoutAddress;
    this.layoutArrow = layoutArrow;
    this.layoutArrow1 = layoutArrow1;
    this.layoutArrow2 = layoutArrow2;
    this.layoutForgetPassword = layoutForgetPassword;
    this.layoutPhoneNumber1 = layoutPhoneNumber1;
    this.nicknameLayout = nicknameLayout;
    this.settingAbout = settingAbout;
    this.settingCache = settingCache;
    this.settingFeedback = settingFeedback;
    this.settingHelp = settingHelp;
    this.settingLanguage = settingLanguage;
    this.version = version;
  }
}
