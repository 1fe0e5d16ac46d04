/*
 * Base binding that keeps a RecyclerView and two TextViews as public final fields, set once by a
 * subclass constructor.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerTextBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * RecyclerTextBinding passes slots 2, 3 and 1 here in that order, so titleText comes from the
     * last argument, slot 1.
     */
    protected AbstractRecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,RecyclerView recyclerView
            ,TextView subtitleText
            ,TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
