/*
 * Holds thirty-six views of a scrollable detail layout as public final fields set once through the
 * constructor, along with a slot for a task-detail response. The views include labels, three
 * left-and-right rows, two lists, a reason input and a title bar. The response is set through the
 * abstract setTaskDetail, so what is shown, and when, is decided by the subclass that implements
 * it.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CheckInputReasonWithCountLayout;
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.entity.response.RectificationTaskDetailResponse;

public abstract class RectificationTaskDetailBinding4 extends ViewDataBinding {
    /**
     * One of two protected fields of the same response type. This class neither reads nor assigns
     * either one, so a subclass decides which one its setter fills.
     */
    protected com.belmemex.wnyg.entity.response.RectificationTaskDetailResponse taskDetail;

    protected RectificationTaskDetailResponse mTaskDetail;

    public final CheckInputReasonWithCountLayout checkInputReason;
    public final ConstraintLayout clBasicInfo;
    public final ConstraintLayout clImages;
    public final ConstraintLayout clRemark;
    public final ConstraintLayout clTimeline;
    public final View divider;
    public final LinearLayout itemRows;
    public final CommLeftAndRightTextLayout itemRow1;
    public final CommLeftAndRightTextLayout itemRow2;
    public final CommLeftAndRightTextLayout itemRow3;
    public final RecyclerView rvImages;
    public final RecyclerView rvRecords;
    public final NestedScrollView scrollContent;
    public final CommTitleLayout titleBar;
    public final TextView tvCode;
    public final TextView tvCreateTime;
    public final TextView tvDeadline;
    public final TextView tvDesc;
    public final TextView tvExtra;
    public final TextView tvFinishTime;
    public final TextView tvFoot1;
    public final TextView tvFoot2;
    public final TextView tvFoot3;
    public final TextView tvLevel;
    public final TextView tvLocation;
    public final TextView tvNote;
    public final TextView tvOwner;
    public final TextView tvReason;
    /**
     * tvReviewer, tvSubmitTitle, the three action views, tvStatus and tvTitle are
     * AppCompatTextViews. A plain TextView cannot be passed for them, although an
     * AppCompatTextView can be passed to any TextView parameter.
     */
    public final AppCompatTextView tvReviewer;
    public final TextView tvSubmitTime;
    public final AppCompatTextView tvSubmitTitle;
    public final AppCompatTextView tvAction1;
    public final AppCompatTextView tvAction2;
    public final AppCompatTextView tvAction3;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvTitle;

    /**
     * Parameter order differs widely from field order. titleBar follows clTimeline, tvFoot3 sits
     * between tvAction1 and tvAction2, and tvOwner, tvReason and tvSubmitTime come last.
     * Subclasses must pass views in this order. The fifteen TextView parameters accept each
     * other's views, so a misplaced label compiles and binds the wrong view.
     */
    protected RectificationTaskDetailBinding4(Object bindingComponent, View root, int localFieldCount,
        CheckInputReasonWithCountLayout checkInputReason, ConstraintLayout clBasicInfo,
        ConstraintLayout clImages, ConstraintLayout clRemark, ConstraintLayout clTimeline,
        CommTitleLayout titleBar, AppCompatTextView tvReviewer, TextView tvCode, TextView tvCreateTime,
        AppCompatTextView tvSubmitTitle, View divider, TextView tvDeadline, TextView tvDesc,
        TextView tvExtra, TextView tvFinishTime, TextView tvFoot1, TextView tvFoot2,
        LinearLayout itemRows, CommLeftAndRightTextLayout itemRow1,
        CommLeftAndRightTextLayout itemRow2, CommLeftAndRightTextLayout itemRow3,
        RecyclerView rvImages, RecyclerView rvRecords, NestedScrollView scrollContent,
        AppCompatTextView tvAction1, TextView tvFoot3, AppCompatTextView tvAction2, TextView tvLevel,
        TextView tvLocation, TextView tvNote, AppCompatTextView tvAction3, AppCompatTextView tvStatus,
        AppCompatTextView tvTitle, TextView tvOwner, TextView tvReason, TextView tvSubmitTime) {
        // ViewDataBinding receives localFieldCount and sizes its observed-field table from it. The
        // assignments below only store references.
        super(bindingComponent, root, localFieldCount);
        this.checkInputReason = checkInputReason;
        this.clBasicInfo = clBasicInfo;
        this.clImages = clImages;
        this.clRemark = clRemark;
        this.clTimeline = clTimeline;
        this.divider = divider;
        this.itemRows = itemRows;
        this.itemRow1 = itemRow1;
        this.itemRow2 = itemRow2;
        this.itemRow3 = itemRow3;
        this.rvImages = rvImages;
        this.rvRecords = rvRecords;
        this.scrollContent = scrollContent;
        this.titleBar = titleBar;
        this.tvCode = tvCode;
        this.tvCreateTime = tvCreateTime;
        this.tvDeadline = tvDeadline;
        this.tvDesc = tvDesc;
        this.tvExtra = tvExtra;
        this.tvFinishTime = tvFinishTime;
        this.tvFoot1 = tvFoot1;
        this.tvFoot2 = tvFoot2;
        this.tvFoot3 = tvFoot3;
        this.tvLevel = tvLevel;
        this.tvLocation = tvLocation;
        this.tvNote = tvNote;
        this.tvOwner = tvOwner;
        this.tvReason = tvReason;
        this.tvReviewer = tvReviewer;
        this.tvSubmitTime = tvSubmitTime;
        this.tvSubmitTitle = tvSubmitTitle;
        this.tvAction1 = tvAction1;
        this.tvAction2 = tvAction2;
        this.tvAction3 = tvAction3;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    /**
     * The public entry point for the response. This class keeps no dirty flags, so any rebind the
     * call causes comes from the subclass's implementation.
     */
    public abstract void setTaskDetail(RectificationTaskDetailResponse taskDetail);

}
