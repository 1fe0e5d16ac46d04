/*
 * Abstract holder for a house-source screen: four RecyclerViews, a banner image, title and "more"
 * texts, and a ViewFlipper, plus a protected slot for an AddHouseSourceViewModel. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding and stores each
 * view in a public final field, in parameter order.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel;

public abstract class HouseSourceBinding2 extends ViewDataBinding {
    /**
     * The constructor never sets this field, so it stays null until a subclass assigns it, and any
     * code reading it must allow for null.
     */
    protected AddHouseSourceViewModel mViewModel;
    public final RecyclerView listOne;
    public final RecyclerView listTwo;
    public final RecyclerView listThree;
    public final RecyclerView listFour;
    public final ImageView bannerImage;
    public final TextView titleText;
    public final TextView moreText;
    public final ViewFlipper noticeFlipper;

    protected HouseSourceBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView listOne, RecyclerView listTwo, RecyclerView listThree, RecyclerView listFour, ImageView bannerImage, TextView titleText, TextView moreText, ViewFlipper noticeFlipper) {
        super(bindingComponent, root, localFieldCount);
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.listFour = listFour;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.moreText = moreText;
        this.noticeFlipper = noticeFlipper;
    }
}
