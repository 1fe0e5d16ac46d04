/*
 * Abstract holder for two included bindings, kept as final fields set once in the constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

public abstract class DualIncludeBinding extends androidx.databinding.ViewDataBinding {

    public final com.pelmeza.baseui.binding.AbstractRefreshListBinding titleLayout;
    public final com.pelmeza.baseui.binding.ToolbarBinding contentLayout;

    /**
     * The refresh-list binding goes into titleLayout and the toolbar binding into contentLayout.
     */
    protected DualIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.pelmeza.baseui.binding.AbstractRefreshListBinding abstractRefreshList, com.pelmeza.baseui.binding.ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleLayout = abstractRefreshList;
        this.contentLayout = toolbar;
    }
}
