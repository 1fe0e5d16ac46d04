/*
 * Shows one delivery SKU. setSku stores the item, marks it dirty and requests a rebind.
 * executeBindings later reads the item's picture, name and price and pushes them into an image
 * view and two text views. The setter, invalidateAll and executeBindings share the dirty bits
 * under the instance lock.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.entity.response.Delivery;

public class DeliverySkuItemBinding extends BaseDeliverySkuItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because none of the bound views is found by id: slots 1 to 3 all come from binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRoot;

    /**
     * Bit 0 marks a new sku and bit 1 a full rebind. -1L keeps every bit set until the constructor
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DeliverySkuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeliverySkuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[3]);
        // These three views were located through their binding tags, so the tags are cleared once
        // the base holds the references.
        this.ivSkuPic.setTag(null);
        this.tvSkuName.setTag(null);
        this.tvSkuPrice.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Because this is an assignment, any pending sku
                // bit is dropped too, but bit 1 alone still makes executeBindings refresh every
                // view.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSku(Delivery.DeliverySku sku) {
        this.mSku = sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock. A setSku arriving while the
        // views are updated sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Delivery.DeliverySku sku = this.mSku;
        java.lang.String skuPrice = null;
        java.lang.String skuName = null;
        java.lang.String skuPic = null;

        // bit 0: sku changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {



                // A null sku leaves all three strings null. The text views are then emptied and
                // the image loader receives a null source, rather than the views keeping the
                // previous item's values.
                if (sku != null) {
                    // read sku.skuPrice
                    skuPrice = sku.getSkuPrice();
                    // read sku.skuName
                    skuName = sku.getSkuName();
                    // read sku.skuPic
                    skuPic = sku.getSkuPic();
                }
        }
        // Example: a fresh binding holds 0x2, and setSku ORs in 0x1 to give 0x3. One pass then
        // refreshes all three views. With flags at 0, none of them is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // The two trailing arguments are always null here, so only the view and the picture
            // string vary from item to item.
            com.belmemex.wnyg.extension.ViewExtKtKt.loadImageWithPlaceholders(this.ivSkuPic, skuPic, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkuName, skuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkuPrice, skuPrice);
        }
    }
}
