/*
 * Holds final references to a profile-editing layout: a title bar, name and phone labels with
 * editable inputs, a portrait widget, three icons and three buttons. There is no bound variable or
 * binding logic, so code reaches these views only through the public fields once the constructor
 * has stored them.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.DrawableCenterTextView;
import com.taltatix.baseui.widget.KQUserPortraitWidget;

public abstract class EditProfileBinding extends ViewDataBinding {

    public final CommTitleLayout titleBar;
    public final DrawableCenterTextView firstButton;
    public final AppCompatEditText nameInput;
    public final ImageView firstIcon;
    public final DrawableCenterTextView secondButton;
    public final AppCompatTextView nameLabel;
    public final ImageView secondIcon;
    public final DrawableCenterTextView thirdButton;
    public final AppCompatTextView phoneLabel;
    public final ImageView thirdIcon;
    public final AppCompatEditText phoneInput;
    public final KQUserPortraitWidget portraitWidget;

    /**
     * The parameter order differs from the field declaration order: labels and inputs come before
     * the icons here. Subclasses must follow this list, because views are matched by position and
     * several share a type.
     */
    protected EditProfileBinding(Object bindingComponent, View root, int localFieldCount
        , CommTitleLayout titleBar
        , AppCompatTextView nameLabel
        , AppCompatEditText nameInput
        , AppCompatTextView phoneLabel
        , AppCompatEditText phoneInput
        , ImageView firstIcon
        , ImageView secondIcon
        , ImageView thirdIcon
        , KQUserPortraitWidget portraitWidget
        , DrawableCenterTextView firstButton
        , DrawableCenterTextView secondButton
        , DrawableCenterTextView thirdButton
        ) {
        // The base class is built first. Each later line only stores a reference and does not
        // alter the view.
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.nameLabel = nameLabel;
        this.nameInput = nameInput;
        this.phoneLabel = phoneLabel;
        this.phoneInput = phoneInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.portraitWidget = portraitWidget;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

}
