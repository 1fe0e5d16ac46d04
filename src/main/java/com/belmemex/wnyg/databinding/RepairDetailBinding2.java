/*
 * Declares the typed view fields and the vm variable of a detail layout, leaving inflation and
 * binding to a concrete subclass. The protected constructor receives thirty views after the three
 * ViewDataBinding values and stores each in the field of the same name. The subclass must
 * implement setVm. getVm only reads the protected mVm field, so what it returns depends on the
 * subclass storing the model there.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ComplainDetailBinding that have ids, in the order its constructor passes them.
 */
public abstract class RepairDetailBinding2 extends ViewDataBinding {

    /**
     * Field names do not follow the view types: barrier2 and the seven textViewN fields are all
     * TextViews.
     */
    @NonNull
    public final android.widget.TextView barrier2;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView textView7;
    /**
     * barrier1, commonRecycler and recordRecycler are ConstraintLayout Barriers, which position
     * their siblings and draw nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier1;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier commonRecycler;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier recordRecycler;
    /**
     * The seven topline fields are plain Views.
     */
    @NonNull
    public final android.view.View topline1;
    @NonNull
    public final android.view.View topline2;
    @NonNull
    public final android.view.View topline3;
    @NonNull
    public final android.view.View topline4;
    @NonNull
    public final android.view.View topline5;
    @NonNull
    public final android.view.View topline6;
    @NonNull
    public final android.view.View topline7;
    /**
     * textSeven and textSix are ConstraintLayout Groups, whose visibility applies to every view
     * they reference.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group textSeven;
    /**
     * barrier3 and textEight are the two RecyclerViews.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView barrier3;
    /**
     * textFive and mapView are AppCompatImageViews.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView textFive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mapView;
    /**
     * textFour, groupTop, recyclerList, groupBottom, textThree and imageLeft are TextViews,
     * whatever their names suggest.
     */
    @NonNull
    public final android.widget.TextView textFour;
    @NonNull
    public final androidx.constraintlayout.widget.Group textSix;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView textEight;
    @NonNull
    public final android.widget.TextView groupTop;
    @NonNull
    public final android.widget.TextView recyclerList;
    @NonNull
    public final android.widget.TextView groupBottom;
    @NonNull
    public final android.widget.TextView textThree;
    @NonNull
    public final android.widget.TextView imageLeft;

    /** The detail's view model (variable vm). */
    protected com.belmemex.wnyg.main.service.repair.ReportViewModel mVm;

    /**
     * Returns null until the subclass has stored a model in mVm.
     */
    public com.belmemex.wnyg.main.service.repair.ReportViewModel getVm() {
        return mVm;
    }

    /**
     * The parameter is marked nullable; how the model reaches the views is left to the
     * implementing subclass.
     */
    public abstract void setVm(@androidx.annotation.Nullable com.belmemex.wnyg.main.service.repair.ReportViewModel vm);

    /**
     * Thirty views follow in field order. Many share a type, so argument position alone decides
     * which field receives which view.
     */
    protected RepairDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView barrier2
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , androidx.constraintlayout.widget.Barrier barrier1
        , androidx.constraintlayout.widget.Barrier commonRecycler
        , androidx.constraintlayout.widget.Barrier recordRecycler
        , android.view.View topline1
        , android.view.View topline2
        , android.view.View topline3
        , android.view.View topline4
        , android.view.View topline5
        , android.view.View topline6
        , android.view.View topline7
        , androidx.constraintlayout.widget.Group textSeven
        , androidx.recyclerview.widget.RecyclerView barrier3
        , androidx.appcompat.widget.AppCompatImageView textFive
        , androidx.appcompat.widget.AppCompatImageView mapView
        , android.widget.TextView textFour
        , androidx.constraintlayout.widget.Group textSix
        , androidx.recyclerview.widget.RecyclerView textEight
        , android.widget.TextView groupTop
        , android.widget.TextView recyclerList
        , android.widget.TextView groupBottom
        , android.widget.TextView textThree
        , android.widget.TextView imageLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier2 = barrier2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.barrier1 = barrier1;
        this.commonRecycler = commonRecycler;
        this.recordRecycler = recordRecycler;
        this.topline1 = topline1;
        this.topline2 = topline2;
        this.topline3 = topline3;
        this.topline4 = topline4;
        this.topline5 = topline5;
        this.topline6 = topline6;
        this.topline7 = topline7;
        this.textSeven = textSeven;
        this.barrier3 = barrier3;
        this.textFive = textFive;
        this.mapView = mapView;
        this.textFour = textFour;
        this.textSix = textSix;
        this.textEight = textEight;
        this.groupTop = groupTop;
        this.recyclerList = recyclerList;
        this.groupBottom = groupBottom;
        this.textThree = textThree;
        this.imageLeft = imageLeft;
    }
}
