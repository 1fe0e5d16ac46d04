/*
 * Presents income details as three tabs on top of BaseSearchTabFragment, each an
 * IncomeDetailListFragment for list type "0", "2" and "1" in that order. Tab titles come from a
 * string array. Search is turned off: onSearch ignores queries, and isEnabled hides the search bar
 * and floating button.
 */
package com.belmemex.wnyg.main.service.commission

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.tabsearch.BaseSearchTabFragment
import app.ui.mvvm.BaseViewModel

class IncomeDetailTabsFragment : BaseSearchTabFragment() {
    override fun onSearch(query: String) {
        //do nothing
    }

    /**
     * Besides returning false, this hides views, so it needs the fragment's view to exist when it
     * is called.
     */
    override fun isEnabled(): Boolean {
        requireView().findViewById<FrameLayout>(R.id.searchLayout).visibility=View.GONE
        requireView().findViewById<AppCompatButton>(R.id.floatingBtn).visibility = View.GONE
        return false
    }

    override val viewModel: BaseViewModel get() {
        return BaseViewModel()
    }

    override fun getTitle(): String {
        return "收入明细"
    }

    override fun getTabTitles(): Array<String> {
        return resources.getStringArray(R.array.service_list_type5)
    }

    override fun getFragments(): List<Fragment> {
        return listOf(
            IncomeDetailListFragment.create("0"),
            IncomeDetailListFragment.create("2"),
            IncomeDetailListFragment.create("1")
        )
    }

    override fun setupViewPager() {
        super.setupViewPager()
        // Keeps two pages on each side alive, so all three list fragments stay loaded while
        // switching tabs.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
