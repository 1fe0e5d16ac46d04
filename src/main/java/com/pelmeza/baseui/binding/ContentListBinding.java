/*
 * Typed holder for six views of one layout. bind passes an inflated view to the data binding
 * library and casts the binding it returns.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeza.baseui.LayoutIds;

public abstract class ContentListBinding extends ViewDataBinding {
    public final TextView textView;

    public final View view;

    public final AppCompatEditText editText;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final ConstraintLayout constraintLayout;

    /**
     * The root goes to the base class as view, while view2 becomes the field named view. The Impl
     * classes shown pass 0 for i2.
     */
    protected ContentListBinding(Object obj, View view, int i2, TextView textView, View view2, AppCompatEditText appCompatEditText, ImageView imageView, RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        super(obj, view, i2);
        this.textView = textView;
        // this. is required here because the parameter view, which is the root, shadows the final
        // field.
        this.view = view2;
        this.editText = appCompatEditText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
    }

    public static ContentListBinding bind(View view) {
        // Uses the library's default component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentListBinding bind(View view, Object obj) {
        // view must be the root of LayoutIds.contentListLayout; a binding of any other class fails
        // the cast.
        return (ContentListBinding) ViewDataBinding.bind(obj, view, LayoutIds.contentListLayout);
    }
}
