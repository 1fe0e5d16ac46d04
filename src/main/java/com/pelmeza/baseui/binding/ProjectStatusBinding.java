/*
 * Abstract binding base for a layout that embeds a three-text included binding beside an icon and
 * a label; all three references are final and non-null.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ProjectStatusBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.pelmeza.baseui.binding.AbstractThreeTextBinding statusInclude;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final TextView labelText;

  /**
   * The included binding is stored like a view, so callers reach its own fields through
   * statusInclude.
   */
  protected ProjectStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pelmeza.baseui.binding.AbstractThreeTextBinding statusInclude,
      androidx.appcompat.widget.AppCompatImageView iconView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusInclude = statusInclude;
    this.iconView = iconView;
    this.labelText = labelText;
  }
}
