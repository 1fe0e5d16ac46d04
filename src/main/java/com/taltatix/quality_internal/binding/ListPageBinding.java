/*
 * Holds final references to a list page's views: a title bar, four sections, three RecyclerViews
 * and five text views. A subclass supplies them once through the protected constructor, and after
 * that the fields stay fixed. The base class receives its binding state before any field is set.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListPageBinding extends ViewDataBinding {
    @NonNull
    public final com.taltatix.baseui.widget.CommTitleLayout titleBar;
    @NonNull
    public final LinearLayout sectionOne;
    @NonNull
    public final LinearLayout sectionTwo;
    @NonNull
    public final LinearLayout sectionThree;
    @NonNull
    public final LinearLayout sectionFour;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listOne;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listTwo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listThree;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;

    /**
     * The parameter order matches the field declaration order. Groups of the same type (four
     * LinearLayouts, three RecyclerViews, five TextViews) accept each other's views at compile
     * time, so a subclass must keep this order to put each view in its own field.
     */
    protected ListPageBinding(Object _bindingComponent
                , @NonNull View _root, int _localFieldCount
                , @NonNull com.taltatix.baseui.widget.CommTitleLayout titleBar
                , @NonNull LinearLayout sectionOne
                , @NonNull LinearLayout sectionTwo
                , @NonNull LinearLayout sectionThree
                , @NonNull LinearLayout sectionFour
                , @NonNull androidx.recyclerview.widget.RecyclerView listOne
                , @NonNull androidx.recyclerview.widget.RecyclerView listTwo
                , @NonNull androidx.recyclerview.widget.RecyclerView listThree
                , @NonNull TextView labelOne
                , @NonNull TextView labelTwo
                , @NonNull TextView labelThree
                , @NonNull TextView labelFour
                , @NonNull TextView labelFive
) {
        // Base state comes first: the binding component, the root and the count of observed local
        // fields.
        super(_bindingComponent
            , _root, _localFieldCount
        );
        // Each final field is set once. A null argument is stored as is, since @NonNull is not
        // checked at run time.
        this.titleBar = titleBar;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
