/*
 * Base binding that keeps two CommLeftAndRightTextLayout views, leftRow and rightRow, as public
 * final fields set once in the constructor.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

public abstract class AbstractTwoRowBinding extends ViewDataBinding {

    public final CommLeftAndRightTextLayout leftRow;

    public final CommLeftAndRightTextLayout rightRow;

    /**
     * Both parameters have the same type, so only argument order decides which view becomes
     * leftRow.
     */
    protected AbstractTwoRowBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,CommLeftAndRightTextLayout leftRow
            ,CommLeftAndRightTextLayout rightRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftRow = leftRow;
        this.rightRow = rightRow;
    }
}
