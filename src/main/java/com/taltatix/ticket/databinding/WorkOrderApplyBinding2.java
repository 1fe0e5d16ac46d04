/*
 * Holds final references to the views of a work order application form: a separator, a title, an
 * icon, a value text, an input widget, a picture chooser and four setting rows. The protected
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding,
 * then stores each view in the field of the same name.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;

public abstract class WorkOrderApplyBinding2 extends ViewDataBinding {
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final WorkOrderApplyInputWidget inputWidget;

  @NonNull
  public final WorkOrderPicChooseWidget picChooseWidget;

  @NonNull
  public final SettingRelativeLayout firstSettingItem;

  @NonNull
  public final SettingRelativeLayout secondSettingItem;

  @NonNull
  public final SettingRelativeLayout thirdSettingItem;

  @NonNull
  public final SettingRelativeLayout fourthSettingItem;

  /**
   * The four SettingRelativeLayout parameters share a type, so their order alone decides which row
   * lands in which field; a subclass passing them out of order would still compile.
   */
  protected WorkOrderApplyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View separatorView, TextView titleText, ImageView iconImage, TextView valueText,
      WorkOrderApplyInputWidget inputWidget, WorkOrderPicChooseWidget picChooseWidget,
      SettingRelativeLayout firstSettingItem, SettingRelativeLayout secondSettingItem,
      SettingRelativeLayout thirdSettingItem, SettingRelativeLayout fourthSettingItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.inputWidget = inputWidget;
    this.picChooseWidget = picChooseWidget;
    this.firstSettingItem = firstSettingItem;
    this.secondSettingItem = secondSettingItem;
    this.thirdSettingItem = thirdSettingItem;
    this.fourthSettingItem = fourthSettingItem;
  }
}
