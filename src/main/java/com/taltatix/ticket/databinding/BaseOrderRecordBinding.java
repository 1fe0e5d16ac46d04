/*
 * Declares the abstract binding for an order-record layout. It holds final, non-null references to
 * that layout's views, plus an OrderRecordVo slot that subclasses fill through setOrderRecord. A
 * concrete subclass looks the views up and passes them to the protected constructor, which hands
 * the binding component, root view and observed-field count to ViewDataBinding and then stores
 * each view once. Callers read the public view fields and push a record in through setOrderRecord.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.ReportRatingLayout;
import com.taltatix.ticket.entity.response.OrderRecordVo;

public abstract class BaseOrderRecordBinding extends ViewDataBinding {
    /**
     * Protected so a subclass can keep the record passed to setOrderRecord. Nothing in this class
     * assigns it, so it stays null until a subclass does.
     */
    protected OrderRecordVo orderRecord;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View mTopLine;

    @NonNull
    public final Group mGroupCommentPic;

    @NonNull
    public final Group mGroupCommentUnResolved;

    @NonNull
    public final TextView operateText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout mLLCommentInfo;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RecyclerView mRvPic;

    @NonNull
    public final View mBottomLine;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView mIdCurrentState;

    @NonNull
    public final TextView mTvNewOrderInfo;

    @NonNull
    public final TextView mTvDealPerson;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView mTvPicLocation;

    @NonNull
    public final TextView mTvDealReason;

    @NonNull
    public final TextView mTvRejectReason;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ReportRatingLayout reportRatingLayout;

    @NonNull
    public final Guideline guideline;

    /**
     * The mapping from parameters to fields is by position, and the parameter names differ from
     * the fields they fill. For example, secondDivider becomes mTopLine, groupOne and groupTwo
     * become the two comment groups, titleText becomes operateText, timeText becomes
     * mIdCurrentState, and remarkText and secondRemarkText become mTvDealReason and
     * mTvRejectReason. Many parameters share a type, so two swapped arguments would still compile
     * but wire the wrong view.
     */
    protected BaseOrderRecordBinding(Object bindingComponent, View view, int localFieldCount,
                                     View firstDivider, View secondDivider, Group groupOne,
                                     Group groupTwo, TextView titleText, TextView subtitleText,
                                     ConstraintLayout contentLayout, RecyclerView firstRecycler,
                                     RecyclerView secondRecycler, View dividerView, TextView statusText,
                                     TextView timeText, TextView priceText, TextView nameText,
                                     TextView phoneText, TextView addressText, TextView remarkText,
                                     TextView secondRemarkText, TextView dateText, ReportRatingLayout ratingLayout,
                                     Guideline guideline) {
        // localFieldCount tells ViewDataBinding how many observable objects a subclass will track.
        // The views are stored only after the superclass holds the root view.
        super(bindingComponent, view, localFieldCount);

        this.firstDivider = firstDivider;
        this.mTopLine = secondDivider;
        this.mGroupCommentPic = groupOne;
        this.mGroupCommentUnResolved = groupTwo;
        this.operateText = titleText;
        this.subtitleText = subtitleText;
        this.mLLCommentInfo = contentLayout;
        this.firstRecycler = firstRecycler;
        this.mRvPic = secondRecycler;
        this.mBottomLine = dividerView;
        this.statusText = statusText;
        this.mIdCurrentState = timeText;
        this.mTvNewOrderInfo = priceText;
        this.mTvDealPerson = nameText;
        this.phoneText = phoneText;
        this.mTvPicLocation = addressText;
        this.mTvDealReason = remarkText;
        this.mTvRejectReason = secondRemarkText;
        this.dateText = dateText;
        this.reportRatingLayout = ratingLayout;
        this.guideline = guideline;
    }


    /**
     * The record may be null, as the annotation allows, so each subclass must handle the null case
     * when passing it on to the views.
     */
    public abstract void setOrderRecord(@Nullable OrderRecordVo orderRecord);
}
