package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

/**
 * The views of UserAccessRecordItemBinding that have ids, in the order its constructor passes them.
 */
public abstract class BaseUserAccessRecordItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvMethod;
    @NonNull
    public final TextView tvTime;

    protected BaseUserAccessRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPosition
        , TextView tvMethod
        , TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPosition = tvPosition;
        this.tvMethod = tvMethod;
        this.tvTime = tvTime;
    }
}
