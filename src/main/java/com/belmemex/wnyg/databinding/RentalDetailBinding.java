/*
 * Shows a rental house's detail values as text. setDetail stores a RentalHouseDetailResponse, sets
 * bit 0x1, notifies property id 3 and requests a rebind. executeBindings then reads credit, loan,
 * ownership type, sale pay way, the tags' onlyHouse value, tax date and ownership year into seven
 * TextViews. invalidateAll sets bit 0x2, and both bits fall under the 0x3 mask, so either path
 * refreshes every view. Nine slots are scanned and passed up to RentalHouseDetailBinding7 in its
 * own order.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse;

public class RentalDetailBinding extends RentalHouseDetailBinding7 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 forces the first pass; after that, bit 0x1 means a new detail and bit 0x2 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public RentalDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDetail(RentalHouseDetailResponse detail) {
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setDetail that arrives during the pass
        // leaves a bit set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RentalHouseDetailResponse detail = this.detail;
        String detailCredit = null;
        // An int defaulting to 0, so with a null detail the loan text becomes "0" rather than
        // empty.
        int detailLoan = 0;
        String detailOwnershipYear = null;
        String detailOwnershipType = null;
        String detailTaxDate = null;
        String detailSalePayWay = null;
        String detailTagsJavaLangStringDetailTagsOnlyHouse = null;
        String detailLoanJavaLangStringDetailLoan = null;
        RentalHouseDetailResponse.Tags detailTags = null;

        // Both the value reads and the derived strings run only when a bit in 0x3 is set; with no
        // bits set, the views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null detail leaves every string null, so those texts are cleared, but the loan
                // still shows "0". Tags may be null even when a detail is present, which makes the
                // onlyHouse text null. A loan of 2 becomes "2" via String.valueOf.
                if (detail != null) {
                    // read detail.tags
                    detailTags = detail.getTags();
                    // read detail.ownershipYear
                    detailOwnershipYear = detail.ownershipYear();
                    // read detail.OwnershipType
                    detailOwnershipType = detail.getOwnershipType();
                    // read detail.Loan
                    detailLoan = detail.getLoan();
                    // read detail.TaxDate
                    detailTaxDate = detail.getTaxDate();
                    // read detail.credit
                    detailCredit = detail.credit();
                    // read detail.SalePayWay
                    detailSalePayWay = detail.getSalePayWay();
                }


                // read (detail.tags) != null ? detail.tags.onlyHouse : null
                detailTagsJavaLangStringDetailTagsOnlyHouse = (detailTags) != null ? detailTags.onlyHouse() : null;


                // read String.valueOf(detail.Loan)
                detailLoanJavaLangStringDetailLoan = String.valueOf(detailLoan);
        }
        // titleText receives credit; text2 through text7 receive loan, ownership type, sale pay
        // way, onlyHouse, tax date and ownership year, in that order.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, detailCredit);
            TextViewBindingAdapter.setText(this.text2, detailLoanJavaLangStringDetailLoan);
            TextViewBindingAdapter.setText(this.text3, detailOwnershipType);
            TextViewBindingAdapter.setText(this.text4, detailSalePayWay);
            TextViewBindingAdapter.setText(this.text5, detailTagsJavaLangStringDetailTagsOnlyHouse);
            TextViewBindingAdapter.setText(this.text6, detailTaxDate);
            TextViewBindingAdapter.setText(this.text7, detailOwnershipYear);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The single id-only view sits at slot 8; the other slots come from binding tags written
        // into the layout.
        sViewsWithIds.put(R.id.scroll_view, 8);
    }

    private RentalDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from superclass order: slot 3 is passed first, and slot 0, the
        // ConstraintLayout container, second.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the layout's binding tags on each bound text and on the container; setRootTag and
        // invalidateAll then schedule the first fill.
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.text5.setTag(null);
        this.text6.setTag(null);
        this.text7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
