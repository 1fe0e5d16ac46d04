/*
 * Gives typed access to a container layout's header view, content LinearLayout, two RecyclerViews
 * and footer text. A subclass locates the views and passes them to the constructor. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * keeps the five views in final fields.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBaseBinding extends ViewDataBinding {

    public final View headerView;
    public final LinearLayout contentLayout;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final TextView footerView;


    protected ListContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View headerView
        , LinearLayout contentLayout
        , RecyclerView firstRecyclerView
        , RecyclerView secondRecyclerView
        , TextView footerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.footerView = footerView;
    }


}
