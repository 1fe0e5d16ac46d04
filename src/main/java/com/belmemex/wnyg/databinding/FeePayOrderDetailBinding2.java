/*
 * Binds the fee payment order detail layout: the root and fifty other views fill a 51-slot array
 * and are passed to the FeePayOrderDetailBinding parent. One bound variable, the order detail
 * bean, drives the visibility of a single Group. Setting the bean marks bit 0 dirty and schedules
 * a rebind, while invalidateAll marks bit 1 for a full rebind. executeBindings takes and clears
 * those bits under the object lock and, if either bit is set, shows or hides the group from the
 * bean's pay-success state.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belmemex.wnyg.entity.response.FeePayOrderDetailBean;
import com.belmemex.wnyg.extension.ViewExtKtKt;
import com.belmemex.wnyg.widget.PropertyFeeOrderInvoiceInfoLayout;

public class FeePayOrderDetailBinding2 extends FeePayOrderDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds 49 ID-to-slot pairs covering slots 2 to 50. Slot 0 (the root) and slot 1 (the group)
     * are not in it and are found through their binding tags, which is why the constructor clears
     * both tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298697, 2);
        sViewsWithIds.put(2131297210, 3);
        sViewsWithIds.put(2131297590, 4);
        sViewsWithIds.put(2131297469, 5);
        sViewsWithIds.put(2131297976, 6);
        sViewsWithIds.put(2131297295, 7);
        sViewsWithIds.put(2131298353, 8);
        sViewsWithIds.put(2131298354, 9);
        sViewsWithIds.put(2131298162, 10);
        sViewsWithIds.put(2131297984, 11);
        sViewsWithIds.put(2131297820, 12);
        sViewsWithIds.put(2131297467, 13);
        sViewsWithIds.put(2131297296, 14);
        sViewsWithIds.put(2131297161, 15);
        sViewsWithIds.put(2131297297, 16);
        sViewsWithIds.put(2131297182, 17);
        sViewsWithIds.put(2131297298, 18);
        sViewsWithIds.put(2131297238, 19);
        sViewsWithIds.put(2131297299, 20);
        sViewsWithIds.put(2131297215, 21);
        sViewsWithIds.put(2131297300, 22);
        sViewsWithIds.put(2131297216, 23);
        sViewsWithIds.put(2131297199, 24);
        sViewsWithIds.put(2131297477, 25);
        sViewsWithIds.put(2131298087, 26);
        sViewsWithIds.put(2131298088, 27);
        sViewsWithIds.put(2131297301, 28);
        sViewsWithIds.put(2131297479, 29);
        sViewsWithIds.put(2131298091, 30);
        sViewsWithIds.put(2131298090, 31);
        sViewsWithIds.put(2131297302, 32);
        sViewsWithIds.put(2131297478, 33);
        sViewsWithIds.put(2131297303, 34);
        sViewsWithIds.put(2131297762, 35);
        sViewsWithIds.put(2131297646, 36);
        sViewsWithIds.put(2131297758, 37);
        sViewsWithIds.put(2131297757, 38);
        sViewsWithIds.put(2131297647, 39);
        sViewsWithIds.put(2131297752, 40);
        sViewsWithIds.put(2131297755, 41);
        sViewsWithIds.put(2131297753, 42);
        sViewsWithIds.put(2131297754, 43);
        sViewsWithIds.put(2131297665, 44);
        sViewsWithIds.put(2131297582, 45);
        sViewsWithIds.put(2131297756, 46);
        sViewsWithIds.put(2131297200, 47);
        sViewsWithIds.put(2131297509, 48);
        sViewsWithIds.put(2131297304, 49);
        sViewsWithIds.put(2131297766, 50);
    }

    private final LinearLayout rootLayout;
    /**
     * Bit 0 (0x1) means the order detail changed and bit 1 (0x2) means a full rebind was
     * requested; the initial -1 sets every bit, so a bind is pending from the start.
     */
    private long dirtyFlags = -1;

    public FeePayOrderDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setFeePayOrderDetail(FeePayOrderDetailBean feePayOrderDetail) {
        // The bean is stored in the parent field before the dirty bit is raised, so the rebind
        // that requestRebind schedules reads the new value. A null bean is accepted, and
        // executeBindings then passes false to setViewVisible.
        this.mFeePayOrderDetail = feePayOrderDetail;
        synchronized (this) {
            // OR keeps any full-rebind bit already set: a pending value of 2 becomes 3.
            dirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that the bound variable
        // changed, before the rebind is queued.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied to a local and the field is zeroed in one synchronized block. A
        // setter call that arrives while views are being updated therefore sets a fresh bit and
        // causes another pass instead of being wiped here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the variable once, so both checks below use the same bean even if the setter runs
        // meanwhile.
        FeePayOrderDetailBean feePayOrderDetail = this.mFeePayOrderDetail;
        // Defaults to false, so a null bean leads to setViewVisible(group, false).
        boolean androidBooleanPaySuccessFeePayOrderDetailOrderInfoPayState = false;

        // bit 0: detail changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
                // Skips isPaySuccess on a null bean, leaving the default false.
                if (feePayOrderDetail != null) {
                    androidBooleanPaySuccessFeePayOrderDetailOrderInfoPayState = feePayOrderDetail.isPaySuccess();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after invalidateAll the flags are 2, and 2 & 0x3 = 2, so the group is
            // updated; after the setter alone they are 1, with the same result.
            ViewExtKtKt.setViewVisible(this.group, androidBooleanPaySuccessFeePayOrderDetailOrderInfoPayState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes the read of the 64-bit long consistent with writers on other threads. The
        // method is true between a setter or invalidateAll call and the next executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it, which drops a pending bit 0; that loses nothing,
            // because the full rebind re-reads the bean anyway.
            dirtyFlags = 2;
        }
        requestRebind();
    }


    private FeePayOrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields. Each cast pairs a slot with the parent's parameter
        // order, so changing a view's type or slot in the layout without updating this list fails
        // with a ClassCastException when the layout is inflated.
        super(bindingComponent, root, 0
                , (CommLeftAndRightTextLayout) bindings[15], (CommLeftAndRightTextLayout) bindings[17]
                , (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[47], (ConstraintLayout) bindings[3]
                , (CommLeftAndRightTextLayout) bindings[21], (CommLeftAndRightTextLayout) bindings[23]
                , (CommLeftAndRightTextLayout) bindings[19], (View) bindings[7], (View) bindings[14], (View) bindings[16], (View) bindings[18]
                , (View) bindings[20], (View) bindings[22], (View) bindings[28], (View) bindings[32], (View) bindings[34], (View) bindings[49], (Group) bindings[1]
                , (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[25], (TextView) bindings[33], (TextView) bindings[29]
                , (TextView) bindings[48], (ImageView) bindings[45], (ImageView) bindings[4], (LinearLayout) bindings[36]
                , (LinearLayoutCompat) bindings[39], (LinearLayout) bindings[44], (PropertyFeeOrderInvoiceInfoLayout) bindings[40]
                , (PropertyFeeOrderInvoiceInfoLayout) bindings[42], (PropertyFeeOrderInvoiceInfoLayout) bindings[43]
                , (PropertyFeeOrderInvoiceInfoLayout) bindings[41], (PropertyFeeOrderInvoiceInfoLayout) bindings[46]
                , (PropertyFeeOrderInvoiceInfoLayout) bindings[38], (PropertyFeeOrderInvoiceInfoLayout) bindings[37]
                , (PropertyFeeOrderInvoiceInfoLayout) bindings[35], (PropertyFeeOrderInvoiceInfoLayout) bindings[50]
                , (RecyclerView) bindings[12], (TextView) bindings[6], (AppCompatImageView) bindings[11], (ImageView) bindings[26]
                , (TextView) bindings[27], (TextView) bindings[31], (TextView) bindings[30], (TextView) bindings[10], (TextView) bindings[8]
                , (TextView) bindings[9], (SmartRefreshLayout) bindings[2]);
        // Clears the binding tag through which mapBindings located the group, now that the
        // reference is held.
        this.group.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues the first bind; with the flags at 2, it sets the group's visibility even before
        // any bean is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can
        // require a rebind.
        return false;
    }
}
