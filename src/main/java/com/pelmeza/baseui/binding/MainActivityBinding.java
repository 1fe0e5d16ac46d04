/*
 * Abstract binding for the main screen. The constructor stores a submit button, a nested
 * TabPagerBinding from an included layout, a title bar, the DrawerLayout, a content frame, two
 * texts and a bottom bar in public final fields. searchInclude is itself a binding rather than a
 * view, and the subclass registers it as contained and forwards lifecycle, invalidation and
 * execution calls to it.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainActivityBinding extends ViewDataBinding {

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton
        , com.pelmeza.baseui.binding.TabPagerBinding searchInclude
        , com.taltatix.baseui.widget.CommTitleLayout titleLayout
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.FrameLayout contentFrame
        , android.widget.TextView emptyText
        , android.widget.TextView countText
        , android.widget.LinearLayout bottomBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.searchInclude = searchInclude;
        this.titleLayout = titleLayout;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.emptyText = emptyText;
        this.countText = countText;
        this.bottomBar = bottomBar;
    }
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    /**
     * A nested binding of an included layout. Its own views are reached through its fields, and
     * its bindings run from the parent's executeBindings.
     */
    public final com.pelmeza.baseui.binding.TabPagerBinding searchInclude;
    public final com.taltatix.baseui.widget.CommTitleLayout titleLayout;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView countText;
    public final android.widget.LinearLayout bottomBar;
}
