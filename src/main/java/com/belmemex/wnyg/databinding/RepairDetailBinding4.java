/*
 * Subclasses supply all the binding logic through setViewModel and ViewDataBinding's own abstract
 * methods. This class only stores what its constructor receives and passes the binding component,
 * root and local field count up to ViewDataBinding. No view is read, written or checked here, and
 * the view model field is never assigned by this class.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a repair detail screen. It holds 29 final view references, plus the
 * ReportViewModel in mViewModel for subclasses.
 */
public abstract class RepairDetailBinding4 extends ViewDataBinding {

    /**
     * This class never assigns the field, so it stays null until a subclass or other code in the
     * package sets it.
     */
    protected com.belmemex.wnyg.main.service.repair.ReportViewModel mViewModel;
        /**
         * This is the only image view held here. Like every view field it is public and final, so
         * callers can reach the view directly but can never point the field at another view.
         */
        @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView mImageView;
    /**
     * There are two RecyclerViews. No adapter or layout manager is set here, so whoever uses this
     * binding must attach them.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView firstRecyclerView;
    /**
     * Seven plain View dividers. The constructor takes fifthDivider before fourthDivider, unlike
     * the field order.
     */
    @androidx.annotation.NonNull
    public final android.view.View firstDivider;
    @androidx.annotation.NonNull
    public final android.view.View secondDivider;
    @androidx.annotation.NonNull
    public final android.view.View thirdDivider;
    @androidx.annotation.NonNull
    public final android.view.View fifthDivider;
    @androidx.annotation.NonNull
    public final android.view.View fourthDivider;
    @androidx.annotation.NonNull
    public final android.view.View sixthDivider;
    @androidx.annotation.NonNull
    public final android.view.View seventhDivider;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Changing
     * firstGroup or secondGroup can therefore show or hide several views at once.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group secondGroup;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group firstGroup;
    /**
     * Barriers follow the edges of the views they reference and hold no data, so the three are
     * kept only for layout access.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Barrier firstBarrier;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Barrier secondBarrier;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Barrier thirdBarrier;
    /**
     * There are fourteen TextViews, and their number names do not follow the constructor order.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView firstTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView thirdTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView fifthTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView sixthTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView fourthTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView eleventhTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tenthTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView fourteenthTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView thirteenthTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView twelfthTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView seventhTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView eighthTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView ninthTextView;


    /**
     * The parameter order differs from the field order and mixes types. Seven TextViews come first
     * (first, second, third, fifth, sixth, fourth, eleventh), then three Barriers and seven
     * dividers. Then come the fourteenth text, firstGroup, firstRecyclerView, mImageView, the
     * tenth text, secondGroup and secondRecyclerView, and last the thirteenth, twelfth, seventh,
     * eighth and ninth texts. Neighbours often share a type, so an out-of-order call still
     * compiles.
     */
    protected RepairDetailBinding4(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView firstTextView
        , android.widget.TextView secondTextView
        , android.widget.TextView thirdTextView
        , android.widget.TextView fifthTextView
        , android.widget.TextView sixthTextView
        , android.widget.TextView fourthTextView
        , android.widget.TextView eleventhTextView
        , androidx.constraintlayout.widget.Barrier firstBarrier
        , androidx.constraintlayout.widget.Barrier secondBarrier
        , androidx.constraintlayout.widget.Barrier thirdBarrier
        , android.view.View firstDivider
        , android.view.View secondDivider
        , android.view.View thirdDivider
        , android.view.View fifthDivider
        , android.view.View fourthDivider
        , android.view.View sixthDivider
        , android.view.View seventhDivider
        , android.widget.TextView fourteenthTextView
        , androidx.constraintlayout.widget.Group firstGroup
        , androidx.recyclerview.widget.RecyclerView firstRecyclerView
        , androidx.appcompat.widget.AppCompatImageView mImageView
        , android.widget.TextView tenthTextView
        , androidx.constraintlayout.widget.Group secondGroup
        , androidx.recyclerview.widget.RecyclerView secondRecyclerView
        , android.widget.TextView thirteenthTextView
        , android.widget.TextView twelfthTextView
        , android.widget.TextView seventhTextView
        , android.widget.TextView eighthTextView
        , android.widget.TextView ninthTextView
    ) {
        // The local field count is forwarded unchanged; it has to cover every observable slot
        // index that the subclass registers.
        super(bindingComponent,  root, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.fourthTextView = fourthTextView;
        this.eleventhTextView = eleventhTextView;
        this.firstBarrier = firstBarrier;
        this.secondBarrier = secondBarrier;
        this.thirdBarrier = thirdBarrier;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fifthDivider = fifthDivider;
        this.fourthDivider = fourthDivider;
        this.sixthDivider = sixthDivider;
        this.seventhDivider = seventhDivider;
        this.fourteenthTextView = fourteenthTextView;
        this.firstGroup = firstGroup;
        this.firstRecyclerView = firstRecyclerView;
        this.mImageView = mImageView;
        this.tenthTextView = tenthTextView;
        this.secondGroup = secondGroup;
        this.secondRecyclerView = secondRecyclerView;
        this.thirteenthTextView = thirteenthTextView;
        this.twelfthTextView = twelfthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
    }
    /**
     * This is abstract: storing the model and triggering a rebind are entirely up to the subclass,
     * and so is the handling of null.
     */
    public abstract void setViewModel(@Nullable com.belmemex.wnyg.main.service.repair.ReportViewModel Repair);
}
