/*
 * Abstract binding with a single view. The subclass passes the search input in, and the
 * constructor stores it after setting up ViewDataBinding.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of app_include_search: the search box is the layout's root.
 */
public abstract class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText editText;

    protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
}
