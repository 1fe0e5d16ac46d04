/*
 * Holds final references to an ImageView, a LinearLayout, a RecyclerView and a TextView from one
 * inflated layout. A subclass constructor hands each one in, and each is set once.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

public abstract class ActionListBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout mLayoutExpand;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView captionText;

    protected ActionListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView iconImage, android.widget.LinearLayout mLayoutExpand, androidx.recyclerview.widget.RecyclerView mRecyclerView, android.widget.TextView captionText) {
        // ViewDataBinding is initialised first with the root view and the count of observed
        // fields; the four view fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.mLayoutExpand = mLayoutExpand;
        this.mRecyclerView = mRecyclerView;
        this.captionText = captionText;
    }
}
