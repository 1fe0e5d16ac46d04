/*
 * Shows a RentalHouseDetailResponse in five text views. setDetail stores the object, sets flag 0x1
 * and asks for a rebind. executeBindings then reads five getters and writes the text. The area
 * value with the square-metre sign goes to addressView, the community name to priceView, the door
 * detail to areaView, the room type to floorView, and a fixed prefix plus the uuid to typeView.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RentalHouseDetailBindingImpl extends RentalHouseDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions use slots 6 to 10. The five views with expressions
        // fill slots 1 to 5 through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belmemex.wnyg.R.id.ivHouseCover, 6);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.layoutExtension, 7);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.tvHouseAction, 8);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.llHouseAction, 9);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.guideline, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RentalHouseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RentalHouseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: the detail is a plain object, so changes inside it reach the
        // views only through another setDetail call.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags mapBindings used to find the five views with expressions.
        this.addressView.setTag(null);
        this.priceView.setTag(null);
        this.areaView.setTag(null);
        this.floorView.setTag(null);
        this.typeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within mask 0x3, so invalidating rewrites all five views.
                mDirtyFlags = 0x2L;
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
     * Sets 0x1, which is also in mask 0x3. Passing null is allowed and clears the text fields.
     */
    @Override
    public void setDetail(@Nullable com.belmemex.wnyg.entity.response.RentalHouseDetailResponse RentalHouseDetail) {
        this.mDetail = RentalHouseDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works from the field's value taken at this moment for the whole pass.
        com.belmemex.wnyg.entity.response.RentalHouseDetailResponse rentalHouseDetail = this.mDetail;
        java.lang.String rentalHouseDetailUuid = null;
        java.lang.String rentalHouseDetailCommunityName = null;
        java.lang.String rentalHouseDetailDoorDetailInfo = null;
        java.lang.String rentalHouseDetailRoomType = null;
        java.lang.String rentalHouseDetailArchSquareText = null;
        // archSquare is an int that defaults to 0. With a null detail the area text becomes "0㎡",
        // and concatenating the null uuid gives the prefix followed by "null". For example, an
        // archSquare of 85 gives "85㎡".
        int rentalHouseDetailArchSquare = 0;
        java.lang.String rentalHouseDetailUuidText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (rentalHouseDetail != null) {
                    // read rentalHouseDetail.communityName
                    rentalHouseDetailCommunityName = rentalHouseDetail.getCommunityName();
                    // read rentalHouseDetail.roomType
                    rentalHouseDetailRoomType = rentalHouseDetail.getRoomType();
                    // read rentalHouseDetail.archSquare
                    rentalHouseDetailArchSquare = rentalHouseDetail.getArchSquare();
                    // read rentalHouseDetail.doorDetailInfo
                    rentalHouseDetailDoorDetailInfo = rentalHouseDetail.getDoorDetailInfo();
                    // read rentalHouseDetail.uuid
                    rentalHouseDetailUuid = rentalHouseDetail.getUuid();
                }


                // read rentalHouseDetail.archSquare + "㎡"
                rentalHouseDetailArchSquareText = rentalHouseDetailArchSquare + "㎡";
                // read "房源编号:" + rentalHouseDetail.uuid
                rentalHouseDetailUuidText = "房源编号:" + rentalHouseDetailUuid;
        }
        // Both flags map to the same mask, so any change rewrites all five views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, rentalHouseDetailArchSquareText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, rentalHouseDetailCommunityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaView, rentalHouseDetailDoorDetailInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floorView, rentalHouseDetailRoomType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, rentalHouseDetailUuidText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rentalHouseDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
