package com.taltatix.quality_internal.binding;

import android.view.View;

/**
 * Exposes the list and message views as final fields, assigned once by a subclass constructor.
 */
public abstract class RecyclerTextBindingBase extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView messageText;

    protected RecyclerTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }
}
