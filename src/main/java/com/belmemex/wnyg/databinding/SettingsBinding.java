/*
 * Holds final references to a settings layout's views (a portrait widget, three setting rows and a
 * value text) along with a Boolean checked variable. How that variable reaches the views is left
 * to a concrete subclass through setChecked. The views are passed in by position and stored once
 * in the constructor.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.KQUserPortraitWidget;
import com.taltatix.baseui.widget.SettingRelativeLayout;

public abstract class SettingsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final KQUserPortraitWidget portraitWidget;
    public final SettingRelativeLayout firstSetting;
    public final SettingRelativeLayout secondSetting;
    public final SettingRelativeLayout thirdSetting;
    public final TextView valueText;
    /**
     * A boxed Boolean, so besides true and false it can be null, which is its starting value as an
     * object field.
     */
    protected Boolean mChecked;

    /**
     * Views are matched by position. The three SettingRelativeLayout arguments share a type, so
     * their order must match the layout.
     */
    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , KQUserPortraitWidget portraitWidget
        , SettingRelativeLayout firstSetting
        , SettingRelativeLayout secondSetting
        , SettingRelativeLayout thirdSetting
        , TextView valueText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.portraitWidget = portraitWidget;
        this.firstSetting = firstSetting;
        this.secondSetting = secondSetting;
        this.thirdSetting = thirdSetting;
        this.valueText = valueText;
    }

    public abstract void setChecked(Boolean checked);
}
