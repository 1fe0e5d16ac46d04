/*
 * Abstract binding base that holds an ImageView, two TextViews and a WorkOrderApplyInputWidget as
 * public final fields. The subclass maps them from the view tree, and this constructor first
 * initialises ViewDataBinding with the component, root and local field count.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.WorkOrderApplyInputWidget;

public abstract class WorkOrderApplyBase extends ViewDataBinding {

    // bindings
    public final ImageView imageView;
    public final TextView textFirst;
    public final TextView textSecond;
    /**
     * WorkOrderApplyBinding fills this field from slot 2, the inputWidget id.
     */
    public final WorkOrderApplyInputWidget inputWidget;

    protected WorkOrderApplyBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textFirst
        , TextView textSecond
        , WorkOrderApplyInputWidget inputWidget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.inputWidget = inputWidget;
    }

}
