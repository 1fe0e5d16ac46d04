/*
 * Fills a rectification task detail screen from a RectificationTaskDetailResponse. The constructor
 * maps 38 view slots from the root, passes them to RectificationTaskDetailBinding4, keeps the root
 * and a bottom ConstraintLayout, and schedules a first pass. setTaskDetail stores the response and
 * sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings snapshots and clears those bits
 * under a lock, reads each getter of the response once, then pushes texts, visibility and enabled
 * state onto the views. Background styling of two views runs only on a full invalidation.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.RectificationTaskDetailResponse;

public class RectificationTaskDetailBinding extends RectificationTaskDetailBinding4 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Lists slots 19 to 37 by view id; slots 1 to 18 are the 18 views whose tags the constructor
	 * clears, bottomLayout at 13 among them, and slot 0 is the root.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap;


	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131297282, 19);
		viewIdMap.put(2131297855, 20);
		viewIdMap.put(2131297722, 21);
		viewIdMap.put(2131297408, 22);
		viewIdMap.put(2131297443, 23);
		viewIdMap.put(2131297447, 24);
		viewIdMap.put(2131297429, 25);
		viewIdMap.put(2131297427, 26);
		viewIdMap.put(2131297500, 27);
		viewIdMap.put(2131297828, 28);
		viewIdMap.put(2131297513, 29);
		viewIdMap.put(2131297505, 30);
		viewIdMap.put(2131297240, 31);
		viewIdMap.put(2131297510, 32);
		viewIdMap.put(2131297241, 33);
		viewIdMap.put(2131297511, 34);
		viewIdMap.put(2131297242, 35);
		viewIdMap.put(2131297512, 36);
		viewIdMap.put(2131297830, 37);
	}
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final ConstraintLayout bottomLayout;

	public RectificationTaskDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 38 is the size of the bindings array, one more than the highest slot, 37.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, includes, viewIdMap));
	}
	private RectificationTaskDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The argument order must match RectificationTaskDetailBinding4's constructor, and each
		// cast must match the layout's view type at that slot, or building the binding fails.
		super(bindingComponent, root, 0
			, (com.taltatix.baseui.widget.CheckInputReasonWithCountLayout) bindings[15]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (com.taltatix.baseui.widget.CommTitleLayout) bindings[19]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[22]
			, (android.widget.TextView) bindings[26]
			, (android.widget.TextView) bindings[25]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[23]
			, (android.view.View) bindings[24]
			, (android.widget.TextView) bindings[27]
			, (android.widget.TextView) bindings[30]
			, (android.widget.TextView) bindings[32]
			, (android.widget.TextView) bindings[34]
			, (android.widget.TextView) bindings[36]
			, (android.widget.TextView) bindings[29]
			, (android.widget.LinearLayout) bindings[21]
			, (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
			, (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5]
			, (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[6]
			, (androidx.recyclerview.widget.RecyclerView) bindings[28]
			, (androidx.recyclerview.widget.RecyclerView) bindings[37]
			, (androidx.core.widget.NestedScrollView) bindings[20]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
			, (android.widget.TextView) bindings[18]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[14]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[7]
			);
		// Each view here receives bound data in executeBindings; once located, its tag is set to
		// null.
		this.checkInputReason.setTag(null);
		this.clTimeline.setTag(null);
		this.itemRow1.setTag(null);
		this.itemRow2.setTag(null);
		this.itemRow3.setTag(null);
		this.tvSubmitTitle.setTag(null);
		this.tvSubmitTime.setTag(null);
		this.tvReviewer.setTag(null);
		this.tvReason.setTag(null);
		this.tvNote.setTag(null);
		this.tvExtra.setTag(null);
		this.tvAction1.setTag(null);
		this.tvAction2.setTag(null);
		this.tvAction3.setTag(null);
		this.tvFoot1.setTag(null);
		this.tvFoot2.setTag(null);
		this.tvFoot3.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Held as a private field because executeBindings binds its visibility; it fills slot 13.
		this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
		this.bottomLayout.setTag(null);
		setRootTag(root);
		// Sets bit 0x2, so the first pass runs both the data block and the background block even
		// before any task detail is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Overwrites instead of ORing, so a pending bit 0x1 is dropped; the data is still
				// applied because the data block tests mask 0x3, which bit 0x2 alone satisfies.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Stores the response before raising bit 0x1, so the next executeBindings reads the new value;
	 * null is accepted and leads to the default values below. It then notifies property listeners
	 * and schedules a pass.
	 */
	@Override
	public void setTaskDetail(@Nullable com.belmemex.wnyg.entity.response.RectificationTaskDetailResponse TaskDetail) {
		this.taskDetail = TaskDetail;
		synchronized(this) {
			// ORing keeps a pending 0x2, so a full invalidation that has not yet run is not lost.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// A snapshot and reset under the lock; a setTaskDetail that lands while the views are
			// being updated sets a new bit and causes another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RectificationTaskDetailResponse taskDetail = this.taskDetail;
		// These defaults stand when taskDetail is null: every text is null and every show flag is
		// false.
		boolean taskDetailShowOperatorLayout = false;
		boolean taskDetailShowOperatorLayoutNot = false;
		boolean taskDetailShowDealLayout = false;
		boolean taskDetailShowDealLayoutNot = false;
		boolean taskDetailShowWorkOrderView = false;
		java.lang.String taskDetailCorrectedStatusDesc = null;
		java.lang.String taskDetailCorrectedRequirement = null;
		java.lang.String taskDetailOperationType = null;
		java.lang.String taskDetailFinalScore = null;
		java.lang.String taskDetailContent = null;
		java.lang.String taskDetailCorrectedRemark = null;
		java.lang.String taskDetailCheckUserName = null;
		java.lang.String taskDetailSubmitText = null;
		java.lang.String taskDetailCheckResult = null;
		java.lang.String taskDetailOperationName = null;
		java.lang.String taskDetailHandleTypeDesc = null;
		java.lang.String taskDetailCorrectedFeedback = null;
		java.lang.String taskDetailRemarkShow = null;

		// Mask 0x3 runs this block for a new task detail (0x1) or a full invalidation (0x2).
		if ((dirtyFlags & 0x3L) != 0) {



				// When taskDetail is null the getters are skipped, and the two negated flags below
				// become true, so clTimeline and bottomLayout both receive true from setViewGone.
				if (taskDetail != null) {
					taskDetailCorrectedStatusDesc = taskDetail.correctedStatusDesc();
					taskDetailCorrectedRequirement = taskDetail.getCorrectedRequirement();
					taskDetailOperationType = taskDetail.getOperationType();
					taskDetailFinalScore = taskDetail.getFinalScore();
					taskDetailShowOperatorLayout = taskDetail.showOperatorLayout();
					taskDetailShowDealLayout = taskDetail.showDealLayout();
					taskDetailContent = taskDetail.getContent();
					taskDetailShowWorkOrderView = taskDetail.showWorkOrderView();
					taskDetailCorrectedRemark = taskDetail.getCorrectedRemark();
					taskDetailCheckUserName = taskDetail.getCheckUserName();
					taskDetailSubmitText = taskDetail.getSubmitText();
					taskDetailCheckResult = taskDetail.getCheckResult();
					taskDetailOperationName = taskDetail.getOperationName();
					taskDetailHandleTypeDesc = taskDetail.getHandleTypeDesc();
					taskDetailCorrectedFeedback = taskDetail.getCorrectedFeedback();
					taskDetailRemarkShow = taskDetail.getRemarkShow();
				}


				// The two layouts take the inverse of their show flag, while tvSubmitTime takes
				// showDealLayout directly. With showDealLayout true, bottomLayout receives false
				// and tvSubmitTime receives true.
				taskDetailShowOperatorLayoutNot = !taskDetailShowOperatorLayout;
				taskDetailShowDealLayoutNot = !taskDetailShowDealLayout;
		}
		// Uses the same mask as the block above, so the values read there are exactly the ones
		// applied here.
		if ((dirtyFlags & 0x3L) != 0) {

			// The corrected feedback goes into both the input layout here and tvAction2 below.
			com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutInputText(this.checkInputReason, taskDetailCorrectedFeedback);
			com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.clTimeline, taskDetailShowOperatorLayoutNot);
			com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.itemRow1, taskDetailOperationName);
			com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.itemRow2, taskDetailCorrectedRemark);
			com.belmemex.wnyg.extension.ViewExtKtKt.setLayoutRightText(this.itemRow3, taskDetailRemarkShow);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmitTitle, taskDetailFinalScore);
			com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.tvSubmitTime, taskDetailShowDealLayout);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewer, taskDetailCheckResult);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, taskDetailContent);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, taskDetailCheckUserName);
			com.belmemex.wnyg.extension.ViewExtKtKt.setViewVisible(this.tvExtra, taskDetailShowWorkOrderView);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction1, taskDetailHandleTypeDesc);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction2, taskDetailCorrectedFeedback);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction3, taskDetailCorrectedRequirement);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFoot1, taskDetailOperationType);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFoot2, taskDetailSubmitText);
			// tvFoot3's enabled state follows showDealLayout, the same flag that decides
			// bottomLayout's visibility.
			this.tvFoot3.setEnabled(taskDetailShowDealLayout);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFoot3, taskDetailCorrectedStatusDesc);
			com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.bottomLayout, taskDetailShowDealLayoutNot);
		}
		// Tests bit 0x2 only, so these backgrounds are set on full invalidations and never on a
		// plain setTaskDetail. For example, after setTaskDetail alone the flags are 0x1, and 0x1 &
		// 0x2 is zero, so this block is skipped.
		if ((dirtyFlags & 0x2L) != 0) {

			com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.tvSubmitTime, 8, android.graphics.Color.parseColor("#FF827F"));
			com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.tvFoot2, 8, android.graphics.Color.parseColor("#FF827F"));
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): taskDetail
		flag 1 (0x2L): null
	flag mapping end*/
}
