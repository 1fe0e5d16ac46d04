/*
 * Abstract data-binding holder that exposes an edit field, its ConstraintLayout container and a
 * TextView as public final fields, each set once by a subclass constructor and never reassigned.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView textView;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then
     * stores the three views exactly as given.
     */
    protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText editText, ConstraintLayout layout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.layout = layout;
        this.textView = textView;
    }

}
