/*
 * Abstract binding for a name-and-value list item. It stores a nested status binding, a check icon
 * and a name text, and it holds the NameAndValueBean in mNameValue. setNameValue is the entry
 * point for data: the subclass stores the bean there and schedules a rebind that reads it.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.entity.NameAndValueBean;

public abstract class NameValueItemBinding extends ViewDataBinding {

    protected NameAndValueBean mNameValue;


    protected NameValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelmeza.baseui.binding.AbstractThreeTextBinding statusInclude
        , androidx.appcompat.widget.AppCompatImageView checkIcon
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusInclude = statusInclude;
        this.checkIcon = checkIcon;
        this.nameText = nameText;
    }
    public final com.pelmeza.baseui.binding.AbstractThreeTextBinding statusInclude;
    public final androidx.appcompat.widget.AppCompatImageView checkIcon;
    public final android.widget.TextView nameText;

    public abstract void setNameValue(@Nullable NameAndValueBean nameValue);
}
