/*
 * Base binding for an item that shows a work-order approval started by the user. It exposes a
 * detail group, name, time, title and content texts, a type icon, an image list, an approval
 * layout, three setting rows, six divider views and a guideline as final public fields. A subclass
 * maps the layout and passes the views to the constructor, which stores them unchanged. The bound
 * data is one WorkOrderMyStartApprovalResponse, kept in a protected field and set through the
 * abstract setter that the subclass implements.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse;

public abstract class WorkOrderMyStartApprovalBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
     * together.
     */
    @NonNull
    public final Group detailGroup;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final SettingRelativeLayout approvalLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView typeIcon;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final SettingRelativeLayout rowOne;
    @NonNull
    public final SettingRelativeLayout rowTwo;
    @NonNull
    public final SettingRelativeLayout rowThree;
    /**
     * Guideline from the layout, kept so code can reach it.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * Protected so the subclass can read it when binding views. It stays null until setResponse
     * stores a value.
     */
    protected WorkOrderMyStartApprovalResponse response;

    /**
     * Views arrive in this parameter order and are assigned to the matching fields.
     * localFieldCount goes to ViewDataBinding to size its tracking of observed local fields.
     */
    protected WorkOrderMyStartApprovalBinding(Object bindingComponent, View root, int localFieldCount,
                                              Group detailGroup,
                                              TextView nameText,
                                              View topDivider,
                                              View middleDivider,
                                              View bottomDivider,
                                              View leftDivider,
                                              View rightDivider,
                                              View footerDivider,
                                              TextView timeText,
                                              RecyclerView imageList,
                                              SettingRelativeLayout approvalLayout,
                                              TextView titleText,
                                              AppCompatImageView typeIcon,
                                              TextView contentText,
                                              SettingRelativeLayout rowOne,
                                              SettingRelativeLayout rowTwo,
                                              SettingRelativeLayout rowThree,
                                              Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.detailGroup = detailGroup;
        this.nameText = nameText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.footerDivider = footerDivider;
        this.timeText = timeText;
        this.imageList = imageList;
        this.approvalLayout = approvalLayout;
        this.titleText = titleText;
        this.typeIcon = typeIcon;
        this.contentText = contentText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.guideline = guideline;
    }

    /**
     * Takes the response the item should show, and null is allowed by the annotation. The subclass
     * decides how the value reaches the views.
     */
    public abstract void setResponse(@Nullable WorkOrderMyStartApprovalResponse response);
}
