/*
 * Holds typed handles to the eleven views of a work order apply layout. These are text fields, two
 * lines, an icon, an input widget and a picture chooser. A subclass resolves them from the
 * inflated layout and passes them in once through the protected constructor, after which the
 * fields never change.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;

public abstract class WorkOrderApplyBinding extends ViewDataBinding {
  public final WorkOrderApplyInputWidget applyInput;

  public final View bottomLine;

  public final TextView hintText;

  public final View topLine;

  public final TextView valueText;

  public final TextView nameText;

  public final ImageView iconView;

  public final ConstraintLayout rootContainer;

  public final TextView phoneText;

  public final TextView labelText;

  public final WorkOrderPicChooseWidget picChooser;

  /**
   * The parameter named root is an inner ConstraintLayout stored in rootContainer. It is separate
   * from _root, the binding's own root view, which goes only to the superclass.
   */
  protected WorkOrderApplyBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout root, final TextView hintText,
      final TextView labelText, final View topLine, final View bottomLine,
      final ImageView iconView, final TextView nameText, final TextView phoneText,
      final TextView valueText, final WorkOrderApplyInputWidget applyInput,
      final WorkOrderPicChooseWidget picChooser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = root;
    this.hintText = hintText;
    this.labelText = labelText;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
    this.iconView = iconView;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.valueText = valueText;
    this.applyInput = applyInput;
    this.picChooser = picChooser;
  }
}
