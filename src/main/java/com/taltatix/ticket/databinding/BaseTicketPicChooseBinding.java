/*
 * Declares the abstract binding for a ticket row that has the same views as the picture row plus a
 * WorkOrderPicChooseWidget, so the layout carries both an input widget and a picture chooser. The
 * protected constructor stores each view once as a final, non-null field.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;
import com.taltatix.baseui.widget.WorkOrderPicChooseWidget;

public abstract class BaseTicketPicChooseBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final WorkOrderApplyInputWidget inputWidget;

    @NonNull
    public final WorkOrderPicChooseWidget picChooseWidget;

    /**
     * The parameters follow the picture row's order, with picChooseWidget appended last. titleText
     * and contentText share a type, so swapping them would still compile but show the wrong text.
     */
    protected BaseTicketPicChooseBinding(Object bindingComponent, View view, int localFieldCount, View divider,
                                         TextView titleText, ImageView iconImage, TextView contentText,
                                         WorkOrderApplyInputWidget inputWidget,
                                         WorkOrderPicChooseWidget picChooseWidget) {
        super(bindingComponent, view, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentText = contentText;
        this.inputWidget = inputWidget;
        this.picChooseWidget = picChooseWidget;
    }
}
