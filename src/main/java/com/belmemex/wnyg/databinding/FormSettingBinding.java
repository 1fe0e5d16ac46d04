/*
 * Keeps typed references to a settings form row's views: a check-input layout, a container, two
 * dividers, a setting row and four text views. A subclass constructor passes them in the listed
 * order, and each is stored once as a public final field.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CheckInputReasonWithCountLayout;
import com.taltatix.baseui.widget.SettingRelativeLayout;

public abstract class FormSettingBinding extends ViewDataBinding {
  public final CheckInputReasonWithCountLayout check;

  public final LinearLayout container;

  public final View divider;

  public final View divider2;

  public final SettingRelativeLayout itemSetting;

  public final TextView settingTilte;

  public final TextView settingValue;

  public final TextView tip;

  public final TextView tips;

  protected FormSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckInputReasonWithCountLayout check, LinearLayout container, View divider, View divider2,
      SettingRelativeLayout itemSetting, TextView settingTilte, TextView settingValue, TextView tip,
      TextView tips) {
    // Four of the arguments are TextViews, so a swapped order still compiles but binds the wrong
    // text.
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.container = container;
    this.divider = divider;
    this.divider2 = divider2;
    this.itemSetting = itemSetting;
    this.settingTilte = settingTilte;
    this.settingValue = settingValue;
    this.tip = tip;
    this.tips = tips;
  }
}
