/*
 * Declares typed references to a layout with an editable text field, a divider, a title, an add
 * icon, a picture list, two text views and a setting row. A subclass supplies the views to the
 * constructor, which stores each in the field of the same name.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.SettingRelativeLayout;

public abstract class WorkOrderPicChooseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final SettingRelativeLayout settingRow;

  /**
   * Stores the arguments in the order given, with no checks, so a subclass must pass them to match
   * this parameter list.
   */
  protected WorkOrderPicChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputEdit, View divider, TextView titleText, ImageView addIcon,
      RecyclerView picList, TextView textView1, TextView textView2,
      SettingRelativeLayout settingRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.divider = divider;
    this.titleText = titleText;
    this.addIcon = addIcon;
    this.picList = picList;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.settingRow = settingRow;
  }
}
