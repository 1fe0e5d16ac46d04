package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Final references to the record list layout's views, including two separate lists. It declares no
 * variable setters, so screen code fills these views directly.
 */
public abstract class RecordListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textViewOne;

    @NonNull
    public final RecyclerView recyclerViewOne;

    /**
     * The root container is exposed as a public field here, unlike the concrete bindings that keep
     * theirs in a private mRootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerViewTwo;

    @NonNull
    public final TextView textViewTwo;

    @NonNull
    public final TextView textViewThree;

    @NonNull
    public final TextView textViewFour;

    @NonNull
    public final TextView textViewFive;

    @NonNull
    public final TextView textViewSix;

    /**
     * Several parameters share a type, TextView or RecyclerView. A swapped argument still compiles
     * but attaches the wrong view to a field.
     */
    protected RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textViewOne
        , RecyclerView recyclerViewOne
        , ConstraintLayout rootLayout
        , RecyclerView recyclerViewTwo
        , TextView textViewTwo
        , TextView textViewThree
        , TextView textViewFour
        , TextView textViewFive
        , TextView textViewSix
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textViewOne = textViewOne;
        this.recyclerViewOne = recyclerViewOne;
        this.rootLayout = rootLayout;
        this.recyclerViewTwo = recyclerViewTwo;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
    }
}
