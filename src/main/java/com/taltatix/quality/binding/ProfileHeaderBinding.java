/*
 * Keeps the ten views of a profile header as final, non-null references set once by the
 * constructor: two images, a status LinearLayout, six texts and a separator.
 * ProfileHeaderBindingImpl locates them and binds no values into them.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView mIvAuditRejectReason;

  @NonNull
  public final LinearLayout mLLStatus;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView mTvApplyCancel;

  @NonNull
  public final TextView mTvApplyForbidden;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final View separator;

  /**
   * Six TextView parameters in a row mean a swapped argument still compiles, so
   * ProfileHeaderBindingImpl must keep this order.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView mIvAuditRejectReason, LinearLayout mLLStatus, TextView nameText,
      TextView mTvApplyCancel, TextView mTvApplyForbidden, TextView addressText, TextView companyText,
      TextView roleText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.mIvAuditRejectReason = mIvAuditRejectReason;
    this.mLLStatus = mLLStatus;
    this.nameText = nameText;
    this.mTvApplyCancel = mTvApplyCancel;
    this.mTvApplyForbidden = mTvApplyForbidden;
    this.addressText = addressText;
    this.companyText = companyText;
    this.roleText = roleText;
    this.separator = separator;
  }
}
