package com.belmemex.wnyg.binding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belmemex.wnyg.R
import com.belmemex.wnyg.widget.CommTitleLayout
import com.google.android.material.tabs.TabLayout

/** activity_assert_list (AssertListActivity). */
class ActivityAssertListBinding(root: View) : ViewsBinding(root) {
    val drawer: DrawerLayout = find(R.id.drawer)
    val titleLayout: CommTitleLayout = find(R.id.titleLayout)
    val tvWareHouse: TextView = find(R.id.tvWareHouse)
    val searchView: EditText = find(R.id.searchView)
    val mIvScanInventory: View = find(R.id.mIvScanInventory)
    val tvStock: TextView = find(R.id.tv_stock)
    val tvStockCount: TextView = find(R.id.tvStockCount)
    val mClOperatorLayout: View = find(R.id.mClOperatorLayout)
}

/** assert_detail (AssertDetailInfoActivity) with its included pages. */
class AssertDetailBinding(root: View) : ViewsBinding(root) {
    val mRecyclerView: RecyclerView = find(R.id.mRecyclerView)
    val mLLOperatorLayout: LinearLayout = find(R.id.mLLOperatorLayout)
    val mIncludeLayout = Pages(find(R.id.mIncludeLayout))

    /** assert_detail_pages. */
    class Pages(root: View) {
        val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
        val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    }
}
