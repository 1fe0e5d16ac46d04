/*
 * Shows a FreeDeliveryResponse.Customer as one line in phoneText: its name and mobile number
 * joined by a space. setCustomer sets bit 0x1 and invalidateAll sets 0x2. executeBindings swaps
 * the flags out under the lock and rebuilds the text whenever either bit is set. phoneText is the
 * only view this class writes to.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;

public class CustomerInfoBinding2 extends CustomerInfoBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array. Slots must be unique and below the
        // count of 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_text_view, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomerInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomerInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.phoneText.setTag(null);
        // Slot 0 holds the root, found through its tag rather than by id; the tag is cleared once
        // the reference is kept.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-rebind bit. Assigning instead of OR-ing drops a pending 0x1, which the 0x3
     * mask in executeBindings() already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits matter, because it holds no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCustomer(@Nullable com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Customer Customer) {
        // The customer is read only in the next executeBindings. Changes made later inside the
        // same Customer object are not seen until setCustomer or invalidateAll runs again.
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The setter also notifies property observers of this binding that the customer changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setCustomer during the pass
        // triggers a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mCustomerName = null;
        java.lang.String mCustomerPhone = null;
        java.lang.String mCustomerNameTopCustomerMobile = null;
        com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Customer mCustomer = this.mCustomer;

        // For example, setCustomer sets 0x1, and 0x1 & 0x3 is non-zero, so the text is rebuilt; an
        // idle binding with flags 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null customer leaves both parts null.
                if (mCustomer != null) {
                    // read Customer.name
                    mCustomerName = mCustomer.getName();
                    // read Customer.mobile
                    mCustomerPhone = mCustomer.getMobile();
                }


                // read ( Customer.name ) + ( " " )
                mCustomerNameTopCustomerMobile = (mCustomerName) + (" ");
                // read ( ( Customer.name ) + ( " " ) ) + ( Customer.mobile )
                mCustomerNameTopCustomerMobile = (mCustomerNameTopCustomerMobile) + (mCustomerPhone);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the write when phoneText already shows equal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, mCustomerNameTopCustomerMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): null
        flag mapping end*/
}
