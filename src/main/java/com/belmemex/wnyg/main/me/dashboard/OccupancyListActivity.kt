/*
 * Shows houses split into two tabs, each a HouseListFragment, one created with true and one with
 * false. The fragments go into a ViewPager through TabPagerAdapter, and setupWithViewPager builds
 * the tabs from that pager.
 */
package com.belmemex.wnyg.main.me.dashboard

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity

class OccupancyListActivity : BaseActivity() {

    /**
     * Titles pair with fragments by index, so the first title labels the fragment made with true.
     */
    private val tabTitles = arrayOf("已入住", "未入住")

    override fun initView() {
        // Title and back views are looked up as nullable, so a layout without them skips these
        // steps; the pager and tab layout are not, and must exist.
        findViewById<TextView?>(R.id.title)?.text = "房间入住列表"
        findViewById<View?>(R.id.back)?.setOnClickListener {
            onBackClick(it)
        }
        val fragments = listOf(
            HouseListFragment.newInstance(true),
            HouseListFragment.newInstance(false),
        )
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setupWithViewPager(viewPager)
        reportEvent("me_occupancy_v2_visit")
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_occupancy
    }

}
