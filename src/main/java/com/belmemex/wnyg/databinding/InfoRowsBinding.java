/*
 * Abstract Data Binding base that exposes four CommLeftAndRightTextLayout rows and four TextViews
 * as public final fields. A concrete subclass finds these views in its layout and passes them to
 * the protected constructor, which stores each once. The class binds no data itself.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

public abstract class InfoRowsBinding extends ViewDataBinding {

    @NonNull
    public final CommLeftAndRightTextLayout layoutOne;

    @NonNull
    public final CommLeftAndRightTextLayout layoutTwo;

    @NonNull
    public final CommLeftAndRightTextLayout layoutThree;

    @NonNull
    public final CommLeftAndRightTextLayout layoutFour;

    @NonNull
    public final TextView textViewOne;

    @NonNull
    public final TextView textViewTwo;

    @NonNull
    public final TextView textViewThree;

    @NonNull
    public final TextView textViewFour;

    /**
     * The first three arguments go straight to ViewDataBinding, and the remaining eight are
     * assigned by position. Rows or text views passed in swapped order end up in swapped fields.
     */
    protected InfoRowsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommLeftAndRightTextLayout layoutOne
        , CommLeftAndRightTextLayout layoutTwo
        , CommLeftAndRightTextLayout layoutThree
        , CommLeftAndRightTextLayout layoutFour
        , TextView textViewOne
        , TextView textViewTwo
        , TextView textViewThree
        , TextView textViewFour
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
    }
}
