/*
 * Binds a task detail response onto a 35-slot layout. setTaskDetail, called directly or through
 * setVariable with id 15, stores the detail, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then copies the detail's strings into text views and left/right rows, and its
 * flags into visibility and enabled state. invalidateAll sets bit 0x2, which also reapplies
 * rounded backgrounds to three text views. No field is watched, so later changes inside the detail
 * object reach the screen only when setTaskDetail or invalidateAll runs again. Setters and
 * executeBindings share the dirty flags, and the object's lock guards them.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class RectificationTaskDetailBinding3 extends RectificationTaskDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctl_title, 20);
        sViewsWithIds.put(R.id.fl_operator, 21);
        sViewsWithIds.put(R.id.btn_complete, 22);
        sViewsWithIds.put(R.id.btn_cancel, 23);
        sViewsWithIds.put(R.id.v_slider_hor, 24);
        sViewsWithIds.put(R.id.v_slider_ver, 25);
        sViewsWithIds.put(R.id.fl_bottom, 26);
        sViewsWithIds.put(R.id.tv_check, 27);
        sViewsWithIds.put(R.id.tv_correct, 28);
        sViewsWithIds.put(R.id.tv_reject, 29);
        sViewsWithIds.put(R.id.cl_check, 30);
        sViewsWithIds.put(R.id.cl_correct, 31);
        sViewsWithIds.put(R.id.cl_reject, 32);
        sViewsWithIds.put(R.id.v_apply_time, 33);
        sViewsWithIds.put(R.id.ll_remark, 34);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The layout at slot 14 is not passed to the superclass, so this class keeps it. It is shown
     * or hidden with the same value as contentLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;

    public RectificationTaskDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 35 covers slots 0 to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private RectificationTaskDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside the detail is watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[10]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[11]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
            , (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            );
        // The tag-mapped views have their tags cleared once mapping is done. setRootTag then
        // attaches this binding to the root so it can be looked up later.
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.ownerItem.setTag(null);
        this.phoneItem.setTag(null);
        this.addressItem.setTag(null);
        this.idItem.setTag(null);
        this.remarkText.setTag(null);
        this.codeText.setTag(null);
        this.dateText.setTag(null);
        this.personText.setTag(null);
        this.levelText.setTag(null);
        this.scoreText.setTag(null);
        this.reasonText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.footnoteText.setTag(null);
        this.extraText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2. That pass binds the current detail, null at
        // construction, and styles the backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1. This does no harm, because
                // 0x2 alone passes the 0x3 mask that re-reads the detail.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only variable id accepted here, and any other id is reported as not set. A
        // value of another type makes the cast throw ClassCastException, while null is passed
        // through.
        if (15 == variableId) {
            setTaskDetail((com.belmemex.wnyg.entity.response.RectificationTaskDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskDetail(@Nullable com.belmemex.wnyg.entity.response.RectificationTaskDetailResponse TaskDetail) {
        // The detail is stored before the dirty bit is set, so the pass that bit triggers reads
        // this detail.
        this.mTaskDetail = TaskDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding registered for id 15 about the
        // change. requestRebind then schedules executeBindings instead of binding at once.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setTaskDetail call during the pass
        // leaves 0x1 set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskDetailCheckResult = null;
        boolean taskDetailShowWorkOrderView = false;
        java.lang.String taskDetailCorrectedStatusDesc = null;
        boolean taskDetailInvertShowOperatorLayout = false;
        java.lang.String taskDetailCreatedAt = null;
        java.lang.String taskDetailContent = null;
        java.lang.String taskDetailCorrectedRequirement = null;
        java.lang.String taskDetailRemarkShow = null;
        java.lang.String taskDetailOperationType = null;
        java.lang.String taskDetailResponsibleUserName = null;
        java.lang.String taskDetailCorrectedFeedback = null;
        // The detail is read once into a local, so the whole pass uses a single detail.
        com.belmemex.wnyg.entity.response.RectificationTaskDetailResponse taskDetail = mTaskDetail;
        java.lang.String taskDetailOperationName = null;
        boolean taskDetailShowOperatorLayout = false;
        java.lang.String taskDetailFinalScore = null;
        boolean taskDetailShowCheckLayout = false;
        java.lang.String taskDetailCheckUserName = null;
        boolean taskDetailHasDeal = false;
        boolean taskDetailInvertHasDeal = false;

        // Either bit passes this mask: 0x1 from setTaskDetail or 0x2 from invalidateAll. With a
        // null detail, every string stays null and every boolean false, so both inverted flags
        // come out true.
        if ((dirtyFlags & 0x3L) != 0) {
                if (taskDetail != null) {
                    // read taskDetail.getCorrectedRequirement()
                    taskDetailCorrectedRequirement = taskDetail.getCorrectedRequirement();
                    // read taskDetail.getOperationType()
                    taskDetailOperationType = taskDetail.getOperationType();
                    // read taskDetail.getFinalScore()
                    taskDetailFinalScore = taskDetail.getFinalScore();
                    // read taskDetail.showOperatorLayout()
                    taskDetailShowOperatorLayout = taskDetail.showOperatorLayout();
                    // read taskDetail.getContent()
                    taskDetailContent = taskDetail.getContent();
                    // read taskDetail.showCheckLayout()
                    taskDetailShowCheckLayout = taskDetail.showCheckLayout();
                    // read taskDetail.correctedStatusDesc()
                    taskDetailCorrectedStatusDesc = taskDetail.correctedStatusDesc();
                    // read taskDetail.showWorkOrderView()
                    taskDetailShowWorkOrderView = taskDetail.showWorkOrderView();
                    // read taskDetail.getCheckUserName()
                    taskDetailCheckUserName = taskDetail.getCheckUserName();
                    // read taskDetail.getResponsibleUserName()
                    taskDetailResponsibleUserName = taskDetail.getResponsibleUserName();
                    // read taskDetail.hasDeal()
                    taskDetailHasDeal = taskDetail.hasDeal();
                    // read taskDetail.getCheckResult()
                    taskDetailCheckResult = taskDetail.getCheckResult();
                    // read taskDetail.getOperationName()
                    taskDetailOperationName = taskDetail.getOperationName();
                    // read taskDetail.getCreatedAt()
                    taskDetailCreatedAt = taskDetail.getCreatedAt();
                    // read taskDetail.getCorrectedFeedback()
                    taskDetailCorrectedFeedback = taskDetail.getCorrectedFeedback();
                    // read taskDetail.getRemarkShow()
                    taskDetailRemarkShow = taskDetail.getRemarkShow();
                }

                // read !taskDetail.showOperatorLayout()
                taskDetailInvertShowOperatorLayout = !taskDetailShowOperatorLayout;
                // read !taskDetail.hasDeal()
                taskDetailInvertHasDeal = !taskDetailHasDeal;
        }

        // Example: setTaskDetail sets 0x1, and 0x1 & 0x3 is 1, so every text and visibility below
        // is rewritten. Meanwhile 0x1 & 0x2 is 0, so the backgrounds further down are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // contentLayout and the slot-14 layout both receive the inverse of hasDeal(), and
            // bottomLayout receives the inverse of showOperatorLayout().
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.contentLayout, taskDetailInvertHasDeal);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.bottomLayout, taskDetailInvertShowOperatorLayout);
            // The four left/right rows get only their right-hand text, set through
            // setLayoutRightText.
            com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.ownerItem, taskDetailCheckUserName);
            com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.phoneItem, taskDetailResponsibleUserName);
            com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.addressItem, taskDetailOperationName);
            com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.idItem, taskDetailRemarkShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, taskDetailFinalScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, taskDetailCheckResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personText, taskDetailContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, taskDetailCreatedAt);
            // reasonText takes showWorkOrderView() directly, not inverted, and goes through
            // setViewVisible rather than setViewGone.
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewVisible(this.reasonText, taskDetailShowWorkOrderView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, taskDetailCorrectedFeedback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, taskDetailCorrectedRequirement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, taskDetailOperationType);
            // footnoteText takes its enabled state from showCheckLayout() and its text from
            // correctedStatusDesc(), so both change together on each pass.
            this.footnoteText.setEnabled(taskDetailShowCheckLayout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footnoteText, taskDetailCorrectedStatusDesc);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.mboundView14, taskDetailInvertHasDeal);
        }
        // Only a full invalidation restyles these three views. The values do not depend on the
        // detail, so a change of detail leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            // Color.parseColor yields the ARGB int passed to the helper along with 8; a malformed
            // string would throw IllegalArgumentException.
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.codeText, 8,  android.graphics.Color.parseColor("#FF827F"));
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.scoreText, 8,  android.graphics.Color.parseColor("#FF827F"));
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.extraText, 8,  android.graphics.Color.parseColor("#FF827F"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
