/*
 * Holds fixed references to a recycler list and a title text view. The protected constructor
 * stores both from the arguments a subclass supplies.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    
    protected RecyclerTextBinding(Object bindingComponent, View root, int localFieldCount, 
        androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText) {
        // The base class takes the component, root and field count before the two views are
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
