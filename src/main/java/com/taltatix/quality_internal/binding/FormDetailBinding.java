/*
 * Holds final references to the views of a detail form and takes them all through one protected
 * constructor, which a subclass calls once after locating the views. The base class gets its
 * binding state first. Then the seventeen fields are assigned in parameter order: nine rows, one
 * flag view, three LinearLayouts, a Group and three TextViews. Nothing here reads or changes the
 * views afterwards.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the views of a detail form: nine left-and-right text rows, a mDoneFlag, three sections, a
 * constraint Group and three labels. Every field is final and non-null after construction.
 */
public abstract class FormDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowOne;
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout mClEndDate;
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout mClFinishDate;
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowFour;
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowFive;
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowSix;
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowSeven;
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowEight;
    @NonNull
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowNine;
    /**
     * Typed as a plain View, so a view of any class in the layout can fill it.
     */
    @NonNull
    public final View mDoneFlag;
    @NonNull
    public final LinearLayout mLLTaskStatus;
    @NonNull
    public final LinearLayout sectionTwo;
    @NonNull
    public final LinearLayout sectionThree;
    /**
     * A ConstraintLayout Group applies visibility to the views it references as a set rather than
     * containing them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mScoreGroup;
    @NonNull
    public final TextView mTvTaskCode;
    @NonNull
    public final TextView mTvTaskProgress;
    @NonNull
    public final TextView labelThree;

    /**
     * The parameters match the field declaration order exactly. The nine row parameters share one
     * type, as do the three LinearLayouts and the three TextViews, so a subclass that swaps two of
     * them still compiles. Only the argument order keeps each field on its intended view.
     */
    protected FormDetailBinding(Object _bindingComponent
                , @NonNull View _root, int _localFieldCount
                , @NonNull com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowOne
                , @NonNull com.taltatix.baseui.widget.CommLeftAndRightTextLayout mClEndDate
                , @NonNull com.taltatix.baseui.widget.CommLeftAndRightTextLayout mClFinishDate
                , @NonNull com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowFour
                , @NonNull com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowFive
                , @NonNull com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowSix
                , @NonNull com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowSeven
                , @NonNull com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowEight
                , @NonNull com.taltatix.baseui.widget.CommLeftAndRightTextLayout rowNine
                , @NonNull View mDoneFlag
                , @NonNull LinearLayout mLLTaskStatus
                , @NonNull LinearLayout sectionTwo
                , @NonNull LinearLayout sectionThree
                , @NonNull androidx.constraintlayout.widget.Group mScoreGroup
                , @NonNull TextView mTvTaskCode
                , @NonNull TextView mTvTaskProgress
                , @NonNull TextView labelThree
) {
        // The base class gets the binding component, the root and the count of observed local
        // fields before any field is set.
        super(_bindingComponent
            , _root, _localFieldCount
        );
        // Each final field is assigned once. @NonNull is only an annotation, so a null argument is
        // not rejected here.
        this.rowOne = rowOne;
        this.mClEndDate = mClEndDate;
        this.mClFinishDate = mClFinishDate;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.mDoneFlag = mDoneFlag;
        this.mLLTaskStatus = mLLTaskStatus;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.mScoreGroup = mScoreGroup;
        this.mTvTaskCode = mTvTaskCode;
        this.mTvTaskProgress = mTvTaskProgress;
        this.labelThree = labelThree;
    }
}
