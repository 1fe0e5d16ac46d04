/*
 * Abstract binding base that holds a CommTitleLayout and a FrameLayout as public final fields,
 * stored once after ViewDataBinding is set up with the component, root and local field count.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class TitleFrameBase extends ViewDataBinding {

    // bindings
    public final CommTitleLayout titleLayout;
    public final FrameLayout contentFrame;

    protected TitleFrameBase(Object _bindingComponent, View _root, int _localFieldCount
        , CommTitleLayout titleLayout
        , FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.contentFrame = contentFrame;
    }

}
