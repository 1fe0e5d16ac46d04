/*
 * Abstract data-binding holder for a settings layout made of five SettingRelativeLayout rows. The
 * constructor only stores the resolved row views for callers to configure.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.SettingRelativeLayout;

public abstract class SettingsBinding5 extends ViewDataBinding {
  @NonNull
  public final SettingRelativeLayout item1;

  @NonNull
  public final SettingRelativeLayout item2;

  @NonNull
  public final SettingRelativeLayout item3;

  @NonNull
  public final SettingRelativeLayout item4;

  @NonNull
  public final SettingRelativeLayout item5;

  /**
   * Stores the five rows as given. The local field count is passed to the base class for sizing
   * its observer slots.
   */
  protected SettingsBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      SettingRelativeLayout item1, SettingRelativeLayout item2, SettingRelativeLayout item3,
      SettingRelativeLayout item4, SettingRelativeLayout item5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
  }
}
