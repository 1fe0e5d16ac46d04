/*
 * Abstract typed holder for a MaxHeightRecyclerView and two text views, filled by
 * MaxHeightListBindingImpl.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.MaxHeightRecyclerView;

public abstract class MaxHeightListBinding extends ViewDataBinding {
    public final MaxHeightRecyclerView recyclerView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    /**
     * Takes the list first, then the first and second text views; the Impl passes slots 2, 3 and 1
     * in that order.
     */
    protected MaxHeightListBinding(Object obj, View view, int i2, MaxHeightRecyclerView maxHeightRecyclerView, TextView textView, TextView textView2) {
        super(obj, view, i2);
        this.recyclerView = maxHeightRecyclerView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }
}
