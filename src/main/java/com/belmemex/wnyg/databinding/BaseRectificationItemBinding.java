/*
 * Abstract holder for the views of one rectification list row. The subclass finds the views, and
 * the protected constructor stores each one after handing the component, root and observed field
 * count to ViewDataBinding.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The views of RectificationItemBinding that have ids, in the order its constructor passes them.
 */
public abstract class BaseRectificationItemBinding extends ViewDataBinding {

    /**
     * Several types go against their names: tvApproveAction is a plain View, ivAvatar is a
     * LinearLayout, divider is an AppCompatTextView and ivAction is a TextView.
     */
    @NonNull
    public final View tvApproveAction;
    @NonNull
    public final LinearLayout ivAvatar;
    /**
     * reasonEditText is declared as TextView, so EditText-only methods need a cast, even if the
     * layout puts an EditText there.
     */
    @NonNull
    public final TextView reasonEditText;
    @NonNull
    public final ImageView ivMoreAction;
    @NonNull
    public final AppCompatTextView divider;
    @NonNull
    public final TextView ivAction;
    @NonNull
    public final TextView reject;
    @NonNull
    public final TextView reasonTextView;

    protected BaseRectificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View tvApproveAction
        , LinearLayout ivAvatar
        , TextView reasonEditText
        , ImageView ivMoreAction
        , AppCompatTextView divider
        , TextView ivAction
        , TextView reject
        , TextView reasonTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvApproveAction = tvApproveAction;
        this.ivAvatar = ivAvatar;
        this.reasonEditText = reasonEditText;
        this.ivMoreAction = ivMoreAction;
        this.divider = divider;
        this.ivAction = ivAction;
        this.reject = reject;
        this.reasonTextView = reasonTextView;
    }
}
