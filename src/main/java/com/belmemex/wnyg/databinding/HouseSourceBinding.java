/*
 * Holds typed references to the views of a house-source screen, along with the view model that a
 * concrete subclass receives through setViewModel. These views are a toolbar include, search and
 * price-range inputs, a filter row of labelled texts, a result list and an empty-state text. The
 * constructor only stores what a subclass passes in, so every view field is final and fixed for
 * the binding's life. No inflation or binding logic runs here.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeza.baseui.binding.ToolbarBinding;
import com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel;

public abstract class HouseSourceBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView backImage;

    public final View divider;

    public final TextView titleText;

    public final RecyclerView recyclerView;

    public final AppCompatEditText searchInput;

    public final AppCompatEditText minPriceInput;

    public final AppCompatEditText maxPriceInput;

    public final AppCompatTextView searchButton;

    public final TextView filterText;

    public final LinearLayout filterLayout;

    public final TextView countText;

    public final TextView areaText;

    public final TextView priceText;

    public final TextView typeText;

    public final TextView orientationText;

    public final TextView floorText;

    public final TextView statusText;

    /**
     * A ConstraintLayout Group, which applies a visibility change to all the views it references
     * at once.
     */
    public final Group filterGroup;

    /**
     * Binding of an included layout, so that layout's views are reached through this nested object
     * rather than as direct fields.
     */
    public final ToolbarBinding includeTitle;

    public final TextView emptyText;

    /**
     * This class never assigns it, so it stays null until a subclass stores a model.
     */
    protected AddHouseSourceViewModel viewModel;

    /**
     * Parameters arrive in the same order as the fields they fill. If a subclass swaps two
     * arguments of the same type, such as the three AppCompatEditText inputs or the seven TextView
     * labels after filterLayout, the code still compiles but wires the wrong view.
     */
    protected HouseSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout rootLayout,
                                 ImageView backImage,
                                 View divider,
                                 TextView titleText,
                                 RecyclerView recyclerView,
                                 AppCompatEditText searchInput,androidx.appcompat.widget.AppCompatEditText minPriceInput,androidx.appcompat.widget.AppCompatEditText maxPriceInput,
                                 androidx.appcompat.widget.AppCompatTextView searchButton,
                                 TextView filterText,
                                 android.widget.LinearLayout filterLayout,
                                 TextView countText,
                                 TextView areaText,
                                 TextView priceText,
                                 TextView typeText,
                                 TextView orientationText,
                                 TextView floorText,
                                 TextView statusText,
                                 Group filterGroup,
                                 ToolbarBinding includeTitle,
                                 TextView emptyText) {
        // The local field count tells ViewDataBinding how many observable slots to track with
        // change listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.divider = divider;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.minPriceInput = minPriceInput;
        this.maxPriceInput = maxPriceInput;
        this.searchButton = searchButton;
        this.filterText = filterText;
        this.filterLayout = filterLayout;
        this.countText = countText;
        this.areaText = areaText;
        this.priceText = priceText;
        this.typeText = typeText;
        this.orientationText = orientationText;
        this.floorText = floorText;
        this.statusText = statusText;
        this.filterGroup = filterGroup;
        this.includeTitle = includeTitle;
        this.emptyText = emptyText;
    }

    /**
     * Left abstract, so each concrete subclass decides how storing the model affects its bindings.
     */
    public abstract void setViewModel(AddHouseSourceViewModel viewModel);
}
