/*
 * Abstract Data Binding base that holds one EditText and three TextViews as public final fields.
 * The protected constructor assigns each field once, from views that a concrete subclass finds in
 * its inflated layout.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textViewOne;

    @NonNull
    public final TextView textViewTwo;

    @NonNull
    public final TextView textViewThree;

    /**
     * The first three arguments go to ViewDataBinding unchanged. The three TextViews share a type,
     * so a subclass that passes them in the wrong order still compiles but fills the wrong fields.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , TextView textViewOne
        , TextView textViewTwo
        , TextView textViewThree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
    }
}
