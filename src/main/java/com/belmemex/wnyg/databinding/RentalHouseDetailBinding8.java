package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse;

public abstract class RentalHouseDetailBinding8 extends ViewDataBinding {

    /**
     * Holds the detail set through setDetail; it may be null, so bound expressions must allow for
     * a null detail.
     */
    protected RentalHouseDetailResponse mDetail;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.LinearLayout detailContainer;
    @NonNull
    public final android.widget.TextView areaText;
    @NonNull
    public final android.widget.TextView floorText;
    @NonNull
    public final android.widget.TextView typeText;

    /**
     * There are seven views, passed in order: title, address, price, container, area, floor, type.
     * Reordering the parameters requires matching changes in every subclass constructor call.
     */
    protected RentalHouseDetailBinding8(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView addressText
        , android.widget.TextView priceText
        , android.widget.LinearLayout detailContainer
        , android.widget.TextView areaText
        , android.widget.TextView floorText
        , android.widget.TextView typeText
    ) {
        // _localFieldCount sets the observable slots for the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.addressText = addressText;
        this.priceText = priceText;
        this.detailContainer = detailContainer;
        this.areaText = areaText;
        this.floorText = floorText;
        this.typeText = typeText;
    }
    /**
     * Implementations receive the detail for the layout; null is permitted.
     */
    public abstract void setDetail(@Nullable RentalHouseDetailResponse Detail);
}
