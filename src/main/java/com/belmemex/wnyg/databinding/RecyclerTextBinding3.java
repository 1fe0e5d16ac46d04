/*
 * Base binding that exposes one RecyclerView and two TextViews as public final fields. They are
 * set once from the subclass constructor, together with the observable field count that is passed
 * on to ViewDataBinding.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding3 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    protected RecyclerTextBinding3(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView
        , TextView firstTextView
        , TextView secondTextView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
