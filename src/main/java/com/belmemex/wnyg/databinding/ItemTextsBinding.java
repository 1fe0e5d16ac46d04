/*
 * Holds a divider and five text views of a list item, assigned once by a subclass constructor. It
 * has no binding logic.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextsBinding extends ViewDataBinding {
    public final View divider;
    public final TextView houseName;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView mTvUserPhone;
    public final TextView userName;

    /**
     * The arguments are stored in order into final fields and none are checked for null.
     */
    protected ItemTextsBinding(Object bindingComponent, View root, int localFieldCount, View divider, TextView houseName, TextView labelTwo, TextView labelThree, TextView mTvUserPhone, TextView userName) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.houseName = houseName;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.mTvUserPhone = mTvUserPhone;
        this.userName = userName;
    }
}
