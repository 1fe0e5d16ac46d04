/*
 * Abstract data-binding holder for a search panel: a title text, a toolbar, a content
 * LinearLayout, four RecyclerViews, an action text and an edit field, each a public final field. A
 * subclass constructor supplies them once, in parameter order, and they are never reassigned.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class SearchPanelBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listOne;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listTwo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listThree;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listFour;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * Takes nine views in a fixed order. SearchPanelBindingImpl passes array slots 3, 7, 1, 8, 4,
     * 5, 6, 9 and 2 so that each view meets its parameter.
     */
    protected SearchPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, RelativeLayout toolbarLayout, LinearLayout contentLayout, androidx.recyclerview.widget.RecyclerView listOne, androidx.recyclerview.widget.RecyclerView listTwo, androidx.recyclerview.widget.RecyclerView listThree, androidx.recyclerview.widget.RecyclerView listFour, TextView actionText, AppCompatEditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.listFour = listFour;
        this.actionText = actionText;
        this.searchInput = searchInput;
    }

}
