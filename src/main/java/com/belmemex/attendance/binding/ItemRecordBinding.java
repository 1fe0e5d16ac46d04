/*
 * Holds eleven public final view references for one record list item. ItemRecordBindingImpl looks
 * them up with mapBindings and passes them to the constructor once; nothing reassigns them
 * afterward.
 */
package com.belmemex.attendance.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;

public abstract class ItemRecordBinding extends ViewDataBinding {
    public final View dividerView;
    public final View statusDot;
    public final NiceImageView avatarImage;
    public final LinearLayout contentLayout;
    public final View lineView;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView typeText;
    public final TextView locationText;
    public final TextView valueText;
    public final TextView noteText;

    /**
     * Parameters are matched by position, not by name. ItemRecordBindingImpl passes array slots in
     * this order, and most of them are View or TextView, so reordering them still compiles but
     * binds the wrong views. For example, typeText receives the label_text view.
     */
    protected ItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerView, View statusDot, NiceImageView avatarImage, LinearLayout contentLayout,
            View lineView, TextView nameText, TextView timeText, TextView typeText, TextView locationText,
            TextView valueText, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.statusDot = statusDot;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.lineView = lineView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.typeText = typeText;
        this.locationText = locationText;
        this.valueText = valueText;
        this.noteText = noteText;
    }
}
