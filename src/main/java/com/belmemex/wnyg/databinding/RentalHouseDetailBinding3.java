/*
 * Declares the base for a rental house detail binding: twelve TextViews are exposed as public
 * final fields. One bound variable, rentalHouse, is held for subclasses to fill through
 * setRentalHouse.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse;

public abstract class RentalHouseDetailBinding3 extends ViewDataBinding {

    public final TextView houseTitle;
    public final TextView houseArea;
    public final TextView houseFloor;
    public final TextView houseRent;
    public final TextView houseType;
    public final TextView houseDirection;
    public final TextView houseDecoration;
    public final TextView houseAddress;
    public final TextView houseContact;
    public final TextView houseTag;
    public final TextView housePhone;
    public final TextView houseDescription;
    /**
     * Protected so that the subclass implementing setRentalHouse can store the value; this class
     * only declares it.
     */
    protected RentalHouseDetailResponse rentalHouse;

    /**
     * The twelve views follow the three base arguments, and their order must match the subclass's
     * call. They all share one type, so a swap would compile but bind the wrong view.
     */
    protected RentalHouseDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView houseTitle, TextView houseArea, TextView houseFloor, TextView houseRent
        , TextView houseType, TextView houseDirection, TextView houseDecoration
        , TextView houseAddress, TextView houseContact, TextView houseTag, TextView housePhone
        , TextView houseDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.houseTitle = houseTitle;
        this.houseArea = houseArea;
        this.houseFloor = houseFloor;
        this.houseRent = houseRent;
        this.houseType = houseType;
        this.houseDirection = houseDirection;
        this.houseDecoration = houseDecoration;
        this.houseAddress = houseAddress;
        this.houseContact = houseContact;
        this.houseTag = houseTag;
        this.housePhone = housePhone;
        this.houseDescription = houseDescription;
    }

    public abstract void setRentalHouse(RentalHouseDetailResponse rentalHouse);

}
