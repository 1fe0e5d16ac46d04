/*
 * Abstract data-binding class for a check-plan layout that holds an icon, four left-and-right text
 * rows and a footer text. The bound CheckPlanResponse is kept in the bindable field mCheckPlan.
 * The concrete class behind setCheckPlan is expected to store the value and schedule a rebind.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.belmemex.wnyg.entity.response.CheckPlanResponse;

public abstract class CheckPlanBinding3 extends ViewDataBinding {
    protected com.belmemex.wnyg.entity.response.CheckPlanResponse checkPlan;
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CommLeftAndRightTextLayout item1;

  @NonNull
  public final CommLeftAndRightTextLayout item2;

  @NonNull
  public final CommLeftAndRightTextLayout item3;

  @NonNull
  public final CommLeftAndRightTextLayout item4;

  @NonNull
  public final TextView footerText;

  /**
   * Bindable slot for the check plan. The value set through setCheckPlan is what the layout
   * expressions read when the views are bound.
   */
  @Bindable
  protected CheckPlanResponse mCheckPlan;

  /**
   * The caller resolves every view from the inflated layout and passes it in. The local field
   * count tells the base class how many observable fields it must track.
   */
  protected CheckPlanBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CommLeftAndRightTextLayout item1, CommLeftAndRightTextLayout item2,
      CommLeftAndRightTextLayout item3, CommLeftAndRightTextLayout item4, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.footerText = footerText;
  }

  /**
   * Abstract, so each layout variant supplies its own storing and rebinding logic. Null is allowed
   * and clears the bound plan.
   */
  public abstract void setCheckPlan(@Nullable CheckPlanResponse checkPlan);
}
