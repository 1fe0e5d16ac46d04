/*
 * Holds a CommTitleLayout, a RecyclerView, three SettingRelativeLayouts and two TextViews of one
 * layout. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each view in the field of the same name.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.SettingRelativeLayout;

public abstract class TitleSettingsBinding extends ViewDataBinding {
  public final CommTitleLayout titleLayout;

  public final RecyclerView recyclerView;

  public final SettingRelativeLayout settingFirst;

  public final SettingRelativeLayout settingSecond;

  public final SettingRelativeLayout settingThird;

  public final TextView mTvAdd;

  public final TextView secondaryText;

  /**
   * The three SettingRelativeLayout parameters share a type, so only the order of
   * TitleSettingsBindingImpl's arguments decides which view each setting field holds.
   */
  protected TitleSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommTitleLayout titleLayout, RecyclerView recyclerView, SettingRelativeLayout settingFirst,
      SettingRelativeLayout settingSecond, SettingRelativeLayout settingThird,
      TextView mTvAdd, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.settingFirst = settingFirst;
    this.settingSecond = settingSecond;
    this.settingThird = settingThird;
    this.mTvAdd = mTvAdd;
    this.secondaryText = secondaryText;
  }
}
