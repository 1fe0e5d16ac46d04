/*
 * Stores eleven views of a list-item layout as final public fields, set once in the constructor.
 * RecyclerListBinding looks the views up by id, casts them and passes them in parameter order. The
 * view in slot 0 is not among them; that subclass keeps it privately.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout topLayout;

	@NonNull
	public final ConstraintLayout bottomLayout;

	@NonNull
	public final CommLeftAndRightTextLayout firstRowLayout;

	/**
	 * RecyclerListBinding fills this from R.id.second_row_layout, and fills firstRowLayout from
	 * R.id.first_row_layout.
	 */
	@NonNull
	public final CommLeftAndRightTextLayout mClCorrectUserLayout;

	@NonNull
	public final View divider;

	@NonNull
	public final ImageView leftIcon;

	@NonNull
	public final ImageView rightIcon;

	@NonNull
	public final RecyclerView recyclerList;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView mTvChangeCorrectUser;

	protected RecyclerListBaseBinding(Object bindingComponent, View root, int localFieldCount,
						 @NonNull ConstraintLayout topLayout,@NonNull ConstraintLayout bottomLayout,@NonNull CommLeftAndRightTextLayout firstRowLayout,@NonNull CommLeftAndRightTextLayout mClCorrectUserLayout,@NonNull View divider,@NonNull ImageView leftIcon,@NonNull ImageView rightIcon,@NonNull RecyclerView recyclerList,@NonNull TextView titleText,@NonNull TextView subtitleText,@NonNull TextView mTvChangeCorrectUser) {
		// Arguments of the same type can be swapped without a compile error: two
		// ConstraintLayouts, two CommLeftAndRightTextLayouts, two ImageViews and three TextViews.
		super(bindingComponent, root, localFieldCount);
		this.topLayout=topLayout;
		this.bottomLayout=bottomLayout;
		this.firstRowLayout=firstRowLayout;
		this.mClCorrectUserLayout=mClCorrectUserLayout;
		this.divider=divider;
		this.leftIcon=leftIcon;
		this.rightIcon=rightIcon;
		this.recyclerList=recyclerList;
		this.titleText=titleText;
		this.subtitleText=subtitleText;
		this.mTvChangeCorrectUser=mTvChangeCorrectUser;
	}

}
