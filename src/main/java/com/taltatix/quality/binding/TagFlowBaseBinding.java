/*
 * Keeps twelve views of a layout built around a TagFlowLayout as final public fields, set once in
 * the constructor. The views are a title, four ConstraintLayouts, a LinearLayout container, the
 * TagFlowLayout and five more text views. TagFlowBinding finds and casts them and passes them in
 * parameter order.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class TagFlowBaseBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleView;

	@NonNull
	public final ConstraintLayout mClPointGroup;

	/**
	 * Filled from R.id.middle_layout.
	 */
	@NonNull
	public final ConstraintLayout mClAuditStatus;

	@NonNull
	public final ConstraintLayout bottomLayout;

	@NonNull
	public final ConstraintLayout contentLayout;

	/**
	 * TagFlowBinding fills this from slot 0, which has no id entry, and it is the only field whose
	 * plain tag that subclass clears.
	 */
	@NonNull
	public final LinearLayout tagContainer;

	@NonNull
	public final TagFlowLayout tagFlowLayout;

	@NonNull
	public final TextView valueText;

	@NonNull
	public final TextView resetTv;

	@NonNull
	public final TextView hintText;

	@NonNull
	public final TextView confirmTv;

	@NonNull
	public final TextView statusText;

	protected TagFlowBaseBinding(Object bindingComponent, View root, int localFieldCount,
						 @NonNull TextView titleView,@NonNull ConstraintLayout mClPointGroup,@NonNull ConstraintLayout mClAuditStatus,@NonNull ConstraintLayout bottomLayout,@NonNull ConstraintLayout contentLayout,@NonNull LinearLayout tagContainer,@NonNull TagFlowLayout tagFlowLayout,@NonNull TextView valueText,@NonNull TextView resetTv,@NonNull TextView hintText,@NonNull TextView confirmTv,@NonNull TextView statusText) {
		// The four ConstraintLayout parameters share one type and the six TextViews share another,
		// so a swapped argument compiles and binds the wrong view.
		super(bindingComponent, root, localFieldCount);
		this.titleView=titleView;
		this.mClPointGroup=mClPointGroup;
		this.mClAuditStatus=mClAuditStatus;
		this.bottomLayout=bottomLayout;
		this.contentLayout=contentLayout;
		this.tagContainer=tagContainer;
		this.tagFlowLayout=tagFlowLayout;
		this.valueText=valueText;
		this.resetTv=resetTv;
		this.hintText=hintText;
		this.confirmTv=confirmTv;
		this.statusText=statusText;
	}

}
