/*
 * Shows an owner record from a tracking detail response in five text views under a LinearLayout
 * root; two image views are only located by id. setOwner stores the owner and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings snapshots and clears the flags under the lock, then,
 * if either bit is set, reads the owner and writes all five texts.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.TrackDetailResponse;

public class OwnerInfoBinding extends BargainOwnerBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two image views are looked up by id, into slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rightIcon, 6);
        sViewsWithIds.put(R.id.status, 7);
    }
    private final android.widget.LinearLayout rootLayout;

    public OwnerInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OwnerInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.labelText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);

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

    /**
     * The owner is stored before its bit is set, so a pass that sees the bit also sees the new
     * owner. Callbacks are notified before the rebind is requested.
     */
    @Override
    public void setOwner(TrackDetailResponse.BargainSource.Owner Owner) {
        this.mOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the binding id of the owner variable
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then zeroed under the lock, so a setOwner call made during this
        // pass sets its bit again for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belmemex.wnyg.entity.response.TrackDetailResponse.BargainSource.Owner owner = mOwner;
        String ownerGetName = null;
        String ownerGetPhone = null;
        String ownerGetType = null;
        String ownerGetIdcard = null;
        String ownerGetAddress = null;
        String concatIdcardValue = null;
        String concatAddress = null;

        // Mask 0x3 covers both bits. After invalidateAll alone the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the first pass writes the views even with no owner set.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null owner the getters are skipped. The name, phone and type views
                    // get null, and each joined string is its label followed by the text null, as
                    // Java concatenation gives.
                    if (owner != null) {
                        ownerGetPhone = owner.getPhone();
                        ownerGetIdcard = owner.getIdcard();
                        ownerGetName = owner.getName();
                        ownerGetType = owner.getType();
                        ownerGetAddress = owner.getAddress();
                    }

                    concatIdcardValue = ("身份证：") + (ownerGetIdcard);
                    concatAddress = ("地址：") + (ownerGetAddress);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Address text goes to labelText, ID-card text to titleText, name to subtitleText,
            // phone to valueText and type to statusText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, concatAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, concatIdcardValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ownerGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, ownerGetPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, ownerGetType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
