/*
 * Declares the abstract binding for a ticket form row that combines an edit field, a divider, a
 * label, an icon, a content text, two SettingRelativeLayout rows and a nested RecordListBinding.
 * The nested binding is kept as a field just like the views, so callers reach the included
 * layout's views through switchBinding.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.SettingRelativeLayout;

public abstract class BaseTicketFormBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecordListBinding switchBinding;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final SettingRelativeLayout settingLayout;

    @NonNull
    public final SettingRelativeLayout secondSettingLayout;

    /**
     * settingLayout and secondSettingLayout share a type, so their order among the arguments
     * decides which row each field points at. Swapping them would compile without complaint.
     */
    protected BaseTicketFormBinding(Object bindingComponent, View view, int localFieldCount,
                                    AppCompatEditText inputEdit, View divider,
                                    TextView labelText, ImageView iconImage, RecordListBinding switchBinding,
                                    TextView contentText, SettingRelativeLayout settingLayout,
                                    SettingRelativeLayout secondSettingLayout) {
        super(bindingComponent, view, localFieldCount);
        this.inputEdit = inputEdit;
        this.divider = divider;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.switchBinding = switchBinding;
        this.contentText = contentText;
        this.settingLayout = settingLayout;
        this.secondSettingLayout = secondSettingLayout;
    }
}
