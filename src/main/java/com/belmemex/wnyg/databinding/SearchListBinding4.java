/*
 * Holds a back image, an item list, name and phone texts and an input field. They are stored from
 * a subclass constructor, and there is no binding logic.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding4 extends ViewDataBinding {
    public final ImageView backImage;
    public final RecyclerView itemList;
    public final TextView nameText;
    public final TextView phoneText;
    public final AppCompatEditText inputEdit;

    /**
     * localFieldCount goes to ViewDataBinding, and the five views are kept in final fields in the
     * order given.
     */
    protected SearchListBinding4(Object bindingComponent, View root, int localFieldCount, ImageView backImage, RecyclerView itemList, TextView nameText, TextView phoneText, AppCompatEditText inputEdit) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.itemList = itemList;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.inputEdit = inputEdit;
    }
}
