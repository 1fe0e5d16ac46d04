/*
 * Declares the abstract binding for a ticket screen built from a coordinator layout, an app bar
 * with a collapsing toolbar, a title layout, a content frame and a set of text views. It keeps
 * only final, non-null view references and holds no binding variables. A subclass therefore only
 * finds the views and passes them, in order, to the protected constructor.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class BaseTicketCollapsingBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CommTitleLayout titleLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;


    /**
     * Each argument is stored in the field of the same name. Eleven of the parameters are
     * TextViews, so a subclass that passes them out of order still compiles but shows text in the
     * wrong place.
     */
    protected BaseTicketCollapsingBinding(Object bindingComponent, View view, int localFieldCount,
                                          AppBarLayout appBarLayout, CommTitleLayout titleLayout, CoordinatorLayout coordinatorLayout,
                                          FrameLayout contentFrame, TextView headerText, TextView subtitleText,
                                          TextView tagText, TextView noteText, TextView amountText, TextView countText,
                                          TextView typeText, TextView levelText, TextView stateText,
                                          TextView codeText, TextView valueText, CollapsingToolbarLayout collapsingToolbar) {
        // localFieldCount is forwarded so ViewDataBinding knows how many observed objects to
        // track. The views are assigned only after the superclass has the root view.
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.titleLayout = titleLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.contentFrame = contentFrame;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.noteText = noteText;
        this.amountText = amountText;
        this.countText = countText;
        this.typeText = typeText;
        this.levelText = levelText;
        this.stateText = stateText;
        this.codeText = codeText;
        this.valueText = valueText;
        this.collapsingToolbar = collapsingToolbar;
    }
}
