/*
 * Holds a single CommTitleLayout as a public final field, set once by a subclass through the
 * constructor, with no data binding of its own.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class TitleOnlyBinding extends ViewDataBinding {

    public final CommTitleLayout titleBar;

    protected TitleOnlyBinding(Object bindingComponent, View root, int localFieldCount,
        CommTitleLayout titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }

}
