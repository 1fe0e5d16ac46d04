/*
 * Declares the typed view references of a rental listing screen, plus the HouseSourceViewModel
 * that a concrete subclass stores through setViewModel. The views are title and subtitle texts,
 * two divider views, a nested empty-state binding and a RecyclerView.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.main.service.rental.housesource.HouseSourceViewModel;

/**
 * 出租房源 列表管理
 */
public abstract class RentalListBinding extends ViewDataBinding {


    public final TextView titleText;

    public final View divider;

    public final TextView subtitleText;

    public final View bottomDivider;

    /**
     * A nested RentalHouseDetailBinding, so its views are reached through this object rather than
     * as direct fields.
     */
    public final RentalHouseDetailBinding emptyState;

    public final RecyclerView recyclerView;



    /**
     * This class never assigns it, so it stays null until a subclass does.
     */
    protected HouseSourceViewModel viewModel;



    protected RentalListBinding(Object component, View root,
                                int localFieldCount,
                                TextView titleText,
                                View divider,
                                TextView subtitleText,
                                View bottomDivider,

                                RentalHouseDetailBinding emptyState ,
                                RecyclerView recyclerView
        ) {
        // localFieldCount is the number of observable slots the base class tracks.
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(HouseSourceViewModel viewModel);
}
