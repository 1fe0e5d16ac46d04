/*
 * Base binding that exposes eight views of a work-order application form as final public fields.
 * Screen code can reach the title, hint, icon, divider, input widget, picture chooser and both
 * setting rows without looking them up. A concrete subclass maps the inflated layout and passes
 * each view to the constructor. The base only stores them and forwards the first three arguments
 * to ViewDataBinding.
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

public abstract class BaseWorkOrderApplyBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final WorkOrderApplyInputWidget applyInput;
    @NonNull
    public final WorkOrderPicChooseWidget picChoose;
    @NonNull
    public final SettingRelativeLayout settingItemOne;
    @NonNull
    public final SettingRelativeLayout settingItemTwo;

    /**
     * localFieldCount tells ViewDataBinding how many observable local fields to track, and the
     * subclass shown passes 0. Each view argument is stored exactly as passed, and the order of
     * the parameters sets which array slot a subclass must hand in for each role.
     */
    protected BaseWorkOrderApplyBinding(Object bindingComponent, View root, int localFieldCount,
                                        View dividerView,
                                        TextView titleText,
                                        ImageView iconImage,
                                        TextView hintText,
                                        WorkOrderApplyInputWidget applyInput,
                                        WorkOrderPicChooseWidget picChoose,
                                        SettingRelativeLayout settingItemOne,
                                        SettingRelativeLayout settingItemTwo) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.applyInput = applyInput;
        this.picChoose = picChoose;
        this.settingItemOne = settingItemOne;
        this.settingItemTwo = settingItemTwo;
    }
}
