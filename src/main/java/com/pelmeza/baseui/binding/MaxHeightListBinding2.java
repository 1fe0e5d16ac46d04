/*
 * Exposes a MaxHeightRecyclerView and two text labels, left and right, as final fields. A subclass
 * locates the views and passes them to the constructor in that order.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.MaxHeightRecyclerView;

public abstract class MaxHeightListBinding2 extends ViewDataBinding {

    @NonNull
    public final MaxHeightRecyclerView maxHeightList;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;

    /**
     * The list comes first, then the left and right labels, and MaxHeightListDetailBinding depends
     * on this order.
     */
    protected MaxHeightListBinding2(final Object bindingComponent, final View root, final int localFieldCount, final MaxHeightRecyclerView maxHeightList,
            final TextView leftText, final TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.maxHeightList = maxHeightList;
        this.leftText = leftText;
        this.rightText = rightText;
    }

}
