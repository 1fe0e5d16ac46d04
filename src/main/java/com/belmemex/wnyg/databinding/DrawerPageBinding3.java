/*
 * Holds six views of a drawer-based screen as public final fields that a subclass supplies once
 * through the constructor. One of them is an EditTextBinding for an included layout. The class
 * declares no variables and binds no data.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class DrawerPageBinding3 extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final FrameLayout contentFrame;
    public final EditTextBinding includedNav;
    public final FrameLayout overlayFrame;
    public final LinearLayout bottomBar;
    public final CommTitleLayout titleBar;

    /**
     * Parameters come in a different order from the fields: titleBar is first, and the two
     * FrameLayouts are separated by includedNav. A subclass must pass views by this list, not by
     * field order.
     */
    protected DrawerPageBinding3(Object bindingComponent, View root, int localFieldCount, CommTitleLayout titleBar,
        DrawerLayout drawerLayout, FrameLayout contentFrame, EditTextBinding includedNav,
        FrameLayout overlayFrame, LinearLayout bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.includedNav = includedNav;
        this.overlayFrame = overlayFrame;
        this.bottomBar = bottomBar;
    }

}
