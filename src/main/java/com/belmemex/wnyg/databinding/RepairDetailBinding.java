/*
 * Abstract base for a repair-detail layout binding. It keeps public final references to the
 * layout's views, namely text views, groups, barriers, dividers, lists and icons, plus a
 * ReportViewModel field. A subclass supplies the views through the constructor, in its exact
 * parameter order, and implements setViewModel. Every view field is assigned once in the
 * constructor and never changes afterwards.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.main.service.repair.ReportViewModel;

public abstract class RepairDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView repairTitle;

    @NonNull
    public final TextView repairSubtitle;

    /**
     * A ConstraintLayout Group applies visibility changes to every view it references, so callers
     * can show or hide a whole section with one call.
     */
    @NonNull
    public final Group repairGroup;

    @NonNull
    public final TextView repairLabel1;
    @NonNull
    public final TextView repairValue1;

    @NonNull
    public final TextView repairLabel2;

    @NonNull
    public final TextView repairValue2;

    @NonNull
    public final TextView repairLabel3;

    @NonNull
    public final TextView repairValue3;

    @NonNull
    public final TextView repairLabel4;

    @NonNull
    public final TextView repairValue4;

    /**
     * These barriers place themselves at the edge of the views they reference, so layout follows
     * the widest or tallest of them.
     */
    @NonNull
    public final Barrier repairBarrier1;
    @NonNull
    public final Barrier repairBarrier2;
    @NonNull
    public final Barrier repairBarrier3;

    @NonNull
    public final View repairDivider1;

    @NonNull
    public final View repairDivider2;

    @NonNull
    public final View repairDivider3;

    @NonNull
    public final View repairDivider4;

    @NonNull
    public final View repairDivider5;

    @NonNull
    public final View repairDivider6;

    @NonNull
    public final View repairDivider7;

    @NonNull
    public final View repairDivider8;

    @NonNull
    public final View repairDivider9;

    @NonNull
    public final TextView repairNote;

    @NonNull
    public final Group repairGroup2;

    /**
     * A RecyclerView needs an adapter and a layout manager set from outside before it shows
     * anything.
     */
    @NonNull
    public final RecyclerView repairList1;

    @NonNull
    public final AppCompatImageView repairIconStart;

    @NonNull
    public final AppCompatImageView repairIconEnd;

    @NonNull
    public final TextView repairTip;

    @NonNull
    public final Group repairGroup3;

    @NonNull
    public final RecyclerView repairList2;

    @NonNull
    public final TextView repairText1;

    @NonNull
    public final TextView repairText2;

    @NonNull
    public final TextView repairText3;

    @NonNull
    public final TextView repairText4;

    @NonNull
    public final TextView repairText5;

    @NonNull
    public final TextView repairText6;

    /**
     * Holds the view model passed to setViewModel. It stays null until one is set.
     */
    protected ReportViewModel mViewModel;

    /**
     * Returns whatever setViewModel last stored, which may be null.
     */
    public ReportViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. Because
     * many parameters share a type, swapping two TextView arguments still compiles but binds the
     * wrong views.
     */
    protected RepairDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView repairTitle,
        TextView repairSubtitle, Group repairGroup, TextView repairLabel1, TextView repairValue1, TextView repairLabel2,
        TextView repairValue2, TextView repairLabel3, TextView repairValue3, TextView repairLabel4,
        TextView repairValue4, Barrier repairBarrier1, Barrier repairBarrier2, Barrier repairBarrier3,
        View repairDivider1, View repairDivider2, View repairDivider3, View repairDivider4, View repairDivider5,
        View repairDivider6, View repairDivider7, View repairDivider8, View repairDivider9, TextView repairNote,
        Group repairGroup2, RecyclerView repairList1, AppCompatImageView repairIconStart,
        AppCompatImageView repairIconEnd, TextView repairTip, Group repairGroup3, RecyclerView repairList2,
        TextView repairText1, TextView repairText2, TextView repairText3, TextView repairText4, TextView repairText5,
        TextView repairText6) {
        // Java requires the superclass constructor to run first, before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.repairTitle = repairTitle;
        this.repairSubtitle = repairSubtitle;
        this.repairGroup = repairGroup;
        this.repairLabel1 = repairLabel1;
        this.repairValue1 = repairValue1;
        this.repairLabel2 = repairLabel2;
        this.repairValue2 = repairValue2;
        this.repairLabel3 = repairLabel3;
        this.repairValue3 = repairValue3;
        this.repairLabel4 = repairLabel4;
        this.repairValue4 = repairValue4;
        this.repairBarrier1 = repairBarrier1;
        this.repairBarrier2 = repairBarrier2;
        this.repairBarrier3 = repairBarrier3;
        this.repairDivider1 = repairDivider1;
        this.repairDivider2 = repairDivider2;
        this.repairDivider3 = repairDivider3;
        this.repairDivider4 = repairDivider4;
        this.repairDivider5 = repairDivider5;
        this.repairDivider6 = repairDivider6;
        this.repairDivider7 = repairDivider7;
        this.repairDivider8 = repairDivider8;
        this.repairDivider9 = repairDivider9;
        this.repairNote = repairNote;
        this.repairGroup2 = repairGroup2;
        this.repairList1 = repairList1;
        this.repairIconStart = repairIconStart;
        this.repairIconEnd = repairIconEnd;
        this.repairTip = repairTip;
        this.repairGroup3 = repairGroup3;
        this.repairList2 = repairList2;
        this.repairText1 = repairText1;
        this.repairText2 = repairText2;
        this.repairText3 = repairText3;
        this.repairText4 = repairText4;
        this.repairText5 = repairText5;
        this.repairText6 = repairText6;
    }

    /**
     * Implemented by a subclass. This class never assigns mViewModel itself.
     */
    public abstract void setViewModel(@Nullable ReportViewModel viewModel);
}
