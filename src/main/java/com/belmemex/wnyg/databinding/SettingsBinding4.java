/*
 * Abstract binding base holding four SettingRelativeLayout rows, itemOne to itemFour, which a
 * subclass passes in that order to the protected constructor. The constructor stores them after
 * ViewDataBinding's setup; the class adds no variables or binding logic.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.SettingRelativeLayout;

@SuppressWarnings("unchecked")
public abstract class SettingsBinding4 extends ViewDataBinding {
  @NonNull
  public final SettingRelativeLayout itemOne;
  @NonNull
  public final SettingRelativeLayout itemTwo;
  @NonNull
  public final SettingRelativeLayout itemThree;
  @NonNull
  public final SettingRelativeLayout itemFour;

  protected SettingsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      SettingRelativeLayout itemOne, SettingRelativeLayout itemTwo,
      SettingRelativeLayout itemThree, SettingRelativeLayout itemFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
  }
}
