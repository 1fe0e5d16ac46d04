/*
 * Abstract base for a rental customer layout that exposes 43 views as public final fields and
 * carries a CustomerViewModel variable. A subclass gathers the views and passes them to the
 * protected constructor in the parameter order shown. The constructor forwards root and
 * localFieldCount to ViewDataBinding and copies each view into the field of the same name. The
 * customer lives in the protected mCustomer field, and setCustomer is abstract, so each subclass
 * decides how a new view model is stored and applied.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.main.service.rental.customer.CustomerViewModel;

public abstract class RentalCustomerBinding extends ViewDataBinding {

    /**
     * Java starts this field at null, and this class never assigns it; only subclasses or code in
     * this package can set it.
     */
    protected CustomerViewModel mCustomer;

    /**
     * The parameter order is the contract with subclasses. Many neighbouring parameters share a
     * type, such as the run of TextViews from tvThird to tvFourteenth, so a swapped pair still
     * compiles but fills the wrong field.
     */
    protected RentalCustomerBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView valueText
            , android.widget.ImageView ivIcon
            , android.widget.TextView tvName
            , android.widget.TextView tvPhone
            , android.widget.TextView tvAddress
            , android.widget.TextView tvStatus
            , android.widget.TextView tvTime
            , android.widget.TextView tvRemark
            , android.widget.ImageView ivAvatar
            , android.widget.TextView tvLabel1
            , android.widget.TextView tvLabel2
            , android.widget.TextView tvLabel3
            , android.widget.ImageView ivArrow
            , android.widget.LinearLayout llFirst
            , android.widget.LinearLayout llSecond
            , android.widget.TextView tvFirst
            , android.widget.TextView tvSecond
            , android.widget.LinearLayout llThird
            , android.widget.TextView tvThird
            , android.widget.TextView tvFourth
            , android.widget.TextView tvFifth
            , android.widget.TextView tvSixth
            , android.widget.TextView tvSeventh
            , android.widget.TextView tvEighth
            , android.widget.TextView tvNinth
            , android.widget.TextView tvTenth
            , android.widget.TextView tvEleventh
            , android.widget.TextView tvTwelfth
            , android.widget.TextView tvThirteenth
            , android.widget.TextView tvFourteenth
            , android.view.View divider1
            , android.view.View divider2
            , android.view.View divider3
            , android.widget.TextView tvFifteenth
            , android.widget.TextView tvSixteenth
            , android.widget.TextView tvSeventeenth
            , android.widget.TextView tvEighteenth
            , android.widget.TextView tvNineteenth
            , android.widget.ImageView ivPhoto
            , android.widget.ImageView ivPhoto2
    ) {
        // The superclass constructor must run before the final fields are assigned;
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvAddress = tvAddress;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvRemark = tvRemark;
        this.ivAvatar = ivAvatar;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.ivArrow = ivArrow;
        // The three LinearLayout containers are kept as separate fields from the text views, and
        // each is set from its own argument.
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.llThird = llThird;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
        this.tvEighth = tvEighth;
        this.tvNinth = tvNinth;
        this.tvTenth = tvTenth;
        this.tvEleventh = tvEleventh;
        this.tvTwelfth = tvTwelfth;
        this.tvThirteenth = tvThirteenth;
        this.tvFourteenth = tvFourteenth;
        // Dividers are held as plain View because they arrive typed only as View.
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.tvFifteenth = tvFifteenth;
        this.tvSixteenth = tvSixteenth;
        this.tvSeventeenth = tvSeventeenth;
        this.tvEighteenth = tvEighteenth;
        this.tvNineteenth = tvNineteenth;
        this.ivPhoto = ivPhoto;
        this.ivPhoto2 = ivPhoto2;
    }

    /**
     * Abstract, so the concrete binding defines what happens when a new view model is set.
     */
    public abstract void setCustomer(com.belmemex.wnyg.main.service.rental.customer.CustomerViewModel customer);

    /**
     * Each view field is final and assigned once in the constructor, so a binding instance stays
     * tied to the views it was built with.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvRemark;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.TextView tvLabel1;
    public final android.widget.TextView tvLabel2;
    public final android.widget.TextView tvLabel3;
    public final android.widget.ImageView ivArrow;
    public final android.widget.LinearLayout llFirst;
    public final android.widget.LinearLayout llSecond;
    public final android.widget.TextView tvFirst;
    public final android.widget.TextView tvSecond;
    public final android.widget.LinearLayout llThird;
    public final android.widget.TextView tvThird;
    public final android.widget.TextView tvFourth;
    public final android.widget.TextView tvFifth;
    public final android.widget.TextView tvSixth;
    public final android.widget.TextView tvSeventh;
    public final android.widget.TextView tvEighth;
    public final android.widget.TextView tvNinth;
    public final android.widget.TextView tvTenth;
    public final android.widget.TextView tvEleventh;
    public final android.widget.TextView tvTwelfth;
    public final android.widget.TextView tvThirteenth;
    public final android.widget.TextView tvFourteenth;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.view.View divider3;
    public final android.widget.TextView tvFifteenth;
    public final android.widget.TextView tvSixteenth;
    public final android.widget.TextView tvSeventeenth;
    public final android.widget.TextView tvEighteenth;
    public final android.widget.TextView tvNineteenth;
    /**
     * The two photo ImageViews are the last two constructor arguments.
     */
    public final android.widget.ImageView ivPhoto;
    public final android.widget.ImageView ivPhoto2;

}
