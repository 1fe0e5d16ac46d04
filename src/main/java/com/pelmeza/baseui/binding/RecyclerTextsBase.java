/*
 * Abstract binding base that holds a MaxHeightRecyclerView and three TextViews as public final
 * fields. The subclass maps them from the view tree and passes them in, after ViewDataBinding
 * receives the component, root and local field count.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.MaxHeightRecyclerView;

public abstract class RecyclerTextsBase extends ViewDataBinding {

    // bindings
    public final MaxHeightRecyclerView recyclerView;
    public final TextView textFirst;
    public final TextView textSecond;
    /**
     * RecyclerTextsBinding fills this field with textCaption, which is slot 1.
     */
    public final TextView textThird;

    protected RecyclerTextsBase(Object _bindingComponent, View _root, int _localFieldCount
        , MaxHeightRecyclerView recyclerView
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

}
