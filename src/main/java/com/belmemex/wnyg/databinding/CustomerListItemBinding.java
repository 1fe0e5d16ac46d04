/*
 * Shows one customer row by copying fields of a CustomerListDataReponse into nine views.
 * setCustomerData stores the object, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock and, when either bit is
 * set, reads the getters, builds three derived strings and pushes every value to its view.
 * mapBindings fills eleven slots: slot 0 is the root, slot 10 is the view found by R.id.line, and
 * the rest are located through layout tags.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.CustomerListDataReponse;

public class CustomerListItemBinding extends AbstractCustomerListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the line view is found by id. The other bound views are reached through the tags
        // that the constructor clears afterwards.
        sViewsWithIds.put(R.id.line, 10);
    }
    // views
    private final ConstraintLayout rootLayout;
    // determine update view
    private long mDirtyFlags = -1L;

    public CustomerListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomerListItemBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[10]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // Each written view has its binding tag cleared after mapping, which leaves the tag free
        // for other use. The root gets the same treatment, and setRootTag then ties root to this
        // binding.
        this.nameText.setTag(null);
        this.avatarView.setTag(null);
        this.phoneText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagText.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.areaText.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        // The flags start with all bits set, and invalidateAll narrows them to 0x2, so the first
        // executeBindings writes every view even before any customer has been set.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Stores the row data, marks bit 0x1 and schedules a rebind. The views change only when
     * executeBindings runs, so a caller that needs the row drawn at once can call
     * executePendingBindings.
     */
    @Override
    public void setCustomerData(CustomerListDataReponse customerData) {
        this.customerData = customerData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a setCustomerData that races with
        // this pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerDataPriceRangeInfo = null;
        java.lang.String customerDataArchsqureRangeStr = null;
        java.lang.String customerDataGender = null;
        java.lang.String customerDataName = null;
        java.lang.String customerDataStage = null;
        java.lang.String customerDataGenderToUpperCase = null;
        java.lang.String customerDataFollowedAt = null;
        java.lang.String customerDataProtectorName = null;
        java.lang.String customerDataDistricts = null;
        java.lang.String remarkTextAndroidStringCustomerListDateFormatCustomerDataFollowedAt = null;
        java.lang.String customerDataTitle = null;
        CustomerListDataReponse customerData = this.customerData;
        java.lang.String amountTextAndroidStringProtectorNameCustomerDataProtectorName = null;

        // Mask 0x3 covers both the data bit and the invalidateAll bit. With neither bit set,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // When customerData is null, every field stays null, and the derived strings below
                // are still built from those nulls.
                if (customerData != null) {
                    // read customerData.priceRangeInfo
                    customerDataPriceRangeInfo = customerData.getPriceRangeInfo();
                    // read customerData.archsqureRangeStr
                    customerDataArchsqureRangeStr = customerData.getArchsqureRangeStr();
                    // read customerData.gender
                    customerDataGender = customerData.getGender();
                    // read customerData.name
                    customerDataName = customerData.getName();
                    // read customerData.stage
                    customerDataStage = customerData.getStage();
                    // read customerData.followedAt
                    customerDataFollowedAt = customerData.getFollowedAt();
                    // read customerData.protectorName
                    customerDataProtectorName = customerData.getProtectorName();
                    // read customerData.districts
                    customerDataDistricts = customerData.getDistricts();
                    // read customerData.title
                    customerDataTitle = customerData.getTitle();
                }


                // read (" | ") + (customerData.title)
                customerDataTitle = " | " + customerDataTitle;
                // read customerData.followedAt in the customer list date format
                remarkTextAndroidStringCustomerListDateFormatCustomerDataFollowedAt = com.pelmeza.basecore.util.DateUtils2.convertFormat(customerDataFollowedAt, com.pelmeza.basecore.util.DateUtils2.DATE_PATTERN, com.pelmeza.basecore.util.DateUtils2.DATE_TIME_FORMAT);
                // read ("维护人：") + (customerData.protectorName)
                amountTextAndroidStringProtectorNameCustomerDataProtectorName = "\u7ef4\u62a4\u4eba\uff1a" + customerDataProtectorName;
                // read customerData.gender.toUpperCase()
                if (customerDataGender != null) {
                    // toUpperCase runs only for a non-null gender and uses the default locale, so
                    // "ab" reaches loadGenderAvatar as "AB" and null stays null. The
                    // concatenations above never produce null: a null title yields " | null", and
                    // a null protector name is appended as the word null after the fixed prefix.
                    customerDataGenderToUpperCase = customerDataGender.toUpperCase();
                }
        }
        // Uses the same 0x3 mask as the read block, so views are written exactly in the passes
        // where values were read. Each view gets one value, and the avatar goes through
        // loadGenderAvatar instead of setText.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, customerDataArchsqureRangeStr);
            com.belmemex.wnyg.extension.ViewExtKtKt.loadGenderAvatar(this.avatarView, customerDataGenderToUpperCase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, customerDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, customerDataDistricts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, customerDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, customerDataPriceRangeInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextAndroidStringProtectorNameCustomerDataProtectorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, customerDataStage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, remarkTextAndroidStringCustomerListDateFormatCustomerDataFollowedAt);
        }
    }
}
