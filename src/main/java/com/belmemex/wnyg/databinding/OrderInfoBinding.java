/*
 * Keeps thirteen views as public final fields set once through the constructor: a title, four
 * ConstraintLayouts and eight numbered TextViews. No data is bound here.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderInfoBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final ConstraintLayout clOne;
    public final ConstraintLayout clTwo;
    public final ConstraintLayout clThree;
    public final ConstraintLayout clFour;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final TextView tvFour;
    public final TextView tvFive;
    public final TextView tvSix;
    public final TextView tvSeven;
    public final TextView tvEight;

    /**
     * Parameters follow the field order exactly. The nine TextViews share a type, and so do the
     * four ConstraintLayouts, so an argument out of place still compiles but binds the wrong view.
     */
    protected OrderInfoBinding(Object bindingComponent, View root, int localFieldCount,
        TextView tvTitle, ConstraintLayout clOne, ConstraintLayout clTwo, ConstraintLayout clThree,
        ConstraintLayout clFour, TextView tvOne, TextView tvTwo, TextView tvThree, TextView tvFour,
        TextView tvFive, TextView tvSix, TextView tvSeven, TextView tvEight) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.clOne = clOne;
        this.clTwo = clTwo;
        this.clThree = clThree;
        this.clFour = clFour;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
        this.tvSix = tvSix;
        this.tvSeven = tvSeven;
        this.tvEight = tvEight;
    }

}
