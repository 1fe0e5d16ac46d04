/*
 * Holds final references to the views of a work order picture section: a separator, a title, an
 * icon, a value text, an input widget, a picture chooser and one setting row. The protected
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * stores each view in the field of the same name.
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

public abstract class WorkOrderPicBinding extends ViewDataBinding {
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
  public final SettingRelativeLayout settingItem;

  /**
   * Subclasses must pass the two TextViews in title, then value order, since both share a type.
   */
  protected WorkOrderPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separatorView, TextView titleText, ImageView iconImage, TextView valueText,
      WorkOrderApplyInputWidget inputWidget, WorkOrderPicChooseWidget picChooseWidget,
      SettingRelativeLayout settingItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.inputWidget = inputWidget;
    this.picChooseWidget = picChooseWidget;
    this.settingItem = settingItem;
  }
}
