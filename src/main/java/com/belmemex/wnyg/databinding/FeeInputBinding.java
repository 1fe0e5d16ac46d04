/*
 * Abstract Data Binding base holding two EditTexts, two ImageViews, an AppCompatCheckBox, a
 * LinearLayout and four TextViews as public final fields. A concrete subclass finds these views in
 * its inflated layout and passes them to the protected constructor, which stores each once. The
 * class binds no data and keeps no other state.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class FeeInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText editTextFirst;

    @NonNull
    public final EditText editTextSecond;

    @NonNull
    public final ImageView imageViewFirst;

    @NonNull
    public final ImageView imageViewSecond;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textViewOne;

    @NonNull
    public final TextView textViewTwo;

    @NonNull
    public final TextView textViewThree;

    @NonNull
    public final TextView textViewFour;

    /**
     * Forwards the first three arguments to ViewDataBinding, then assigns the ten views by
     * parameter position. A subclass that swaps two views of the same type, such as the two
     * EditTexts or any of the four TextViews, would silently swap those fields.
     */
    protected FeeInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editTextFirst
        , EditText editTextSecond
        , ImageView imageViewFirst
        , ImageView imageViewSecond
        , AppCompatCheckBox checkBox
        , LinearLayout container
        , TextView textViewOne
        , TextView textViewTwo
        , TextView textViewThree
        , TextView textViewFour
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextFirst = editTextFirst;
        this.editTextSecond = editTextSecond;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.checkBox = checkBox;
        this.container = container;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
    }
}
