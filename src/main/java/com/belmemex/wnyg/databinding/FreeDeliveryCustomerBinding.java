/*
 * Forwards a free-delivery customer into an included layout. setCustomer stores the customer and
 * marks bit 0x1, and executeBindings hands it to the child CustomerInfoBinding in slot 1, then
 * runs the child's own pass. Full invalidation sets bit 0x2 and is also pushed into the child, and
 * pending checks and the lifecycle owner are forwarded the same way. This binding writes to none
 * of its own views.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.entity.response.FreeDeliveryResponse;

public class FreeDeliveryCustomerBinding extends FreeDeliveryBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layout fills slot 1 under the root, and slots 2 and 3 are found by numeric
        // resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_goods_pick_up_footer"},
            new int[] {1},
            new int[] {com.belmemex.wnyg.R.layout.item_goods_pick_up_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296789, 2);
        sViewsWithIds.put(2131297788, 3);
    }
    // views
    @NonNull
    private final CustomerInfoBinding mboundView1;
    @NonNull
    private final LinearLayout mboundView0;

    public FreeDeliveryCustomerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FreeDeliveryCustomerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView1 = (CustomerInfoBinding) bindings[1];
        // Registering the child as contained links it to this binding, which then drives its
        // invalidation and binding passes.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone still passes the 0x3 mask, so a full invalidation sends the current
            // customer to the child again.
            mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCustomer(@Nullable FreeDeliveryResponse.Customer Customer) {
        // A null customer is accepted and passed on to the child as null.
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        FreeDeliveryResponse.Customer customer = mCustomer;
        // For example, after setCustomer the flags are 0x1, and 0x1 & 0x3 = 1, so the child
        // receives the customer; with flags at 0 the child keeps the customer it had before.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1.setCustomer(customer);
        }
        // This is called on every pass, so the child applies its own pending bindings in the same
        // pass as this one.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Customer
        flag 1 (0x2L): null
    flag mapping end*/
}
