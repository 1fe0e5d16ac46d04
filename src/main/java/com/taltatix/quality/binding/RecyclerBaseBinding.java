/*
 * Stores nine views of a list layout as final public fields: a LinearLayout, two icons, a
 * RecyclerView and five text views. They are assigned once in the constructor, in parameter order.
 * A subclass finds and casts the views and owns the dirty-flag logic.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout rootLayout;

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
	public final TextView valueText;

	@NonNull
	public final TextView unitText;

	@NonNull
	public final TextView hintText;

	protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount,
						 @NonNull LinearLayout rootLayout,@NonNull ImageView leftIcon,@NonNull ImageView rightIcon,@NonNull RecyclerView recyclerList,@NonNull TextView titleText,@NonNull TextView subtitleText,@NonNull TextView valueText,@NonNull TextView unitText,@NonNull TextView hintText) {
		// Five TextView parameters share one type, so swapped arguments compile and bind the wrong
		// views. Nothing here checks for null.
		super(bindingComponent, root, localFieldCount);
		this.rootLayout=rootLayout;
		this.leftIcon=leftIcon;
		this.rightIcon=rightIcon;
		this.recyclerList=recyclerList;
		this.titleText=titleText;
		this.subtitleText=subtitleText;
		this.valueText=valueText;
		this.unitText=unitText;
		this.hintText=hintText;
	}

}
