/*
 * Declares the abstract binding for a ticket setting row with a title, an icon, a content text, an
 * input widget and a SettingRelativeLayout, each kept as a final, non-null field. Unlike the
 * picture rows it has no divider, and the setting layout is the last constructor argument.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;

public abstract class BaseTicketSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final WorkOrderApplyInputWidget inputWidget;

    @NonNull
    public final SettingRelativeLayout settingLayout;

    /**
     * Subclasses look the views up and must pass them in this order. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected BaseTicketSettingBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, ImageView iconImage, TextView contentText,
                                       WorkOrderApplyInputWidget inputWidget, SettingRelativeLayout settingLayout) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentText = contentText;
        this.inputWidget = inputWidget;
        this.settingLayout = settingLayout;
    }
}
