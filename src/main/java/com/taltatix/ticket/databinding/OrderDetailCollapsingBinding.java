/*
 * Base binding for an order-detail screen with a collapsing header. It holds the app bar,
 * collapsing toolbar, coordinator, title bar, a content frame, eight text labels and a search
 * field as final public fields. A concrete subclass maps the inflated layout and passes each view
 * to the constructor. The constructor stores them unchanged and forwards the first three arguments
 * to ViewDataBinding. No data variables are declared here, so any text or state on these views is
 * set by callers through the fields.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class OrderDetailCollapsingBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CommTitleLayout titleLayout;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    /**
     * The only editable view among the fields, so any text typed into it is read through this
     * reference.
     */
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Each argument is assigned to the field of the same name. localFieldCount goes to
     * ViewDataBinding to size its tracking of observable local fields, and the parameter order
     * fixes which mapped slot a subclass must pass for each view.
     */
    protected OrderDetailCollapsingBinding(Object bindingComponent, View root, int localFieldCount,
                                           AppBarLayout appBar,
                                           CommTitleLayout titleLayout,
                                           CoordinatorLayout coordinator,
                                           FrameLayout contentFrame,
                                           TextView labelOne,
                                           TextView labelTwo,
                                           TextView labelThree,
                                           TextView labelFour,
                                           TextView labelFive,
                                           TextView labelSix,
                                           TextView labelSeven,
                                           TextView labelEight,
                                           AppCompatEditText searchInput,
                                           CollapsingToolbarLayout collapsingToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleLayout = titleLayout;
        this.coordinator = coordinator;
        this.contentFrame = contentFrame;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.searchInput = searchInput;
        this.collapsingToolbar = collapsingToolbar;
    }
}
