/*
 * Holds direct references to the seventeen views of a layout made of a drawer, a coordinator, an
 * app bar with a collapsing toolbar, tabs, a pager, a refreshable list, a bottom bar and several
 * text views. The abstract class only stores views. A concrete subclass looks them up, casts them
 * and passes them to the constructor, and that subclass also owns dirty-flag tracking and
 * rebinding. Every field is final and is set once.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.KQDrawableCenterTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CollapsingBaseBinding extends ViewDataBinding {

	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final CommTitleLayout titleLayout;

	@NonNull
	public final CoordinatorLayout coordinatorLayout;

	/**
	 * Comes from slot 0, which has no entry in CollapsingBinding's id map, and it is the one view
	 * whose plain tag that subclass clears after mapping.
	 */
	@NonNull
	public final DrawerLayout drawerLayout;

	/**
	 * CollapsingBinding fills this from R.id.frame_container.
	 */
	@NonNull
	public final FrameLayout contentFrame;

	/**
	 * Typed only as View, so any kind of view in that slot passes the cast; CollapsingBinding
	 * fills it from R.id.divider_line.
	 */
	@NonNull
	public final View divider;

	@NonNull
	public final RecyclerView recyclerList;

	@NonNull
	public final TextView emptyText;

	/**
	 * Filled from R.id.center_text, and construction fails if that view is not a
	 * KQDrawableCenterTextView.
	 */
	@NonNull
	public final KQDrawableCenterTextView mTvFilter;

	/**
	 * Typed as TextView; CollapsingBinding fills it from R.id.summary_text.
	 */
	@NonNull
	public final TextView searchView;

	@NonNull
	public final TextView mTvCorrectTaskCount;

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	@NonNull
	public final LinearLayout bottomBar;

	/**
	 * Filled from R.id.input_text in CollapsingBinding.
	 */
	@NonNull
	public final AppCompatTextView caption;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final CollapsingToolbarLayout collapsingToolbar;

	/**
	 * Filled from R.id.content_pager.
	 */
	@NonNull
	public final ViewPager viewPager;

	/**
	 * CollapsingBinding fills these seventeen parameters from slots 0 to 16 in this order.
	 * emptyText, searchView and mTvCorrectTaskCount share the TextView type, so a misordered argument
	 * compiles and binds the wrong view. caption must be an AppCompatTextView.
	 */
	protected CollapsingBaseBinding(Object bindingComponent, View root, int localFieldCount,
						 @NonNull AppBarLayout appBar,@NonNull CommTitleLayout titleLayout,@NonNull CoordinatorLayout coordinatorLayout,@NonNull DrawerLayout drawerLayout,@NonNull FrameLayout contentFrame,@NonNull View divider,@NonNull RecyclerView recyclerList,@NonNull TextView emptyText,@NonNull KQDrawableCenterTextView mTvFilter,@NonNull TextView searchView,@NonNull TextView mTvCorrectTaskCount,@NonNull SmartRefreshLayout refreshLayout,@NonNull LinearLayout bottomBar,@NonNull AppCompatTextView caption,@NonNull TabLayout tabLayout,@NonNull CollapsingToolbarLayout collapsingToolbar,@NonNull ViewPager viewPager) {
		// localFieldCount is passed straight through; CollapsingBinding passes 0, so this layout
		// tracks no observable fields.
		super(bindingComponent, root, localFieldCount);
		// Each argument is copied into its field in parameter order, and none is checked, because
		// @NonNull is only an annotation; a null argument is stored as it is.
		this.appBar=appBar;
		this.titleLayout=titleLayout;
		this.coordinatorLayout=coordinatorLayout;
		this.drawerLayout=drawerLayout;
		this.contentFrame=contentFrame;
		this.divider=divider;
		this.recyclerList=recyclerList;
		this.emptyText=emptyText;
		this.mTvFilter=mTvFilter;
		this.searchView=searchView;
		this.mTvCorrectTaskCount=mTvCorrectTaskCount;
		this.refreshLayout=refreshLayout;
		this.bottomBar=bottomBar;
		this.caption=caption;
		this.tabLayout=tabLayout;
		this.collapsingToolbar=collapsingToolbar;
		this.viewPager=viewPager;
	}

}
