/*
 * Holds the eight views of a drawer page as final public fields set once in the constructor: a
 * title, tabs, a pager, an input field, a bottom bar, a filter container and a button.
 * TabViewPagerBinding locates them, casts them and passes them in parameter order. This class adds
 * no binding logic of its own.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

/**
 * TabLayout ViewPager
 */
public abstract class TabViewPagerBaseBinding extends ViewDataBinding {

	/**
	 * TabViewPagerBinding fills this from R.id.submit_button.
	 */
	@NonNull
	public final AppCompatButton floatingBtn;

	@NonNull
	public final CommTitleLayout titleLayout;

	@NonNull
	public final DrawerLayout drawerLayout;

	@NonNull
	public final FrameLayout rlFilterContainer;

	@NonNull
	public final LinearLayout bottomBar;

	/**
	 * Filled from R.id.input_text.
	 */
	@NonNull
	public final AppCompatEditText inputEdit;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final ViewPager viewPager;

	protected TabViewPagerBaseBinding(Object bindingComponent, View root, int localFieldCount,
						 @NonNull AppCompatButton floatingBtn,@NonNull CommTitleLayout titleLayout,@NonNull DrawerLayout drawerLayout,@NonNull FrameLayout rlFilterContainer,@NonNull LinearLayout bottomBar,@NonNull AppCompatEditText inputEdit,@NonNull TabLayout tabLayout,@NonNull ViewPager viewPager) {
		// No argument is checked here; a null is stored as it is.
		super(bindingComponent, root, localFieldCount);
		this.floatingBtn=floatingBtn;
		this.titleLayout=titleLayout;
		this.drawerLayout=drawerLayout;
		this.rlFilterContainer=rlFilterContainer;
		this.bottomBar=bottomBar;
		this.inputEdit=inputEdit;
		this.tabLayout=tabLayout;
		this.viewPager=viewPager;
	}

}
