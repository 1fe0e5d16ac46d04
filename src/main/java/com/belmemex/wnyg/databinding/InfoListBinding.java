/*
 * Abstract base that exposes the views of an info list layout as public final fields: six
 * CommLeftAndRightTextLayout rows, top and bottom dividers, an icon, and title and subtitle text
 * views. It declares no variables or setters, so it only gives code typed access to these views. A
 * subclass collects the views and passes them to the protected constructor. That constructor
 * forwards root and localFieldCount to ViewDataBinding and stores each argument in the field of
 * the same name.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InfoListBinding extends ViewDataBinding {

    /**
     * The six row layouts share one type, so a caller that swaps two of them still compiles but
     * fills the wrong fields; the order of arguments must match the layout.
     */
    protected InfoListBinding(Object bindingComponent, View root, int localFieldCount
            , com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutFirst
            , com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutSecond
            , com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutThird
            , com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutFourth
            , com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutFifth
            , com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutSixth
            , android.view.View dividerTop
            , android.view.View dividerBottom
            , android.widget.ImageView ivIcon
            , android.widget.TextView tvTitle
            , android.widget.TextView tvSubtitle
    ) {
        // Java requires the superclass constructor to run before any field assignment; since the
        // fields are final, each one is set exactly once below.
        super(bindingComponent, root, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutFirst;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutSecond;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutThird;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutFourth;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutFifth;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout layoutSixth;
    public final android.view.View dividerTop;
    public final android.view.View dividerBottom;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSubtitle;

}
