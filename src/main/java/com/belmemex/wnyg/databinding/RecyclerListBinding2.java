/*
 * Holds final references to a recycler view and a text view named emptyText. Both are passed in by
 * position and set once, and there is no variable and no binding logic.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final TextView emptyText;
    public final RecyclerView recyclerView;

    protected RecyclerListBinding2(Object bindingComponent, View root, int localFieldCount
        , TextView emptyText
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

}
