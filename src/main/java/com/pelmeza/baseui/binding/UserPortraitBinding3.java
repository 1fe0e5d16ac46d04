/*
 * Abstract data-binding holder for a layout with an ImageView, a KQUserPortraitWidget, a
 * LinearLayout and two TextViews, each a public final field. A subclass constructor supplies them
 * once, in parameter order, and they are never reassigned.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.KQUserPortraitWidget;

public abstract class UserPortraitBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final KQUserPortraitWidget portraitWidget;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding before storing
     * the five views exactly as given.
     */
    protected UserPortraitBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, KQUserPortraitWidget portraitWidget, LinearLayout layout, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.portraitWidget = portraitWidget;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
