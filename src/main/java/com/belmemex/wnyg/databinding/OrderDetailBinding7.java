/*
 * Stores twenty views as public final fields set once through the constructor: four
 * ConstraintLayouts, thirteen TextViews, two AppCompatImageViews and one plain View. The class
 * declares no variables and binds no data itself.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBinding7 extends ViewDataBinding {

    public final ConstraintLayout clFour;
    public final ConstraintLayout clOne;
    public final ConstraintLayout clThree;
    public final ConstraintLayout clTwo;
    public final View divider;
    public final AppCompatImageView ivArrowLeft;
    public final AppCompatImageView ivArrowRight;
    public final TextView tvEight;
    public final TextView tvEleven;
    public final TextView tvFive;
    public final TextView tvFour;
    public final TextView tvNine;
    public final TextView tvOne;
    public final TextView tvSeven;
    public final TextView tvSix;
    public final TextView tvTen;
    public final TextView tvThree;
    public final TextView tvTitle;
    public final TextView tvTwelve;
    public final TextView tvTwo;

    /**
     * Parameter order differs from field order. tvTitle comes first, then the four
     * ConstraintLayouts, tvOne to tvFive, the divider and both arrows, and finally tvSix to
     * tvTwelve. A subclass must follow this list: the thirteen TextViews share a type, so a
     * misplaced one compiles and binds the wrong view.
     */
    protected OrderDetailBinding7(Object bindingComponent, View root, int localFieldCount,
        TextView tvTitle, ConstraintLayout clOne, ConstraintLayout clTwo, ConstraintLayout clThree,
        ConstraintLayout clFour, TextView tvOne, TextView tvTwo, TextView tvThree, TextView tvFour,
        TextView tvFive, View divider, AppCompatImageView ivArrowLeft,
        AppCompatImageView ivArrowRight, TextView tvSix, TextView tvSeven, TextView tvEight,
        TextView tvNine, TextView tvTen, TextView tvEleven, TextView tvTwelve) {
        // localFieldCount goes straight to ViewDataBinding, and nothing in this class observes a
        // field.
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
        this.divider = divider;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.tvSix = tvSix;
        this.tvSeven = tvSeven;
        this.tvEight = tvEight;
        this.tvNine = tvNine;
        this.tvTen = tvTen;
        this.tvEleven = tvEleven;
        this.tvTwelve = tvTwelve;
    }

}
