/*
 * Abstract binding base holding a divider, a title text and a RecyclerView as public final fields
 * assigned once by the constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class ViewRecyclerBinding extends ViewDataBinding {

    @Nullable
    public final android.view.View divider;
    @Nullable
    public final android.widget.TextView titleText;
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView listView;

    protected ViewRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.listView = listView;
    }

}
