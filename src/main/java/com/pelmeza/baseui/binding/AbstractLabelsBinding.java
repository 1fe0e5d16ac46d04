/*
 * Base binding that keeps three TextViews as public final fields, filled once by a subclass
 * through the constructor.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLabelsBinding extends ViewDataBinding {

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tertiaryText;

    /**
     * Parameter names differ from field names: primaryText is stored as tvCancel, secondaryText as
     * tvConfirm, and tertiaryText keeps its name.
     */
    protected AbstractLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,TextView primaryText
            ,TextView secondaryText
            ,TextView tertiaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = primaryText;
        this.tvConfirm = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
