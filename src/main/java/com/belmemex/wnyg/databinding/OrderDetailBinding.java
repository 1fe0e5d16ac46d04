/*
 * Shows the details of one order, held in a LiveData of the verification view model, on an
 * order-detail screen. setViewModel sets dirty bit 0x2 and invalidateAll sets bit 0x4. A new value
 * in the observed LiveData reaches onFieldChange through observer slot 0 and sets bit 0x1. Any of
 * the three bits makes executeBindings register the current LiveData again, read its value, build
 * display strings and booleans, and write them to the views.
 */
package com.belmemex.wnyg.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belmemex.wnyg.BR;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.OrderDetailResponse;
import com.belmemex.wnyg.main.service.verification.VerificationViewModel;

/**
 * The parent constructor takes 19 views in its own order, and verifyTimeLabel and the other view
 * fields used below belong to it.
 */
public class OrderDetailBinding extends VerificationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These are id-only views, mapped to bindings slots 14 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 14);
        sViewsWithIds.put(R.id.callPhone, 15);
        sViewsWithIds.put(R.id.copyOrderId, 16);
        sViewsWithIds.put(R.id.viewLogistics, 17);
        sViewsWithIds.put(R.id.ownerInfo, 18);
        sViewsWithIds.put(R.id.goodList, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * A TextView in slot 13 that is bound only by this class. It is passed true, for gone, when
     * the order has no tips.
     */
    @NonNull
    private final android.widget.TextView mboundView13;

    public OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots: 0 is the root, 1 to 13 are bound views, and 14 to 19 are the
        // id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 reserves the single observer slot, index 0, which
     * updateLiveDataRegistration uses for the order-detail LiveData.
     */
    private OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Tags on slots 1 to 13 and on the root are cleared once mapBindings has used them to
        // place the views.
        this.verifyTimeLabel.setTag(null);
        this.deliveryGroup.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.date.setTag(null);
        this.priceText.setTag(null);
        this.serialNumber.setTag(null);
        this.addressText.setTag(null);
        this.stateImage.setTag(null);
        this.pickTimeText.setTag(null);
        this.pickupGroup.setTag(null);
        this.userLabel.setTag(null);
        this.customerName.setTag(null);
        this.verifyTimeText.setTag(null);
        setRootTag(root);
        // Comes after all fields are assigned, because the scheduled pass reads them.
        invalidateAll();
    }
    /**
     * Bit 0x4 alone still falls inside the 0x7 mask, so the next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the view model outside the lock, sets bit 0x2, notifies observers with property id 17
     * and then requests a rebind.
     */
    @Override
    public void setViewModel(@Nullable VerificationViewModel Verification) {
        this.mVerification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field, the order-detail LiveData. Any other slot returns false.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderDetailChanged((androidx.lifecycle.MutableLiveData<com.belmemex.wnyg.entity.response.OrderDetailResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with BR._all. Returning true makes ViewDataBinding request a
     * rebind, and bit 0x1 makes that pass recompute. Other field ids are ignored.
     */
    private boolean onOrderDetailChanged(androidx.lifecycle.MutableLiveData<com.belmemex.wnyg.entity.response.OrderDetailResponse> OrderDetail, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change during binding sets a new bit for the
     * next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belmemex.wnyg.main.service.verification.VerificationViewModel verification = mVerification;
        LiveData<OrderDetailResponse> verificationOrderDetail = null;
        OrderDetailResponse verificationOrderDetailValue = null;
        java.lang.String verificationOrderDetailValueHouseLocation = null;
        int verificationOrderDetailValueState = 0;
        java.lang.String verificationOrderDetailValueOrderTime = null;
        java.lang.String verificationOrderDetailValueOrderId = null;
        java.lang.Integer verificationOrderDetailValueIsFreeDelivery = null;
        java.lang.String verificationOrderDetailValueVerifyTime = null;
        java.lang.String verificationOrderDetailValueUserId = null;
        java.lang.String verificationOrderDetailValueOrderPrice = null;
        boolean verificationOrderDetailValueHasTips = false;
        java.lang.String verificationOrderDetailValuePhone = null;
        java.lang.String verificationOrderDetailValueUserName = null;
        java.lang.String verificationOrderDetailValuePickTime = null;
        int verificationOrderDetailValueItemLayout = 0;
        boolean verificationOrderDetailValueVerifyTimeEmpty = false;
        boolean verificationOrderDetailValueUserIdEmpty = false;
        java.lang.String verificationOrderDetailValueOrderPriceText = null;
        boolean verificationOrderDetailValueNoTips = false;
        java.lang.String verificationOrderDetailValuePickTimeText = null;
        boolean verificationOrderDetailValueFreeDelivery = false;
        boolean verificationOrderDetailValueNotFreeDelivery = false;
        java.lang.String verificationOrderDetailValueUserNamePhone = null;

        // With a null view model the LiveData stays null. Registering null then drops any earlier
        // observer, and every derived value keeps its default.
        if ((dirtyFlags & 0x7L) != 0) {
            if (verification != null) {
                verificationOrderDetail = verification.getOrderDetail();
            }
            // Runs on each pass, so when the view model hands out a different LiveData, slot 0
            // moves to the new one and stops observing the old one.
            updateLiveDataRegistration(0, verificationOrderDetail);
            if (verificationOrderDetail != null) {
                verificationOrderDetailValue = verificationOrderDetail.getValue();
            }
            if (verificationOrderDetailValue != null) {
                verificationOrderDetailValueHouseLocation = verificationOrderDetailValue.getHouseLocation();
                verificationOrderDetailValueState = verificationOrderDetailValue.getState();
                verificationOrderDetailValueOrderTime = verificationOrderDetailValue.getOrderTime();
                verificationOrderDetailValueOrderId = verificationOrderDetailValue.getOrderId();
                verificationOrderDetailValueIsFreeDelivery = verificationOrderDetailValue.isFreeDelivery();
                verificationOrderDetailValueVerifyTime = verificationOrderDetailValue.getVerifyTime();
                verificationOrderDetailValueUserId = verificationOrderDetailValue.getUserId();
                verificationOrderDetailValueOrderPrice = verificationOrderDetailValue.getOrderPrice();
                verificationOrderDetailValueHasTips = verificationOrderDetailValue.hasTips();
                verificationOrderDetailValuePhone = verificationOrderDetailValue.getPhone();
                verificationOrderDetailValueUserName = verificationOrderDetailValue.getUserName();
                verificationOrderDetailValuePickTime = verificationOrderDetailValue.getPickTime();
            }
            // Called even when the order value is null, and then it receives the default state 0.
            if (verification != null) {
                verificationOrderDetailValueItemLayout = verification.getItemLayout(verificationOrderDetailValueState);
            }
            // safeUnbox turns null into 0. Only the value 1 counts as free delivery, while 0, null
            // or any other number count as not free.
            int verificationOrderDetailValueFreeDeliveryInt = ViewDataBinding.safeUnbox(verificationOrderDetailValueIsFreeDelivery);
            // TextUtils.isEmpty is true for both null and "", so a missing verify time and an
            // empty one are treated the same.
            verificationOrderDetailValueVerifyTimeEmpty = TextUtils.isEmpty(verificationOrderDetailValueVerifyTime);
            verificationOrderDetailValueUserIdEmpty = TextUtils.isEmpty(verificationOrderDetailValueUserId);
            // The price is concatenated with a string resource. A null price produces "null"
            // followed by that resource text.
            verificationOrderDetailValueOrderPriceText = verificationOrderDetailValueOrderPrice + this.priceText.getResources().getString(2131886782);
            verificationOrderDetailValueNoTips = !verificationOrderDetailValueHasTips;
            // The pick time is formatted into a resource format string through String.format,
            // using the default locale.
            verificationOrderDetailValuePickTimeText = String.format(this.pickTimeText.getResources().getString(2131887326), verificationOrderDetailValuePickTime);
            // The two flags are always opposite, so exactly one of deliveryGroup and pickupGroup
            // gets true.
            verificationOrderDetailValueFreeDelivery = verificationOrderDetailValueFreeDeliveryInt == 1;
            verificationOrderDetailValueNotFreeDelivery = verificationOrderDetailValueFreeDeliveryInt != 1;
            // Missing name and phone give "null null". A name "Li" with phone "123" gives "Li
            // 123".
            verificationOrderDetailValueUserNamePhone = verificationOrderDetailValueUserName + " " + verificationOrderDetailValuePhone;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.verifyTimeLabel, verificationOrderDetailValueVerifyTimeEmpty);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.deliveryGroup, verificationOrderDetailValueNotFreeDelivery);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.mboundView13, verificationOrderDetailValueNoTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, verificationOrderDetailValueOrderTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, verificationOrderDetailValueOrderPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber, verificationOrderDetailValueOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, verificationOrderDetailValueHouseLocation);
            // The background resource comes from getItemLayout for the order state, or from 0 when
            // the view model is null.
            com.belmemex.wnyg.extension.ViewExtKtKt.setBackgroundRes(this.stateImage, verificationOrderDetailValueItemLayout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickTimeText, verificationOrderDetailValuePickTimeText);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.pickupGroup, verificationOrderDetailValueFreeDelivery);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.userLabel, verificationOrderDetailValueUserIdEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, verificationOrderDetailValueUserNamePhone);
            // verifyTimeText gets the same flag as verifyTimeLabel. Its text is still set on the
            // next line when the time is empty.
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.verifyTimeText, verificationOrderDetailValueVerifyTimeEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyTimeText, verificationOrderDetailValueVerifyTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verification.orderDetail
        flag 1 (0x2L): verification
        flag 2 (0x4L): null
    flag mapping end*/
}
