/*
 * Keeps typed handles to an icon, a RecyclerView, title and subtitle labels and an editable text
 * field. A subclass fills them, and UI code reads them after inflation.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatEditText inputText;

    /**
     * The title comes before the subtitle. ImageRecyclerDetailBinding relies on this order when it
     * passes title_text and desc_text, so reordering the parameters here would silently swap the
     * two labels.
     */
    protected ImageRecyclerBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView iconImage,
            final RecyclerView listView, final TextView titleText, final TextView subtitleText, final AppCompatEditText inputText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputText = inputText;
    }

}
