/*
 * Holds the single AppCompatEditText of a search input layout. Other bindings use this type for an
 * included search box, and SearchInputBinding is its concrete form.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText inputEdit;

    protected SearchInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText inputEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
    }
}
