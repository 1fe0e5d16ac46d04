/*
 * Abstract data-binding holder that keeps final references to a RecyclerView and a TextView of one
 * layout. They are set through the protected constructor, with the list first.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTextBinding2 extends ViewDataBinding {

    public final android.widget.TextView emptyText;
    public final androidx.recyclerview.widget.RecyclerView itemList;

    protected RecyclerTextBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.itemList = itemList;
    }

}
