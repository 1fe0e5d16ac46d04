/*
 * Shows a four-page ViewPager2 tied to a TabLayout whose labels come from a string array resource.
 * A title-bar text action opens AddHouseSourceInfoActivity.
 */
package com.belmemex.wnyg.main.service.rental.housesource.add

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.rental.housesource.HouseSourceListFragment

class HouseSourceInfoActivity : BaseActivity2() {
    override val viewModel: BaseViewModel get() = BaseViewModel()

    override fun getLayoutId(): Int = R.layout.activity_house_source_info
    override fun initView() {
        val titleRightTextView: TextView = findViewById(R.id.titleRightTextView)
        // The right title view is made visible with a fixed label. Tapping it calls goActivity for
        // AddHouseSourceInfoActivity, and this call passes no extras of its own.
        titleRightTextView.visibility = View.VISIBLE
        titleRightTextView.text = "无效"
        titleRightTextView.setOnClickListener {
            goActivity(AddHouseSourceInfoActivity::class.java, false)
        }
        setupTabs()
    }

    fun setupTabs() {
        val tabTitles = resources.getStringArray(R.array.house_source_baseinfo_tablayout).toList()
        val fragments = listOf(
            PlaceholderFragment(),
            HouseTagFragment(),
            HouseSourceFormFragment(),
            HouseSourceListFragment()
        )

        findViewById<ViewPager2>(R.id.viewpager).adapter = object :FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // The count comes from the string array, while createFragment indexes the
                // four-element list. The array must therefore have at most four entries, or
                // createFragment throws IndexOutOfBoundsException.
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        // Each tab is labelled from tabTitles at the same index. attach() comes after the adapter
        // is set because the mediator builds its tabs from that adapter.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout),
            findViewById<ViewPager2>(R.id.viewpager))  { tab, position -> tab.text = tabTitles[position]}.attach()
    }
}
