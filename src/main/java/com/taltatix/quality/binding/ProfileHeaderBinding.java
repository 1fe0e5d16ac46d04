package com.taltatix.quality.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the profile header layout. All fields are final and assigned only in the
 * constructor.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final View separator;

  /**
   * Argument order must match the field order. Seven parameters share the TextView type, so the
   * compiler does not catch a swap.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView badgeImage, LinearLayout infoSection, TextView nameText,
      TextView phoneText, TextView emailText, TextView addressText, TextView companyText,
      TextView roleText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.infoSection = infoSection;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.companyText = companyText;
    this.roleText = roleText;
    this.separator = separator;
  }
}
