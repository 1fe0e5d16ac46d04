/*
 * Abstract binding base for a rental house detail section: two row layouts and three text views
 * held as public final fields, plus a bindable detail response that subclasses store and bind
 * through the abstract setDetail.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class RentalHouseDetailBinding4 extends ViewDataBinding {
    protected com.belmemex.wnyg.entity.response.RentalHouseDetailResponse detail;


    @Bindable
    protected com.belmemex.wnyg.entity.response.RentalHouseDetailResponse mDetail;
    @NonNull
    public final android.widget.LinearLayout rowFirst;
    @NonNull
    public final android.widget.LinearLayout rowSecond;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;

    protected RentalHouseDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rowFirst
        , android.widget.LinearLayout rowSecond
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
    /**
     * Implementations accept null to clear the bound detail.
     */
    public abstract void setDetail(@Nullable com.belmemex.wnyg.entity.response.RentalHouseDetailResponse detail);

}
