/*
 * Keeps the icon, five label-value rows, two dividers and submit text of a rectification check
 * layout, plus a response to show in them. setRectificationCheck is abstract, so a subclass binds
 * the response.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.belmemex.wnyg.entity.response.RectificationCheckResponse;

public abstract class RectificationCheckBinding extends ViewDataBinding {
    protected com.belmemex.wnyg.entity.response.RectificationCheckResponse mRectificationCheck;

    public final View dividerOne;

    public final View dividerTwo;

    public final CommLeftAndRightTextLayout rowFive;

    public final CommLeftAndRightTextLayout rowFour;

    public final CommLeftAndRightTextLayout rowOne;

    public final CommLeftAndRightTextLayout rowThree;

    public final CommLeftAndRightTextLayout rowTwo;

    public final ImageView iconView;

    public final TextView submitText;

    protected RectificationCheckResponse rectificationCheck;

    /**
     * Bind.
     */
    public abstract void setRectificationCheck(RectificationCheckResponse rectificationCheck);


    protected RectificationCheckBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageView iconView,
                                      CommLeftAndRightTextLayout rowOne,
                                      CommLeftAndRightTextLayout rowTwo,
                                      CommLeftAndRightTextLayout rowThree,
                                      CommLeftAndRightTextLayout rowFour,
                                      CommLeftAndRightTextLayout rowFive,
                                      View dividerOne,
                                      View dividerTwo,
                                      TextView submitText) {

        // The constructor takes the icon first, rows one to five in order, then the dividers and
        // the submit text. Fields are declared in a different order, so callers must follow this
        // parameter list.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.submitText = submitText;

    }
}
