/*
 * Abstract holder for a content LinearLayout and a title TextView, which subclasses find in their
 * own layouts and pass in. HeaderLoginBinding, for example, fills tvTitle from its tvHeaderTitle
 * view.
 */
package com.belmemex.attendance.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvTitle;

    protected TitleBarContentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llContent, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.llContent = llContent;
        this.tvTitle = tvTitle;
    }
}
