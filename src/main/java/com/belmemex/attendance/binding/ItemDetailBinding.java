package com.belmemex.attendance.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a detail item with no binding variables. The views are public final fields set once.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {
    public final View mTopLine;
    public final View mBottomLine;
    public final View dotView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * mTopLine, mBottomLine and dotView are all View, so passing them in the wrong order compiles
     * but binds the wrong views.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View mTopLine, View mBottomLine, View dotView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTopLine = mTopLine;
        this.mBottomLine = mBottomLine;
        this.dotView = dotView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
