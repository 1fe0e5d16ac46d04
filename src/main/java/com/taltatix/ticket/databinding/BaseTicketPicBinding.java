/*
 * Declares the abstract binding for a ticket row with a divider, a title, an icon, a content text
 * and a WorkOrderApplyInputWidget. Each is held as a final, non-null field that the protected
 * constructor sets once.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;

public abstract class BaseTicketPicBinding extends ViewDataBinding {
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

    /**
     * titleText and contentText are both TextViews, so only their position tells them apart. The
     * title comes right after the divider, and the content comes after the icon.
     */
    protected BaseTicketPicBinding(Object bindingComponent, View view, int localFieldCount, View divider,
                                   TextView titleText, ImageView iconImage, TextView contentText,
                                   WorkOrderApplyInputWidget inputWidget) {
        super(bindingComponent, view, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentText = contentText;
        this.inputWidget = inputWidget;
    }
}
