/*
 * Gives callers direct, fixed access to the views of a detail screen: rows of left-and-right text,
 * header and footer containers, a title bar, dividers, a status image, linear sections, two
 * recycler lists and a set of text views. A subclass finds each view in the inflated layout and
 * passes it to the protected constructor in the parameter order shown. The constructor only stores
 * the views. Because every field is final and set once, each reference stays the same for the life
 * of the binding and can be used as soon as construction returns.
 */
package com.taltatix.quality.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailContentBinding extends ViewDataBinding {
    
    /**
     * The seven row fields take the first seven view arguments in declaration order. If a subclass
     * passes them in a different order, the wrong row sits behind each name, and nothing here
     * checks for that.
     */
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowOne;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowTwo;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowThree;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowFour;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowFive;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowSix;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowSeven;
    /**
     * Container, title and divider views. The constructor stores exactly what it receives, so one
     * of these is null only if the subclass passed null.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final com.taltatix.baseui.widget.CommTitleLayout titleLayout;
    public final android.view.View dividerTop;
    public final android.view.View dividerBottom;
    public final android.widget.ImageView statusImage;
    public final android.widget.LinearLayout sectionOne;
    public final android.widget.LinearLayout sectionTwo;
    public final android.widget.LinearLayout sectionThree;
    public final android.widget.LinearLayout sectionFour;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * Both lists are stored as plain RecyclerView references, and this class sets nothing on them.
     */
    public final androidx.recyclerview.widget.RecyclerView firstListView;
    public final androidx.recyclerview.widget.RecyclerView secondListView;
    /**
     * No text is bound in this class, so any content in these views comes from code that writes to
     * them.
     */
    public final android.widget.TextView headerText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView remarkText;
    public final android.widget.TextView summaryText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView footerText;
    
    /**
     * The first three arguments go to ViewDataBinding, and the 29 views that follow match the
     * field order. Each argument is type-checked, but two views of the same type swapped between
     * positions would not be detected.
     */
    protected DetailContentBinding(Object bindingComponent, View root, int localFieldCount, 
        com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowOne
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowTwo
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowThree
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowFour
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowFive
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowSix
        , com.taltatix.baseui.widget.CommLeftAndRightTextLayout leftRowSeven
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , com.taltatix.baseui.widget.CommTitleLayout titleLayout
        , android.view.View dividerTop
        , android.view.View dividerBottom
        , android.widget.ImageView statusImage
        , android.widget.LinearLayout sectionOne
        , android.widget.LinearLayout sectionTwo
        , android.widget.LinearLayout sectionThree
        , android.widget.LinearLayout sectionFour
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.recyclerview.widget.RecyclerView firstListView
        , androidx.recyclerview.widget.RecyclerView secondListView
        , android.widget.TextView headerText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        , android.widget.TextView statusText
        , android.widget.TextView timeText
        , android.widget.TextView amountText
        , android.widget.TextView remarkText
        , android.widget.TextView summaryText
        , android.widget.TextView noteText
        , android.widget.TextView footerText) {
        // The base class must hold the root view before any view field is assigned, which is why
        // the view fields are stored after this call.
        super(bindingComponent, root, localFieldCount);
        this.leftRowOne = leftRowOne;
        this.leftRowTwo = leftRowTwo;
        this.leftRowThree = leftRowThree;
        this.leftRowFour = leftRowFour;
        this.leftRowFive = leftRowFive;
        this.leftRowSix = leftRowSix;
        this.leftRowSeven = leftRowSeven;
        this.headerLayout = headerLayout;
        this.titleLayout = titleLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.statusImage = statusImage;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.footerLayout = footerLayout;
        this.firstListView = firstListView;
        this.secondListView = secondListView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.remarkText = remarkText;
        this.summaryText = summaryText;
        this.noteText = noteText;
        this.footerText = footerText;
    }
}
