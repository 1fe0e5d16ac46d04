/*
 * Holds a cover image and five text views, plus a protected RentalHouseDetailResponse variable.
 * setHouse is declared for implementing classes, and nothing in this class binds the value.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse;

public abstract class RentalHouseDetailBinding5 extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView addressText;
    public final TextView areaText;
    public final TextView typeText;
    // variables
    protected RentalHouseDetailResponse mHouse;

    protected RentalHouseDetailBinding5(Object bindingComponent, View root, int localFieldCount, ImageView coverImage, TextView titleText, TextView priceText, TextView addressText, TextView areaText, TextView typeText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.addressText = addressText;
        this.areaText = areaText;
        this.typeText = typeText;
    }
    public abstract void setHouse(RentalHouseDetailResponse house);
}
