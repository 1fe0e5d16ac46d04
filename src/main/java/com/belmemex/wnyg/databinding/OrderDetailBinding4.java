/*
 * Fills an order detail layout from an OrderDetailViewModel. setOrder stores the view model and
 * sets bit 1. executeBindings then reads the view model's order-detail LiveData, observes it as
 * local field 0, and writes the order's id, time, state, location, price, name and phone into text
 * views and visibility flags. When that LiveData changes, onFieldChange routes to
 * onChangeOrderDetail, which sets bit 0 so the next pass rereads the current value. Every dirty
 * bit leads to the same full recompute, so all nine bound views are updated together.
 */
package com.belmemex.wnyg.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.OrderDetailResponse;
import com.belmemex.wnyg.main.service.order.OrderDetailViewModel;

public class OrderDetailBinding4 extends OrderDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 22 are found by id. Slots 1 to 9 are the views with expressions; they are found
     * by tag, and the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.advance_price, 10);
        sViewsWithIds.put(R.id.at_least_text, 11);
        sViewsWithIds.put(R.id.contact_info, 12);
        sViewsWithIds.put(R.id.first_divider, 13);
        sViewsWithIds.put(R.id.formal_price, 14);
        sViewsWithIds.put(R.id.happen_divider, 15);
        sViewsWithIds.put(R.id.more_fee, 16);
        sViewsWithIds.put(R.id.more_type, 17);
        sViewsWithIds.put(R.id.operations, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.order_flow, 20);
        sViewsWithIds.put(R.id.order_info, 21);
        sViewsWithIds.put(R.id.service_list, 22);
    }
    // views
    private final LinearLayout mRootView;
    // bit 0: order detail LiveData, bit 1: view model, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public OrderDetailBinding4(DataBindingComponent bindingComponent, View view) {
        // There are twenty-three slots: the root at 0 and indices 1 to 22.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which makes room for the single LiveData observed in
        // slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[18]
                , (View) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[9]
                , (View) bindings[19]
                , (Group) bindings[8]
                , (TextView) bindings[21]
                , (CommTitleLayout) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[22]
                , (ImageView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Each of these nine views is written by executeBindings; their mapping tags are cleared
        // now that the slots are filled.
        this.totalText.setTag(null);
        this.infoGroup.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.serviceText.setTag(null);
        this.cancelText.setTag(null);
        this.payText.setTag(null);
        this.confirmText.setTag(null);
        this.priceTagText.setTag(null);
        this.discountText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOrder(OrderDetailViewModel Order) {
        this.mOrder = Order;
        synchronized (this) {
            // Bit 1 marks the view model itself as replaced. It is set under the lock so that a
            // pass running at the same time cannot lose it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelOrderDetailHasTips = false;
        boolean viewModelHideLogistics = false;
        com.belmemex.wnyg.entity.response.OrderDetailResponse viewModelOrderDetailGetValue = null;
        java.lang.String viewModelOrderDetailOrderTime = null;
        java.lang.String viewModelOrderDetailUserName = null;
        java.lang.String javaLangStringCancelTextAndViewModelOrderDetailUserNameAndViewModelOrderDetailPhone = null;
        java.lang.String viewModelOrderDetailRealStateStr = null;
        java.lang.String javaLangStringCancelTextAndViewModelOrderPriceAndViewModelOrderDetailOrderPrice1 = null;
        boolean viewModelOrderDetailShowLogistics = false;
        java.lang.String viewModelOrderDetailOrderId = null;
        java.lang.String viewModelOrderDetailUserId = null;
        java.lang.String viewModelOrderDetailHouseLocation = null;
        java.lang.String javaLangStringCancelTextAndViewModelOrderDetailUserNameAndViewModelOrderDetailPhone1 = null;
        boolean viewModelOrderDetailUserIdEmpty = false;
        boolean viewModelOrderDetailHideTips = false;
        LiveData<OrderDetailResponse> viewModelOrderDetail = null;
        // This is a snapshot of the variable, so a setOrder call made after this point is handled
        // on the next pass.
        com.belmemex.wnyg.main.service.order.OrderDetailViewModel viewModel = mOrder;
        java.lang.String viewModelOrderDetailPhone = null;
        java.lang.String viewModelOrderPrice = null;

        // Mask 7 covers the LiveData bit, the view-model bit and invalidate-all, so any one of
        // them recomputes every value below.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.getOrderDetail()
                viewModelOrderDetail = viewModel.getOrderDetail();
            }

            // This runs even when the view model or its LiveData is null. A new LiveData, or null,
            // therefore replaces whatever was registered in slot 0 before.
            updateLiveDataRegistration(0, viewModelOrderDetail);


            // getValue may be null before data arrives; in that case every value below keeps its
            // default of null or false.
            if (viewModelOrderDetail != null) {
                // read viewModel.getOrderDetail().getValue()
                viewModelOrderDetailGetValue = viewModelOrderDetail.getValue();
            }


            // With no order value, the two booleans stay false and the user id stays null. All
            // three setViewGone calls below then receive true, and the name-and-phone text becomes
            // a single space.
            if (viewModelOrderDetailGetValue != null) {
                // read viewModel.getOrderDetail().getValue().getOrderId()
                viewModelOrderDetailOrderId = viewModelOrderDetailGetValue.getOrderId();
                // read viewModel.getOrderDetail().getValue().getUserName()
                viewModelOrderDetailUserName = viewModelOrderDetailGetValue.getUserName();
                // read viewModel.getOrderDetail().getValue().getHouseLocation()
                viewModelOrderDetailHouseLocation = viewModelOrderDetailGetValue.getHouseLocation();
                // read viewModel.getOrderDetail().getValue().showLogistics()
                viewModelOrderDetailShowLogistics = viewModelOrderDetailGetValue.showLogistics();
                // read viewModel.getOrderDetail().getValue().getPhone()
                viewModelOrderDetailPhone = viewModelOrderDetailGetValue.getPhone();
                // read viewModel.getOrderDetail().getValue().realStateStr()
                viewModelOrderDetailRealStateStr = viewModelOrderDetailGetValue.realStateStr();
                // read viewModel.getOrderDetail().getValue().getOrderPrice()
                viewModelOrderPrice = viewModelOrderDetailGetValue.getOrderPrice();
                // read viewModel.getOrderDetail().getValue().getUserId()
                viewModelOrderDetailUserId = viewModelOrderDetailGetValue.getUserId();
                // read viewModel.getOrderDetail().getValue().getOrderTime()
                viewModelOrderDetailOrderTime = viewModelOrderDetailGetValue.getOrderTime();
                // read viewModel.getOrderDetail().getValue().hasTips()
                viewModelOrderDetailHasTips = viewModelOrderDetailGetValue.hasTips();
            }


            // read viewModel.getOrderDetail().getValue().getUserName() + " "
            javaLangStringCancelTextAndViewModelOrderDetailUserNameAndViewModelOrderDetailPhone = (viewModelOrderDetailUserName == null ? "" : viewModelOrderDetailUserName) + (" ");
            // read viewModelOrderPrice + cancelText.getResources().getString(...)
            javaLangStringCancelTextAndViewModelOrderPriceAndViewModelOrderDetailOrderPrice1 = viewModelOrderPrice == null ? null : (viewModelOrderPrice) + (this.cancelText.getResources().getString(2131886782));
            // read TextUtils.isEmpty(viewModelOrderDetailUserId)
            viewModelOrderDetailUserIdEmpty = TextUtils.isEmpty(viewModelOrderDetailUserId);
            // read (viewModelOrderDetailUserName + " ") + (viewModelOrderDetailPhone)
            javaLangStringCancelTextAndViewModelOrderDetailUserNameAndViewModelOrderDetailPhone1 = (javaLangStringCancelTextAndViewModelOrderDetailUserNameAndViewModelOrderDetailPhone) + (viewModelOrderDetailPhone == null ? "" : viewModelOrderDetailPhone);
            // read !(viewModelOrderDetailShowLogistics)
            viewModelHideLogistics = !viewModelOrderDetailShowLogistics;
            // read !(viewModelOrderDetailHasTips)
            viewModelOrderDetailHideTips = !viewModelOrderDetailHasTips;
        }
        // This uses the same mask as the block above, so views are written only on a pass where
        // their values were just computed.
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the negation of hasTips, so it is true when the order has no tips or no
            // order is loaded.
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.totalText, viewModelOrderDetailHideTips);
            // Receives the negation of showLogistics, so it is true when logistics are not to be
            // shown or no order is loaded.
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.infoGroup, viewModelHideLogistics);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceText, viewModelOrderDetailOrderTime);
            // Receives the price followed by a string resource read by its id through cancelText's
            // resources, or null when there is no price. For example, a price of "10" becomes "10"
            // followed by that resource text, while a null price passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, javaLangStringCancelTextAndViewModelOrderPriceAndViewModelOrderDetailOrderPrice1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payText, viewModelOrderDetailOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, viewModelOrderDetailRealStateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTagText, viewModelOrderDetailHouseLocation);
            // TextUtils.isEmpty is true for both null and "", so a missing or blank user id passes
            // true here.
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.discountText, viewModelOrderDetailUserIdEmpty);
            // Receives the name, a space, then the phone, with each null replaced by "". For
            // example, name "A" and phone null give "A ", name null and phone "123" give " 123",
            // and both null give " ".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, javaLangStringCancelTextAndViewModelOrderDetailUserNameAndViewModelOrderDetailPhone1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, but mask 7 still counts it, so a full recompute follows.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Called for changes on the observed LiveData. Only fieldId 0 sets bit 0 and returns true so
     * that a rebind follows; any other id is ignored.
     */
    private boolean onChangeOrderDetail(androidx.lifecycle.MutableLiveData<com.belmemex.wnyg.entity.response.OrderDetailResponse> OrderDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetail((androidx.lifecycle.MutableLiveData<com.belmemex.wnyg.entity.response.OrderDetailResponse>) object, fieldId);
        }
        return false;
    }
}
