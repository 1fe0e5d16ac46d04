/*
 * Base binding that keeps three TextViews as public final fields, assigned in argument order after
 * ViewDataBinding is constructed.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractThreeTextBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * ThreeTextBinding passes slots 1, 2 and 3 here, so firstText, secondText and thirdText follow
     * the mapped indexes in that order.
     */
    protected AbstractThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,TextView firstText
            ,TextView secondText
            ,TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
