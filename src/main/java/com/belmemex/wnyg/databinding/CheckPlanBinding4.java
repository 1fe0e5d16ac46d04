/*
 * Fills a check-plan card from a CheckPlanResponse. setCheckPlan stores the response, sets bit
 * 0x1, notifies property id 13 and requests a rebind; executeBindings later copies the plan's
 * values into four left-and-right rows and a footer text. invalidateAll sets bit 0x2, and both
 * bits fall under the 0x3 mask, so either a new plan or a full invalidation refreshes every view.
 * The dirty word is read and cleared under the instance lock, so a set that arrives during a pass
 * is not lost.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.belmemex.wnyg.entity.response.CheckPlanResponse;
import com.belmemex.wnyg.extension.ViewExtKtKt;

public class CheckPlanBinding4 extends CheckPlanBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a newly set plan and bit 0x2 a full invalidation; the initial -1 makes the
     * first pass run.
     */
    private long mDirtyFlags = -1L;

    public CheckPlanBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCheckPlan(CheckPlanResponse checkPlan) {
        this.checkPlan = checkPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock before doing any work, so a setCheckPlan that
        // arrives mid-pass sets a fresh bit and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the whole pass works on one plan, even if another
        // one is set meanwhile.
        CheckPlanResponse checkPlan = this.checkPlan;
        String checkPlanStartTimeShow = null;
        String checkPlanEndTimeShow = null;
        String checkPlanTimeRange = null;
        String checkPlanCheckTypeValue = null;
        String checkPlanLineNames = null;
        String checkPlanPlanName = null;
        String checkPlanCheckFrequencyText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null plan every local stays null and the views receive null text; the time
            // range built below is the only exception.
            if (checkPlan != null) {
                checkPlanStartTimeShow = checkPlan.startTimeShow();
                checkPlanCheckTypeValue = checkPlan.getCheckTypeValue();
                checkPlanLineNames = checkPlan.getLineNames();
                checkPlanPlanName = checkPlan.getPlanName();
                checkPlanCheckFrequencyText = checkPlan.getCheckFrequencyText();
                checkPlanEndTimeShow = checkPlan.endTimeShow();
            }

            // String concatenation turns null into the text "null", so without a plan the range
            // reads "null", the separator, then "null". For example, start S and end E give S, a
            // space, one escaped character, then E.
            checkPlanTimeRange = checkPlanStartTimeShow + " \u81f3" + checkPlanEndTimeShow;
        }
        // Views are written only when one of the two bits was set; when the flags are zero they
        // keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {
            // The four rows receive, in order, the time range, the frequency text, the line names
            // and the check type value, each through an extension that sets the row's right-hand
            // text.
            ViewExtKtKt.setLayoutRightText(this.item1, checkPlanTimeRange);
            ViewExtKtKt.setLayoutRightText(this.item2, checkPlanCheckFrequencyText);
            ViewExtKtKt.setLayoutRightText(this.item3, checkPlanLineNames);
            ViewExtKtKt.setLayoutRightText(this.item4, checkPlanCheckTypeValue);
            TextViewBindingAdapter.setText(this.footerText, checkPlanPlanName);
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
        // The single id-only view goes to slot 6, which is the ImageView passed first to the
        // superclass.
        sViewsWithIds.put(2131297600, 6);
    }

    private CheckPlanBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (CommLeftAndRightTextLayout) bindings[5]
            , (CommLeftAndRightTextLayout) bindings[4]
            , (CommLeftAndRightTextLayout) bindings[3]
            , (CommLeftAndRightTextLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the layout's binding tags on the bound views and on the root ConstraintLayout at
        // slot 0; the root is kept in a private field only for this purpose.
        this.item1.setTag(null);
        this.item2.setTag(null);
        this.item3.setTag(null);
        this.item4.setTag(null);
        this.footerText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, which fills the views even though no plan has
        // been set yet.
        invalidateAll();
    }

}
