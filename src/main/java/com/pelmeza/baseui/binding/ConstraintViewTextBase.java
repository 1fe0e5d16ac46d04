/*
 * Abstract binding base that keeps an anchor View, a title TextView and the ConstraintLayout
 * itself as public final fields. The subclass passes them in after mapping the view tree.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintViewTextBase extends ViewDataBinding {

    // bindings
    public final View anchorView;
    public final TextView titleText;
    /**
     * ConstraintViewTextBinding passes the layout's root here, so this field is also the binding's
     * root view.
     */
    public final ConstraintLayout contentLayout;

    protected ConstraintViewTextBase(Object _bindingComponent, View _root, int _localFieldCount
        , View anchorView
        , TextView titleText
        , ConstraintLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorView = anchorView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

}
