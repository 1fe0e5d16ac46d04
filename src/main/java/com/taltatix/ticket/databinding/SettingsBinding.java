package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.suke.widget.SwitchButton;

/**
 * Holds the settings screen's views. It declares no bound variables, so callers fill in everything
 * the views show.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final TextView titleText;
  public final LinearLayout contentContainer;
  public final SwitchButton switchButton;
  public final TextView summaryText;
  public final SettingRelativeLayout rowOne;
  public final SettingRelativeLayout rowTwo;
  public final SettingRelativeLayout rowThree;
  public final SettingRelativeLayout rowFour;
  public final SettingRelativeLayout rowFive;
  public final Guideline guideline;

  /**
   * Arguments are assigned by position. The five SettingRelativeLayout rows share one type, so
   * swapping two compiles and silently exchanges the rows.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, LinearLayout contentContainer,
      SwitchButton switchButton, TextView summaryText, SettingRelativeLayout rowOne,
      SettingRelativeLayout rowTwo, SettingRelativeLayout rowThree, SettingRelativeLayout rowFour,
      SettingRelativeLayout rowFive, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.switchButton = switchButton;
    this.summaryText = summaryText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.guideline = guideline;
  }
}
