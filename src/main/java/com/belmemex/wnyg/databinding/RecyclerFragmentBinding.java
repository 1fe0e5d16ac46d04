/*
 * Abstract base holding a RecyclerView and a text view for a list screen; subclasses pass these
 * views and the count of observable slots, which goes straight to ViewDataBinding.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView emptyText;

    protected RecyclerFragmentBinding(Object _viewDataBinding, View root, int localFieldCount
            , RecyclerView recyclerView
            , TextView emptyText
    ) {
        super(_viewDataBinding, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
