/*
 * Abstract holder for a drawer screen with a tab strip and indicator over a ViewPager, a search
 * box, a cancel text and a separate status-bar view. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and keeps the nine views in public
 * final fields. A subclass maps the inflated layout and must pass the views in exactly this order.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DrawerTabBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final FrameLayout contentFrame;
    public final LinearLayout tabLayout;
    public final TextView cancelText;
    public final MagicIndicator tabIndicator;
    public final FrameLayout pagerContainer;
    public final AppCompatEditText searchEdit;
    /**
     * Typed as plain View, so callers reach only the base View API through this field.
     */
    public final View statusBarView;
    public final ViewPager viewPager;

    /**
     * The two FrameLayout parameters sit apart in the list, and passing them swapped would still
     * compile.
     */
    protected DrawerTabBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout, FrameLayout contentFrame, LinearLayout tabLayout, TextView cancelText, MagicIndicator tabIndicator, FrameLayout pagerContainer, AppCompatEditText searchEdit, View statusBarView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.cancelText = cancelText;
        this.tabIndicator = tabIndicator;
        this.pagerContainer = pagerContainer;
        this.searchEdit = searchEdit;
        this.statusBarView = statusBarView;
        this.viewPager = viewPager;
    }
}
