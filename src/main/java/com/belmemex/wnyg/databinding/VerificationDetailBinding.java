/*
 * Holds typed references to the views of the verification detail screen, including a goods list,
 * two view groups and many text fields, and the view model that supplies their data. A subclass
 * passes all eighteen views into the protected constructor, which assigns them to public final
 * fields. The subclass also implements setViewModel.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.main.service.verification.VerificationViewModel;

/**
 * Views of the verification detail screen.
 */
public abstract class VerificationDetailBinding extends ViewDataBinding {
    public final CommTitleLayout titleBar;

    /**
     * Typed as a plain View, so only View methods such as setting a click listener are available
     * without a cast.
     */
    public final View callPhone;

    public final TextView copyOrderId;

    public final TextView viewLogistics;

    public final TextView ownerInfo;

    /**
     * No adapter is attached here, so the list stays empty until the screen's code sets one.
     */
    public final RecyclerView goodList;

    public final AppCompatImageView stateImage;

    public final TextView verifyTimeLabel;

    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the group
     * references. The same holds for pickupGroup.
     */
    public final Group deliveryGroup;

    public final TextView date;

    public final TextView priceText;

    public final TextView serialNumber;

    public final TextView addressText;

    public final TextView pickTimeText;

    public final Group pickupGroup;

    public final TextView userLabel;

    public final TextView customerName;

    public final TextView verifyTimeText;

    /**
     * Stays null until setViewModel stores a view model.
     */
    protected VerificationViewModel mVerification;

    /**
     * Bind.
     */
    public abstract void setViewModel(VerificationViewModel verification);

    protected VerificationDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                      CommTitleLayout titleBar, View callPhone, TextView copyOrderId,
                                      TextView viewLogistics, TextView ownerInfo, RecyclerView goodList,
                                      AppCompatImageView stateImage, TextView verifyTimeLabel,
                                      Group deliveryGroup, TextView date, TextView priceText,
                                      TextView serialNumber, TextView addressText, TextView pickTimeText,
                                      Group pickupGroup, TextView userLabel, TextView customerName,
                                      TextView verifyTimeText) {
        // Must come first. The eighteen final fields can be assigned only in this constructor,
        // after it returns.
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.callPhone = callPhone;
        this.copyOrderId = copyOrderId;
        this.viewLogistics = viewLogistics;
        this.ownerInfo = ownerInfo;
        this.goodList = goodList;
        this.stateImage = stateImage;
        this.verifyTimeLabel = verifyTimeLabel;
        this.deliveryGroup = deliveryGroup;
        this.date = date;
        this.priceText = priceText;
        this.serialNumber = serialNumber;
        this.addressText = addressText;
        this.pickTimeText = pickTimeText;
        this.pickupGroup = pickupGroup;
        this.userLabel = userLabel;
        this.customerName = customerName;
        this.verifyTimeText = verifyTimeText;
    }
}
