/*
 * Holds final references to the eleven views of one layout, namely seven
 * CommLeftAndRightTextLayout rows, two divider Views and two TextViews, plus a
 * QualityCorrectAuditListBean variable. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores each view in the field of the same name.
 * Subclasses supply the views and implement setBean.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.taltatix.quality.entity.response.QualityCorrectAuditListBean;

public abstract class CorrectAuditDetailBinding extends ViewDataBinding {
  public final CommLeftAndRightTextLayout itemOne;

  public final CommLeftAndRightTextLayout itemTwo;

  public final CommLeftAndRightTextLayout itemThree;

  public final CommLeftAndRightTextLayout itemFour;

  public final CommLeftAndRightTextLayout itemFive;

  public final CommLeftAndRightTextLayout itemSix;

  public final CommLeftAndRightTextLayout itemSeven;

  public final View dividerOne;

  public final View dividerTwo;

  public final TextView mTvTaskCode;

  public final TextView mTvStatus;

  /**
   * Starts null and is assigned by the subclass's setBean.
   */
  protected QualityCorrectAuditListBean bean;

  /**
   * Storage is positional, so the order in which the caller passes its arguments alone decides
   * which layout view each field refers to; CorrectAuditDetailBindingImpl passes 0 as the local
   * field count.
   */
  protected CorrectAuditDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommLeftAndRightTextLayout itemOne, CommLeftAndRightTextLayout itemTwo,
      CommLeftAndRightTextLayout itemThree, CommLeftAndRightTextLayout itemFour,
      CommLeftAndRightTextLayout itemFive, CommLeftAndRightTextLayout itemSix,
      CommLeftAndRightTextLayout itemSeven, View dividerOne, View dividerTwo, TextView mTvTaskCode,
      TextView mTvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.mTvTaskCode = mTvTaskCode;
    this.mTvStatus = mTvStatus;
  }

  /**
   * CorrectAuditDetailBindingImpl only stores the bean; it does not rebind.
   */
  public abstract void setBean(QualityCorrectAuditListBean bean);
}
