/*
 * Keeps a title, a value text, a TagFlowLayout and a hint text as final public fields, set once in
 * the constructor in parameter order; TagTextBinding supplies them.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 *  标签
 */
public abstract class TagTextBaseBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView valueText;

	@NonNull
	public final TagFlowLayout tagFlow;

	@NonNull
	public final TextView hintText;

	protected TagTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
						 @NonNull TextView titleText,@NonNull TextView valueText,@NonNull TagFlowLayout tagFlow,@NonNull TextView hintText) {
		// The three TextView parameters share one type, so their order must match the caller's.
		super(bindingComponent, root, localFieldCount);
		this.titleText=titleText;
		this.valueText=valueText;
		this.tagFlow=tagFlow;
		this.hintText=hintText;
	}

}
