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
     * Protected and left unset here. This class never reads or writes it, so any use of it belongs
     * to subclasses.
     */
    protected OrderRecordVo orderRecord;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final Group groupOne;

    @NonNull
    public final Group groupTwo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView secondRemarkText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ReportRatingLayout ratingLayout;

    @NonNull
    public final Guideline guideline;

    /**
     * There are twenty-one views in a fixed parameter order. Many neighbours share a type, for
     * example the two dividers, the two groups, the two recyclers and the run of TextViews. A
     * misordered call therefore compiles and binds the wrong view.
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
        // orderRecord is not set here, so it stays null until setOrderRecord is called.
        super(bindingComponent, view, localFieldCount);

        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.dividerView = dividerView;
        this.statusText = statusText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.secondRemarkText = secondRemarkText;
        this.dateText = dateText;
        this.ratingLayout = ratingLayout;
        this.guideline = guideline;
    }


    /**
     * Accepts null. How a null record is shown is up to the implementing subclass.
     */
    public abstract void setOrderRecord(@Nullable OrderRecordVo orderRecord);
}
