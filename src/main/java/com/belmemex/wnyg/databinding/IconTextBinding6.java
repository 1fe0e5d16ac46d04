/*
 * Abstract Data Binding base that stores an ImageView and an AppCompatTextView in public final
 * fields. The protected constructor assigns them once, from views a concrete subclass supplies.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding6 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    protected IconTextBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , AppCompatTextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
