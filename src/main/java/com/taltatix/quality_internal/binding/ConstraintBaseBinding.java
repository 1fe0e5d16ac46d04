/*
 * Holds typed references to six views of a two-panel layout: a title, left and right constraint
 * panels, and three value texts. Callers can then reach those views without looking up ids. A
 * subclass finds the views and passes them to the constructor, which sets each final field exactly
 * once.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final TextView firstValueView;
    public final TextView secondValueView;
    public final TextView thirdValueView;


    /**
     * The subclass casts each argument before passing it in. _localFieldCount goes to
     * ViewDataBinding as the number of observable local fields it tracks.
     */
    protected ConstraintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ConstraintLayout leftPanel
        , ConstraintLayout rightPanel
        , TextView firstValueView
        , TextView secondValueView
        , TextView thirdValueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.firstValueView = firstValueView;
        this.secondValueView = secondValueView;
        this.thirdValueView = thirdValueView;
    }


}
