/*
 * Abstract holder for a check task item row. It stores seven views passed by the subclass and
 * declares setItem for a CheckTaskCheckItemsResponse. mItem is protected so the subclass that
 * implements setItem can reach it.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

/**
 * The views of CheckTaskItemBinding that have ids, in the order its constructor passes them.
 */
public abstract class CheckTaskItemsBinding extends ViewDataBinding {
    protected com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse mItem;

    @NonNull
    public final TextView tvAdd;
    /**
     * Despite its name, tvEnd is an ImageView.
     */
    @NonNull
    public final ImageView tvEnd;
    /**
     * The row fields are declared as rowThree, rowOne, rowTwo, and the constructor takes them in
     * that order, so the subclass must pass them the same way.
     */
    @NonNull
    public final CommLeftAndRightTextLayout rowThree;
    @NonNull
    public final CommLeftAndRightTextLayout rowOne;
    @NonNull
    public final CommLeftAndRightTextLayout rowTwo;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueTwo;

    protected CheckTaskItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAdd
        , ImageView tvEnd
        , CommLeftAndRightTextLayout rowThree
        , CommLeftAndRightTextLayout rowOne
        , CommLeftAndRightTextLayout rowTwo
        , TextView valueOne
        , TextView valueTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdd = tvAdd;
        this.tvEnd = tvEnd;
        this.rowThree = rowThree;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }

    /**
     * Abstract: what setting the item does to the views is left to the subclass.
     */
    public abstract void setItem(com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse item);
}
