/*
 * Abstract data-binding holder that keeps final references to a CommTitleLayout title bar and a
 * FrameLayout container. A subclass sets them through the protected constructor, in that order.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleContainerBinding extends ViewDataBinding {

    public final android.widget.FrameLayout container;
    public final com.taltatix.baseui.widget.CommTitleLayout titleBar;

    protected TitleContainerBinding(Object bindingComponent, View root, int localFieldCount
        , com.taltatix.baseui.widget.CommTitleLayout titleBar
        , android.widget.FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.container = container;
    }

}
