/*
 * Abstract Data Binding base for a layout holding a CommTitleLayout, three SettingRelativeLayout
 * items, an ImageView and a TextView as public final fields. It binds no data. A concrete subclass
 * passes the views to the protected constructor, which stores each once.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.SettingRelativeLayout;

public abstract class SettingsBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SettingRelativeLayout settingsItemOne;

    @NonNull
    public final SettingRelativeLayout settingsItemTwo;

    @NonNull
    public final SettingRelativeLayout settingsItemThree;

    @NonNull
    public final CommTitleLayout titleLayout;

    @NonNull
    public final TextView textView;

    /**
     * The three SettingRelativeLayout parameters share a type, so passing them in the wrong order
     * compiles but assigns the wrong item fields.
     */
    protected SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , SettingRelativeLayout settingsItemOne
        , SettingRelativeLayout settingsItemTwo
        , SettingRelativeLayout settingsItemThree
        , CommTitleLayout titleLayout
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.settingsItemOne = settingsItemOne;
        this.settingsItemTwo = settingsItemTwo;
        this.settingsItemThree = settingsItemThree;
        this.titleLayout = titleLayout;
        this.textView = textView;
    }
}
