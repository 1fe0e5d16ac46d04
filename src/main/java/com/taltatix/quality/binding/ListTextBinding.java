/*
 * Holds fixed references to a container, a recycler list, and title and subtitle text views. A
 * subclass finds these in an inflated layout, and the protected constructor stores them in
 * parameter order.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListTextBinding extends ViewDataBinding {
    
    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    
    protected ListTextBinding(Object bindingComponent, View root, int localFieldCount, 
        android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText) {
        // Swapping the two TextView arguments still type-checks but exchanges titleText and
        // subtitleText.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
