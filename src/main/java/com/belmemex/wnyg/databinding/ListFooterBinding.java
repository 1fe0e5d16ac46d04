/*
 * Holds one typed reference for each id'd view of a list layout with a footer area: a divider, a
 * RecyclerView and five TextViews. A concrete subclass inflates the layout and hands each view to
 * the protected constructor. The constructor stores each view once in a final field, and this
 * class binds no data itself.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of RecyclerTextBinding that have ids, in the order its constructor passes them.
 */
public abstract class ListFooterBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView mTvCommunityName;
    @NonNull
    public final android.widget.TextView fiveStarDiv;
    @NonNull
    public final android.widget.TextView mTvDate;
    @NonNull
    public final android.widget.TextView agreeCheckbox;
    @NonNull
    public final android.widget.TextView spacer;

    /**
     * The seven views arrive by position after the three values forwarded to ViewDataBinding. Five
     * of them are TextViews, so a subclass that swaps two of those still compiles and puts the
     * wrong view in a field.
     */
    protected ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView mTvCommunityName
        , android.widget.TextView fiveStarDiv
        , android.widget.TextView mTvDate
        , android.widget.TextView agreeCheckbox
        , android.widget.TextView spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.mTvCommunityName = mTvCommunityName;
        this.fiveStarDiv = fiveStarDiv;
        this.mTvDate = mTvDate;
        this.agreeCheckbox = agreeCheckbox;
        this.spacer = spacer;
    }
}
