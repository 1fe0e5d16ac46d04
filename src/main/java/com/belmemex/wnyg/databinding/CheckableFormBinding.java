/*
 * Declares the eleven view references a concrete form binding provides: an edit text, two image
 * views, a checkbox, a LinearLayout and six text views. Each is public, final and set once in the
 * constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox mCbPrivacy;
  @NonNull
  public final LinearLayout mLLPrivacy;
  @NonNull
  public final TextView counterText;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final TextView mTvNext;
  @NonNull
  public final EditText editTextTextPersonName;
  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final TextView mTvTitle;
  @NonNull
  public final TextView unitText;
  @NonNull
  public final TextView mTvLoginOneKey;
  @NonNull
  public final ImageView rightIcon;
  /**
   * Subclasses must pass views in this parameter order, not the field order. leftIcon and
   * rightIcon, or any two of the trailing TextView parameters, would swap silently because their
   * types match; _localFieldCount goes straight to ViewDataBinding.
   */
  protected CheckableFormBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EditText editTextTextPersonName, ImageView leftIcon, ImageView rightIcon,
      AppCompatCheckBox mCbPrivacy, LinearLayout mLLPrivacy, TextView mTvTitle, TextView mTvNext,
      TextView mTvLoginOneKey, TextView unitText, TextView errorText, TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextTextPersonName = editTextTextPersonName;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.mCbPrivacy = mCbPrivacy;
    this.mLLPrivacy = mLLPrivacy;
    this.mTvTitle = mTvTitle;
    this.mTvNext = mTvNext;
    this.mTvLoginOneKey = mTvLoginOneKey;
    this.unitText = unitText;
    this.errorText = errorText;
    this.counterText = counterText;
  }
}
