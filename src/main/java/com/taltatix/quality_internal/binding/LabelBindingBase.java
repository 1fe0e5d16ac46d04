/*
 * Stores the single TextView of the label layout as a final field, set once by the subclass
 * constructor after ViewDataBinding is initialised.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

public abstract class LabelBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView labelText;

    protected LabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
