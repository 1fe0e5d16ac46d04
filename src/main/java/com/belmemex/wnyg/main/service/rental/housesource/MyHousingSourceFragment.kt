/*
 * Shows the user's housing sources as three tabbed, searchable list pages on top of
 * BaseSearchTabFragment. getTabTitles and getFragments supply the pages, and onSearch publishes
 * each query. A search writes the current page's type label and the query text into a SearchData
 * from a Koin scope, then posts a SearchEvent to SearchEventLiveData so observers can read that
 * shared object. The floating button opens AddHouseSourceActivity, and the filter icon opens
 * RentalFilterFragment as a dialog.
 */
package com.belmemex.wnyg.main.service.rental.housesource

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelmeza.basecore.analytics.reportEvent
import com.belmemex.wnyg.R
import com.belmemex.wnyg.event.SearchEvent
import com.belmemex.wnyg.main.service.tabsearch.BaseSearchTabFragment
import com.belmemex.wnyg.main.service.rental.housesource.add.AddHouseSourceActivity
import com.belmemex.wnyg.main.service.rentalfollow.filter.RentalFilterFragment
import com.belmemex.wnyg.observable.SearchData
import com.belmemex.wnyg.observable.SearchEventLiveData
import app.ui.mvvm.BaseViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.bindScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * 我的房源
 */
class MyHousingSourceFragment : BaseSearchTabFragment() {

    private val sourceViewModel by viewModel<HouseSourceViewModel>()
    /**
     * Built on the first search. getOrCreateScope reuses the "myHouseSource" scope if it already
     * exists, so other code opening that scope gets this same SearchData; bindScope ties the scope
     * to this fragment's lifecycle.
     */
    private val searchData by lazy {
        val scope = getKoin().getOrCreateScope("myHouseSource", named("search"))
        bindScope(scope)
        scope.get<SearchData>()
    }

    /**
     * Each read returns a fresh BaseViewModel instance.
     */
    override val viewModel: BaseViewModel get() {
        return BaseViewModel()
    }

    override fun initData() {
        requireView().findViewById<AppCompatEditText>(R.id.searchView)
            .hint = "搜索楼盘"
        // With three pages, a limit of 2 keeps every page alive, so switching tabs does not
        // recreate the list fragments.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 2
        requireView().findViewById<AppCompatButton>(R.id.floatingBtn)
            .setOnClickListener { goActivity(AddHouseSourceActivity::class.java) }
        reportEvent("zs_source_list_visit")
    }

    override fun onSearch(query: String) {
        // The page index is mapped to the same labels passed to newInstance in getFragments; for
        // example, page 1 yields "出租", and any index outside 0..2 stores an empty type.
        val title = when (requireView().findViewById<ViewPager>(R.id.viewpager).currentItem) {
            0 -> "出售"
            1 -> "出租"
            2 -> "租售"
            else -> ""
        }
        searchData.type = title
        searchData.search = query
        // The event is posted only after both fields are set, so observers that react to it read
        // the new type and query.
        SearchEventLiveData.value = SearchEvent(true)
    }

    override fun isEnabled(): Boolean {
        (mRootView?.findViewById<View>(R.id.filterIconLayout))?.setOnClickListener {
            val dialog = RentalFilterFragment()
            dialog.show(parentFragmentManager, "MyHousingSourceFilterDialog")
        }
        return false
    }

    override fun getTabTitles(): Array<String> {
        return resources.getStringArray(R.array.rental_my_housing_source)
    }

    /**
     * The order must match the getTabTitles array and the index mapping in onSearch.
     */
    override fun getFragments(): List<Fragment> {
        return arrayOf(
            HouseSourceListFragment.newInstance("出售"),
            HouseSourceListFragment.newInstance("出租"),
            AllHouseSourceFragment()
        ).toList()
    }

    override fun getTitle(): String {
        return getString(R.string.label_my_housing_source)
    }

}
