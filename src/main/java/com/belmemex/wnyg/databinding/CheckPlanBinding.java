/*
 * Holds final references to the views of a check-plan layout (a title bar, a container, a refresh
 * layout and several text and image views) together with the plan response it shows. The
 * constructor passes the binding component, root and observed-field count to ViewDataBinding and
 * stores each view once. How the plan reaches the views is left to a concrete subclass through
 * setCheckPlan.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belmemex.wnyg.entity.response.CheckPlanResponse;

public abstract class CheckPlanBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final CommTitleLayout titleBar;
    public final FrameLayout container;
    public final TextView titleText;
    public final ImageView imageView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView statusText;
    public final TextView footerText;
    /**
     * Holds the response for the subclass to read while binding; as an object field it starts out
     * null.
     */
    protected CheckPlanResponse mCheckPlan;

    /**
     * Views are matched by position, so a subclass must pass them in exactly this order. Two of
     * them share the type TextView, so swapping them would still compile.
     */
    protected CheckPlanBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , CommTitleLayout titleBar
        , FrameLayout container
        , TextView titleText
        , ImageView imageView
        , SmartRefreshLayout refreshLayout
        , TextView statusText
        , TextView footerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.container = container;
        this.titleText = titleText;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    public abstract void setCheckPlan(CheckPlanResponse checkPlanResponse);
}
