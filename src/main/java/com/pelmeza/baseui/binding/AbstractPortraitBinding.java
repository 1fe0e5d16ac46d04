package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.KQUserPortraitWidget;

/**
 * Holds an avatar image, a KQUserPortraitWidget and two TextViews. nameText and phoneText share a
 * type, so only their argument order keeps them apart.
 */
public abstract class AbstractPortraitBinding extends ViewDataBinding {

    public final AppCompatImageView avatarImage;

    public final KQUserPortraitWidget portraitWidget;

    public final TextView nameText;

    public final TextView phoneText;

    protected AbstractPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,AppCompatImageView avatarImage
            ,KQUserPortraitWidget portraitWidget
            ,TextView nameText
            ,TextView phoneText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.portraitWidget = portraitWidget;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }
}
