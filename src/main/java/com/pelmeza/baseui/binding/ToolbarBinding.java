/*
 * Exposes a toolbar's back and action icons, its title and subtitle labels and the Toolbar itself
 * as typed fields. It also offers bind helpers that attach a binding to a view that is already
 * inflated.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView backIcon, final ImageView actionIcon,
            final TextView titleText, final TextView subtitleText, final androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        // Uses the default binding component registered with DataBindingUtil, which is null unless
        // one was set.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarBinding bindWithComponent(@NonNull View view, @Nullable Object dataBindingComponent) {
        // ViewDataBinding.bind resolves the view against the include_login_titlebar layout. The
        // cast requires that layout's binding to extend ToolbarBinding, otherwise it throws a
        // ClassCastException.
        return (ToolbarBinding)ViewDataBinding.bind(dataBindingComponent, view, com.pelmeza.baseui.R.layout.include_login_titlebar);
    }
}
