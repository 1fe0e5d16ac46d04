package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;
import com.suke.widget.SwitchButton;

/**
 * Holds direct references to the views of the settings detail layout, so callers reach them
 * without lookups. It declares no layout variables. Every field is final and is set once in the
 * constructor.
 */
public abstract class SettingsDetailBinding extends ViewDataBinding {
  public final View bottomDivider;

  public final TextView confirmText;

  public final ConstraintLayout emailRow;

  public final TextView emailLabel;

  public final AppCompatEditText emailInput;

  public final TextView extraText;

  public final TextView footerText;

  public final ImageView arrowIcon;

  public final ImageView avatarIcon;

  public final SwitchButton enableSwitch;

  public final TextView hintText;

  public final ConstraintLayout addressRow;

  public final TextView addressLabel;

  public final AppCompatEditText addressInput;

  public final ConstraintLayout nameRow;

  public final TextView nameLabel;

  public final AppCompatEditText nameInput;

  public final AppCompatTextView statusText;

  public final AppCompatTextView summaryText;

  public final Guideline splitGuide;

  /**
   * The seven setting items are handled only as a group: the implementing class enables all of
   * them together on each full rebind.
   */
  public final SettingRelativeLayout settingItem1;

  public final SettingRelativeLayout settingItem2;

  public final SettingRelativeLayout settingItem3;

  public final SettingRelativeLayout settingItem4;

  public final SettingRelativeLayout settingItem5;

  public final SettingRelativeLayout settingItem6;

  public final SettingRelativeLayout settingItem7;

  public final TextView subtitleText;

  public final ConstraintLayout phoneRow;

  public final TextView phoneLabel;

  public final AppCompatEditText phoneInput;

  public final WorkOrderPicChooseWidget picChooser;

  public final AppCompatEditText remarkInput;

  public final ConstraintLayout remarkRow;

  public final TextView remarkLabel;

  public final CommTitleLayout titleBar;

  public final TextView titleText;

  public final View topDivider;

  public final TextView valueText;

  /**
   * Parameter order is the contract with implementations, which pass views by position.
   * Reordering, adding or removing a parameter shifts which view lands in which field unless every
   * caller changes with it. The order of the field declarations does not matter.
   */
  protected SettingsDetailBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final View bottomDivider, final ConstraintLayout addressRow,
      final ConstraintLayout emailRow, final ConstraintLayout nameRow,
      final ConstraintLayout phoneRow, final ConstraintLayout remarkRow,
      final CommTitleLayout titleBar, final AppCompatEditText emailInput,
      final AppCompatEditText nameInput, final AppCompatEditText phoneInput,
      final AppCompatEditText addressInput, final AppCompatEditText remarkInput,
      final View topDivider, final TextView addressLabel, final TextView emailLabel,
      final TextView nameLabel, final TextView phoneLabel, final TextView remarkLabel,
      final TextView confirmText, final TextView footerText, final TextView hintText,
      final TextView subtitleText, final ImageView arrowIcon, final ImageView avatarIcon,
      final SwitchButton enableSwitch, final SettingRelativeLayout settingItem1,
      final SettingRelativeLayout settingItem2, final SettingRelativeLayout settingItem3,
      final SettingRelativeLayout settingItem4, final SettingRelativeLayout settingItem5,
      final SettingRelativeLayout settingItem6, final SettingRelativeLayout settingItem7,
      final AppCompatTextView statusText, final AppCompatTextView summaryText,
      final TextView titleText, final TextView valueText, final TextView extraText,
      final WorkOrderPicChooseWidget picChooser, final Guideline splitGuide) {
    // The superclass takes the root and the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.addressRow = addressRow;
    this.emailRow = emailRow;
    this.nameRow = nameRow;
    this.phoneRow = phoneRow;
    this.remarkRow = remarkRow;
    this.titleBar = titleBar;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.remarkInput = remarkInput;
    this.topDivider = topDivider;
    this.addressLabel = addressLabel;
    this.emailLabel = emailLabel;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.remarkLabel = remarkLabel;
    this.confirmText = confirmText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.arrowIcon = arrowIcon;
    this.avatarIcon = avatarIcon;
    this.enableSwitch = enableSwitch;
    // settingItem1 to settingItem7 are filled by parameter position. The slot each one comes from
    // in the mapped bindings array is not in numeric order, so the number in a name does not match
    // its slot.
    this.settingItem1 = settingItem1;
    this.settingItem2 = settingItem2;
    this.settingItem3 = settingItem3;
    this.settingItem4 = settingItem4;
    this.settingItem5 = settingItem5;
    this.settingItem6 = settingItem6;
    this.settingItem7 = settingItem7;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.extraText = extraText;
    this.picChooser = picChooser;
    this.splitGuide = splitGuide;
  }
}
