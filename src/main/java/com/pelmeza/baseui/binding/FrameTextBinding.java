/*
 * Abstract data-binding holder that exposes a FrameLayout and one TextView as public final fields,
 * both set once by the subclass constructor in that order.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView textView;

    protected FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

}
