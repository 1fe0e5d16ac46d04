/*
 * Abstract base that stores twelve view references for a work-order apply layout; a concrete
 * subclass locates the views and passes them in through the constructor, after which they are
 * exposed as final public fields. It declares no binding variables, so it has no setters and
 * nothing to observe.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class WorkOrderApplyBinding3 extends ViewDataBinding {

    // views
    public final AppCompatEditText editText;
    public final TagFlowLayout tagLayout;
    public final TextView titleText;
    public final View topDivider;
    public final View bottomDivider;
    public final TextView valueText;
    public final ImageView iconImage;
    public final TextView hintText;
    public final TextView unitText;
    public final com.taltatix.baseui.widget.WorkOrderApplyInputWidget inputWidget;
    public final com.taltatix.baseui.widget.WorkOrderPicChooseWidget picChooseWidget;
    public final com.taltatix.baseui.widget.SettingRelativeLayout settingLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * subclass may track; each view argument is stored as-is in the field of the same name, so a
     * subclass must pass views in this parameter order.
     */
    protected WorkOrderApplyBinding3(Object bindingComponent, View root, int localFieldCount
        , AppCompatEditText editText, TagFlowLayout tagLayout, TextView titleText, View topDivider, View bottomDivider
        , TextView valueText, ImageView iconImage, TextView hintText, TextView unitText
        , com.taltatix.baseui.widget.WorkOrderApplyInputWidget inputWidget, com.taltatix.baseui.widget.WorkOrderPicChooseWidget picChooseWidget
        , com.taltatix.baseui.widget.SettingRelativeLayout settingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.unitText = unitText;
        this.inputWidget = inputWidget;
        this.picChooseWidget = picChooseWidget;
        this.settingLayout = settingLayout;
    }

}
