/*
 * Fills a check-item detail layout from one CheckTaskCheckItemsResponse. setCheckItems() stores
 * the item and raises bit 0x1, invalidateAll() sets 0x2, and both schedule a rebind.
 * executeBindings() takes and clears the flags under the instance lock and reads eleven values
 * from the item. It then writes text into the input, left-right and text views and toggles
 * contentLayout through setViewGone. On a full rebind only, it also sets a rounded background on
 * valueFive. The nineteen views are handed, typed, to the CheckItemsBinding constructor.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.extension.ViewExtKtKt;

/**
 * Binds one CheckTaskCheckItemsResponse to the detail layout. Bit 0x1 means a new item and 0x2
 * means a full rebind. executeBindings() writes the item text whenever either bit is set (mask 0x3), and the
 * fixed background only under 0x2.
 */
public class CheckItemDetailBinding extends CheckItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven views are resolved by id into slots 12 to 18; the slots below them are found
        // through layout tags, and all nineteen fit the count passed to mapBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297282, 12);
        sViewsWithIds.put(2131298229, 13);
        sViewsWithIds.put(2131297948, 14);
        sViewsWithIds.put(2131297500, 15);
        sViewsWithIds.put(2131297828, 16);
        sViewsWithIds.put(2131297513, 17);
        sViewsWithIds.put(2131297407, 18);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the invalidateAll() call at the end of the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CheckItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CheckItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.CheckInputReasonWithCountLayout) bindings[7]
            , (com.taltatix.baseui.widget.CheckInputReasonWithCountLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[6]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[2]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[3]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The views whose tags are cleared here, plus the root below, are exactly the views executeBindings()
        // writes. Keep this list and executeBindings() in step when a bound view is added.
        this.reasonOne.setTag(null);
        this.reasonTwo.setTag(null);
        this.contentLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.infoOne.setTag(null);
        this.infoTwo.setTag(null);
        this.infoThree.setTag(null);
        this.infoFour.setTag(null);
        this.valueTwo.setTag(null);
        this.valueFour.setTag(null);
        this.valueFive.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings() pass sees bit 0x2 and writes
        // every bound view.
        invalidateAll();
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
     * Assigns rather than ORs, so a pending 0x1 is dropped; that does no harm, because 0x2 alone
     * passes the 0x3 test and the item field is read again anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * With 0 local fields registered in the super() call nothing is observed, so changes inside
     * the item do not trigger a rebind; only setCheckItems() or invalidateAll() do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is written before bit 0x1 is raised, so a pass that sees the bit also sees the new
     * item; null is allowed.
     */
    @Override
    public void setCheckItems(@Nullable com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse CheckItems) {
        this.checkItems = CheckItems;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property id 1 are told first, then a rebind is scheduled on
        // this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear share one lock, so a setCheckItems() arriving mid-pass leaves its bit
            // set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkItemsShowRejectLayout3 = false;
        java.lang.String checkItemsDeductRule = null;
        java.lang.String checkItemsCurrentScore = null;
        java.lang.String checkItemsScoreTipText2 = null;
        java.lang.String checkItemsRejectReason1 = null;
        java.lang.String checkItemsCorrectedRequirement10 = null;
        java.lang.String checkItemsContent7 = null;
        java.lang.String checkItemsSubmitText4 = null;
        // Read once, so every getter in this pass hits the same item even if the field is replaced
        // meanwhile.
        com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse checkItems = this.checkItems;
        java.lang.String checkItemsRemark6 = null;
        java.lang.String checkItemsRejectUserName8 = null;
        java.lang.String checkItemsCheckResult5 = null;
        boolean checkItemsShowRejectLayoutCheckItemsShowRejectLayout3Boolean0Boolean1 = false;

        // 0x3 admits a new item (0x1) or a full rebind (0x2). For example, setCheckItems(null)
        // makes the flags 0x1, and 0x1 & 0x3 = 0x1. The getters are then skipped, every string
        // stays null and the negated flag becomes true.
        if ((dirtyFlags & 0x3L) != 0) {



                if (checkItems != null) {
                    // read checkItems.showRejectLayout()
                    checkItemsShowRejectLayout3 = checkItems.showRejectLayout();
                    // read checkItems.deductRule
                    checkItemsDeductRule = checkItems.getDeductRule();
                    // read checkItems.currentScore
                    checkItemsCurrentScore = checkItems.getCurrentScore();
                    // read checkItems.scoreTipText
                    checkItemsScoreTipText2 = checkItems.getScoreTipText();
                    // read checkItems.rejectReason
                    checkItemsRejectReason1 = checkItems.getRejectReason();
                    // read checkItems.correctedRequirement
                    checkItemsCorrectedRequirement10 = checkItems.getCorrectedRequirement();
                    // read checkItems.content
                    checkItemsContent7 = checkItems.getContent();
                    // read checkItems.submitText()
                    checkItemsSubmitText4 = checkItems.submitText();
                    // read checkItems.remark
                    checkItemsRemark6 = checkItems.getRemark();
                    // read checkItems.rejectUserName
                    checkItemsRejectUserName8 = checkItems.getRejectUserName();
                    // read checkItems.checkResult
                    checkItemsCheckResult5 = checkItems.getCheckResult();
                }
            // read !checkItems.showRejectLayout()
            checkItemsShowRejectLayoutCheckItemsShowRejectLayout3Boolean0Boolean1 = !checkItemsShowRejectLayout3;
        }
        // Uses the same mask as the read block, so every value written here was read in this pass;
        // with a null item each setter receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtKtKt.setLayoutInputText(this.reasonOne, checkItemsCheckResult5);
            ViewExtKtKt.setLayoutInputText(this.reasonTwo, checkItemsCorrectedRequirement10);
            // Receives true when showRejectLayout() is false or the item is null, and false only
            // when the item asks for the reject layout.
            ViewExtKtKt.setViewGone(this.contentLayout, checkItemsShowRejectLayoutCheckItemsShowRejectLayout3Boolean0Boolean1);
            // TextViewBindingAdapter.setText skips text equal to the current content, so an
            // unchanged score leaves the edit field's cursor alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, checkItemsCurrentScore);
            ViewExtKtKt.setLayoutRightText(this.infoOne, checkItemsDeductRule);
            ViewExtKtKt.setLayoutRightText(this.infoTwo, checkItemsRejectUserName8);
            ViewExtKtKt.setLayoutRightText(this.infoThree, checkItemsRejectReason1);
            ViewExtKtKt.setLayoutRightText(this.infoFour, checkItemsRemark6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTwo, checkItemsContent7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueFour, checkItemsScoreTipText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueFive, checkItemsSubmitText4);
        }
        // Only invalidateAll() sets 0x2, so the background goes on after construction or a full
        // rebind, not on each new item.
        if ((dirtyFlags & 0x2L) != 0) {

            // parseColor turns the #RRGGBB string into an opaque ARGB int; the 8 is passed through
            // to the helper unchanged.
            ViewExtKtKt.setViewRoundedBackground(this.valueFive, 8, android.graphics.Color.parseColor("#FF827F"));
        }
    }
}
