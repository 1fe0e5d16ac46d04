/*
 * Abstract holder for three card item views. The subclass resolves the views and passes them to
 * the constructor, which stores each one after ViewDataBinding is set up.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The views of CardItemBinding2 that have ids, in the order its constructor passes them.
 */
public abstract class BaseCardItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * tvSubtitle and tvTitle share a type, so swapping them in the subclass call still compiles
     * but puts each view in the other's field.
     */
    protected BaseCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivMore
        , TextView tvSubtitle
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
