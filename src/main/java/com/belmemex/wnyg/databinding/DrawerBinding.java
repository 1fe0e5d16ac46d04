/*
 * Abstract holder that exposes a title layout, a DrawerLayout and three FrameLayout slots as final
 * fields, filled once by the constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

public abstract class DrawerBinding extends androidx.databinding.ViewDataBinding {

    public final com.taltatix.baseui.widget.CommTitleLayout titleLayout;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.widget.FrameLayout contentLayout;
    public final android.widget.FrameLayout leftLayout;
    public final android.widget.FrameLayout rightLayout;

    /**
     * The root argument becomes drawerLayout, and contentFrame, leftMenu and rightMenu fill
     * contentLayout, leftLayout and rightLayout. The three frames share a type, so only their
     * order decides which slot each one fills.
     */
    protected DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.taltatix.baseui.widget.CommTitleLayout commTitle, androidx.drawerlayout.widget.DrawerLayout root, android.widget.FrameLayout contentFrame, android.widget.FrameLayout leftMenu, android.widget.FrameLayout rightMenu) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleLayout = commTitle;
        this.drawerLayout = root;
        this.contentLayout = contentFrame;
        this.leftLayout = leftMenu;
        this.rightLayout = rightMenu;
    }
}
