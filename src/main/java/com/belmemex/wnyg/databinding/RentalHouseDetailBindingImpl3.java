/*
 * Binds a rental house detail layout and copies five strings from a RentalHouseDetailResponse into
 * five text views. The constructor maps eight views into an array and passes them to the
 * superclass in a fixed slot order. setDetail and invalidateAll set dirty bits under a lock and
 * request a rebind. executeBindings takes and clears those bits, then writes all five views
 * together. The views get values by position, not by name: areaText shows level, floorText
 * seeHouseTime, priceText comeFrom, titleText exceptedTime and typeText saleStatus.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RentalHouseDetailBindingImpl3 extends RentalHouseDetailBinding8  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots: layout_bottom goes to
        // index 6 and recycler_view to index 7 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belmemex.wnyg.R.id.layout_bottom, 6);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RentalHouseDetailBindingImpl3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots. Slot 0 is the root ConstraintLayout, slots 1 to 5
        // are the bound text views and slots 6 and 7 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RentalHouseDetailBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that mapBindings used to find the bound views are cleared once each view is
        // captured.
        this.areaText.setTag(null);
        this.floorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.typeText.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes every view even if setDetail is never
        // called; with no detail the five views get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced; that is harmless
                // because executeBindings reacts to either bit with the same full write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, but the constructor's invalidateAll has already
            // replaced it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(@Nullable com.belmemex.wnyg.entity.response.RentalHouseDetailResponse Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 marks the detail as changed; it is set under the same lock that
            // executeBindings uses to take the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setDetail that arrives while
        // binding runs sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailComeFrom = null;
        java.lang.String detailLevel = null;
        java.lang.String detailExceptedTime = null;
        java.lang.String detailSaleStatus = null;
        com.belmemex.wnyg.entity.response.RentalHouseDetailResponse detail = mDetail;
        java.lang.String detailSeeHouseTime = null;

        // The mask 0x3 covers both a detail change and invalidateAll. A null detail leaves all
        // five locals null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (detail != null) {
                    // read detail.comeFrom
                    detailComeFrom = detail.getComeFrom();
                    // read detail.level
                    detailLevel = detail.getLevel();
                    // read detail.exceptedTime
                    detailExceptedTime = detail.getExceptedTime();
                    // read detail.saleStatus()
                    detailSaleStatus = detail.saleStatus();
                    // read detail.seeHouseTime()
                    detailSeeHouseTime = detail.seeHouseTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The texts are written only when a bit in 0x3 is set. For example, after
            // setDetail(null) every view is cleared to null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, detailLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floorText, detailSeeHouseTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, detailComeFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailExceptedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, detailSaleStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
