/*
 * Fills three text views of a vehicle access row from a VehicleAccessRecord given through
 * setVehicleAccessRecord. The setter stores the record, sets flag 0x1 and asks for a rebind.
 * executeBindings reads three getters and writes the plate number to nameView, the position to
 * plateView and the time to timeView. A null record clears all three.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VehicleAccessItemBindingImpl extends VehicleAccessRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: every view is found through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VehicleAccessItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VehicleAccessItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so changes inside the record reach the views only through
        // another setter call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to find the three text views.
        this.nameView.setTag(null);
        this.plateView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within mask 0x3, so invalidating rewrites all three views.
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
     * Sets 0x1, which is also in mask 0x3. A null record is allowed and empties the views.
     */
    @Override
    public void setVehicleAccessRecord(@Nullable com.belmemex.wnyg.entity.response.OwnerDetailResponse.Data.VehicleAccessRecord VehicleAccessRecord) {
        this.mVehicleAccessRecord = VehicleAccessRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        com.belmemex.wnyg.entity.response.OwnerDetailResponse.Data.VehicleAccessRecord vehicleAccessRecord = this.mVehicleAccessRecord;
        java.lang.String vehicleAccessRecordTime = null;
        java.lang.String vehicleAccessRecordPosition = null;
        java.lang.String vehicleAccessRecordPlateNumber = null;

        // Both flags share mask 0x3, so either one triggers all three reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the record is null, the getters are skipped and all three strings stay null.
                if (vehicleAccessRecord != null) {
                    // read vehicleAccessRecord.time
                    vehicleAccessRecordTime = vehicleAccessRecord.getTime();
                    // read vehicleAccessRecord.position
                    vehicleAccessRecordPosition = vehicleAccessRecord.getPosition();
                    // read vehicleAccessRecord.plateNumber
                    vehicleAccessRecordPlateNumber = vehicleAccessRecord.getPlateNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view is filled from a getter whose name differs from the view's own name, so a
            // change to the view mapping must be made here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, vehicleAccessRecordPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateView, vehicleAccessRecordPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, vehicleAccessRecordTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicleAccessRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
