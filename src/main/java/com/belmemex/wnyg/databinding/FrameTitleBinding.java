/*
 * Holds final references to a frame container and its title text view, each set once in the
 * constructor; there is no variable and no binding logic.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTitleBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final TextView titleText;

    protected FrameTitleBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameContainer
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.titleText = titleText;
    }

}
