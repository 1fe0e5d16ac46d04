/*
 * Binds a RentalHouseDetailResponse to nine TextViews on a ConstraintLayout root. setRentalHouse
 * stores the object, sets dirty bit 0x1, notifies property id 3 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings swaps the flags out under the lock. When either bit
 * is set, it reads nine strings from the response and passes each to
 * TextViewBindingAdapter.setText for one view. Which getter feeds which view is fixed only by the
 * pairing in that final block, not by view or getter names.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class RentalHouseDetailBindingImpl2 extends RentalHouseDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The value -1 marks everything pending until the constructor's invalidateAll replaces it with
     * 0x2; after a pass, 0 means nothing is left to bind.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these three ids are mapped. Slots 1 to 9 are found through the binding tags that
        // mapBindings reads, so with root slot 0 the array needs 13 slots.
        sViewsWithIds.put(R.id.houseAddress, 10);
        sViewsWithIds.put(R.id.houseContact, 11);
        sViewsWithIds.put(R.id.housePhone, 12);
    }


    public RentalHouseDetailBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RentalHouseDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The twelve casts follow the superclass parameter order, not slot order, so slot 10 is
        // passed first. A layout change must keep the id map, this list and the setTag calls below
        // in agreement.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings read, on the root and on each of the nine views written
        // in executeBindings.
        this.houseArea.setTag(null);
        this.houseFloor.setTag(null);
        this.houseRent.setTag(null);
        this.houseType.setTag(null);
        this.houseDirection.setTag(null);
        this.houseDecoration.setTag(null);
        this.houseAddress.setTag(null);
        this.houseContact.setTag(null);
        this.housePhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public void setRentalHouse(@Nullable com.belmemex.wnyg.entity.response.RentalHouseDetailResponse RentalHouse) {
        this.rentalHouse = RentalHouse;
        synchronized(this) {
            // ORs in bit 0x1 rather than overwriting, so a pending 0x2 from invalidateAll is kept;
            // the 0x3 mask covers both.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for property id 3 are told of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setRentalHouse arriving during
            // this pass sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass uses one object even if
        // setRentalHouse replaces it meanwhile.
        com.belmemex.wnyg.entity.response.RentalHouseDetailResponse rentalHouse = this.rentalHouse;
        java.lang.String rentalHouseGetArchStructure = null;
        java.lang.String rentalHouseCommunityElevator = null;
        java.lang.String rentalHouseDeliveryAt = null;
        java.lang.String rentalHouseGetArchType = null;
        java.lang.String rentalHouseGetDirection = null;
        java.lang.String rentalHouseGetHeatingSupply = null;
        java.lang.String rentalHouseGetCommunityCtype = null;
        java.lang.String rentalHouseGetGasSupply = null;
        java.lang.String rentalHouseGetDecorationLevel = null;

        // With rentalHouse null, every local stays null. After setRentalHouse(null), for example,
        // all nine views get null text, which a TextView shows as empty, instead of keeping old
        // values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rentalHouse != null) {
                    // read rentalHouse.getArchStructure()
                    rentalHouseGetArchStructure = rentalHouse.getArchStructure();
                    // read rentalHouse.communityElevator()
                    rentalHouseCommunityElevator = rentalHouse.communityElevator();
                    // read rentalHouse.deliveryAt()
                    rentalHouseDeliveryAt = rentalHouse.deliveryAt();
                    // read rentalHouse.getArchType()
                    rentalHouseGetArchType = rentalHouse.getArchType();
                    // read rentalHouse.getDirection()
                    rentalHouseGetDirection = rentalHouse.getDirection();
                    // read rentalHouse.getHeatingSupply()
                    rentalHouseGetHeatingSupply = rentalHouse.getHeatingSupply();
                    // read rentalHouse.getCommunityCtype()
                    rentalHouseGetCommunityCtype = rentalHouse.getCommunityCtype();
                    // read rentalHouse.getGasSupply()
                    rentalHouseGetGasSupply = rentalHouse.getGasSupply();
                    // read rentalHouse.getDecorationLevel()
                    rentalHouseGetDecorationLevel = rentalHouse.getDecorationLevel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each call pairs one view with one getter result as listed here; the library adapter
            // can skip the update when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseArea, rentalHouseGetDecorationLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseFloor, rentalHouseCommunityElevator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseRent, rentalHouseGetGasSupply);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseType, rentalHouseGetHeatingSupply);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseDirection, rentalHouseGetArchStructure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseDecoration, rentalHouseGetDirection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseAddress, rentalHouseDeliveryAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseContact, rentalHouseGetArchType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.housePhone, rentalHouseGetCommunityCtype);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
