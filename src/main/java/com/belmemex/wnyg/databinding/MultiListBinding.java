/*
 * Abstract data-binding holder that keeps final references to twelve views of one layout: three
 * RecyclerViews, four text views, a cover image, a divider, a ConstraintLayout and two
 * LinearLayouts. A subclass passes them in through the protected constructor, and nothing is bound
 * here.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MultiListBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView coverImage;
    public final View divider;
    public final android.widget.TextView emptyText;
    public final android.widget.LinearLayout footerLayout;
    public final androidx.recyclerview.widget.RecyclerView firstList;
    public final android.widget.TextView firstTitle;
    public final androidx.appcompat.widget.AppCompatTextView moreText;
    public final androidx.recyclerview.widget.RecyclerView secondList;
    public final android.widget.TextView secondTitle;
    /**
     * tabLayout uses the imported LinearLayout, which is the same android.widget.LinearLayout type
     * that footerLayout names in full.
     */
    public final LinearLayout tabLayout;
    public final androidx.recyclerview.widget.RecyclerView thirdList;

    /**
     * The three RecyclerViews come in first, second, third order. tabLayout and footerLayout share
     * a type, so swapping either pair compiles but binds the wrong view.
     */
    protected MultiListBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView coverImage
        , View divider
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , LinearLayout tabLayout
        , androidx.recyclerview.widget.RecyclerView firstList
        , androidx.recyclerview.widget.RecyclerView secondList
        , androidx.recyclerview.widget.RecyclerView thirdList
        , android.widget.TextView firstTitle
        , android.widget.TextView secondTitle
        , androidx.appcompat.widget.AppCompatTextView moreText
        , android.widget.LinearLayout footerLayout
        , android.widget.TextView emptyText
    ) {
        // The superclass must be set up before any field is assigned. Each of the twelve finals is
        // then set exactly once.
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.moreText = moreText;
        this.footerLayout = footerLayout;
        this.emptyText = emptyText;
    }

}
