/*
 * Abstract base holding eight view references for a work-order apply detail layout, set once by
 * the subclass constructor and exposed as final public fields. It declares no binding variables.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WorkOrderApplyDetailBinding extends ViewDataBinding {

    // views
    public final View divider;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView valueText;
    public final com.taltatix.baseui.widget.WorkOrderApplyInputWidget inputWidget;
    public final com.taltatix.baseui.widget.WorkOrderPicChooseWidget picChooseWidget;
    public final com.taltatix.baseui.widget.SettingRelativeLayout settingLayout;
    public final com.taltatix.baseui.widget.SettingRelativeLayout detailSettingLayout;

    /**
     * localFieldCount is forwarded to ViewDataBinding unchanged; the remaining arguments are
     * stored positionally, so a subclass must pass views in exactly this parameter order.
     */
    protected WorkOrderApplyDetailBinding(Object bindingComponent, View root, int localFieldCount
        , View divider, TextView titleText, ImageView iconImage, TextView valueText
        , com.taltatix.baseui.widget.WorkOrderApplyInputWidget inputWidget, com.taltatix.baseui.widget.WorkOrderPicChooseWidget picChooseWidget, com.taltatix.baseui.widget.SettingRelativeLayout settingLayout
        , com.taltatix.baseui.widget.SettingRelativeLayout detailSettingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.inputWidget = inputWidget;
        this.picChooseWidget = picChooseWidget;
        this.settingLayout = settingLayout;
        this.detailSettingLayout = detailSettingLayout;
    }

}
