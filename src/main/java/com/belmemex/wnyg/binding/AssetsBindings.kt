/*
 * Declares view holders for the asset, idle-house patrol, supplier, purchase-order and in-stock
 * screens, all built on ViewsBinding. Each class takes an already inflated root. Its property
 * initializers call the inherited find to look up views by id, in declaration order, while the
 * object is constructed. Nested holders such as Pages and TitleBar receive one view found first
 * and search only below it. The order-chooser binding instead defers its two toolbar lookups until
 * they are read.
 */
package com.belmemex.wnyg.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belmemex.wnyg.R
import com.belmemex.wnyg.widget.CommTitleLayout
import com.google.android.material.tabs.TabLayout
import com.taltatix.baseui.widget.NoScrollViewPager

/** activity_assert_list (AssertListActivity). */
class ActivityAssertListBinding(root: View) : ViewsBinding(root) {
    /**
     * These initializers run after ViewsBinding's constructor has stored and tagged the root, so
     * find can already search that root here.
     */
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
    /**
     * mIncludeLayout is looked up first, and Pages then searches only inside it, so a tabLayout or
     * viewPager id elsewhere on the screen is not picked up.
     */
    val mIncludeLayout = Pages(find(R.id.mIncludeLayout))

    /** assert_detail_pages. */
    class Pages(root: View) {
        val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
        val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    }
}

/** activity_idle_house_patrol (IdleHousePatrolDetailActivity). */
class ActivityIdleHousePatrolBinding(root: View) : ViewsBinding(root) {
    val mTvSwitchHouse: TextView = find(R.id.mTvSwitchHouse)
    val mTvHouseName: TextView = find(R.id.mTvHouseName)
    val mTvStandardContent: TextView = find(R.id.mTvStandardContent)
    val mTaskRecyclerView: RecyclerView = find(R.id.mTaskRecyclerView)
    val mTvAddNewArea: View = find(R.id.mTvAddNewArea)
    val mLLPatrolResult: View = find(R.id.mLLPatrolResult)
    val mEtPatrolResult: EditText = find(R.id.mEtPatrolResult)
    val mTvPatrolRemark: TextView = find(R.id.mTvPatrolRemark)
    val mPicRecyclerView: RecyclerView = find(R.id.mPicRecyclerView)
    val mShareLayout: View = find(R.id.mShareLayout)
    val mOperatorLayout: View = find(R.id.mOperatorLayout)
    val mLLSkip: View = find(R.id.mLLSkip)
    val mTvSkipTask: View = find(R.id.mTvSkipTask)
    val mTvSubmit: TextView = find(R.id.mTvSubmit)
}

/** idle_add_area_point (IdleAddAreaPointActivity). */
class IdleAddAreaPointBinding(root: View) : ViewsBinding(root) {
    val mTitleBar: CommTitleLayout = find(R.id.mTitleBar)
    val mEtArea: EditText = find(R.id.mEtArea)
    val mRecyclerView: RecyclerView = find(R.id.mRecyclerView)
    val mTvSave: View = find(R.id.mTvSave)
}

/** supplier_choose (ChooseSupplierActivity). */
class SupplierChooseBinding(root: View) : ViewsBinding(root)

/** The order and linked-asset choosers: purchase_order_choose, activity_purchase_order_choose, activity_choose_purchase_order. */
class PurchaseOrderChooseBinding(root: View) : ViewsBinding(root) {
    val searchView: EditText = find(R.id.searchView)
    /**
     * by lazy defers each Toolbar lookup to its first read and caches the result. Building this
     * binding for any of the three layouts therefore never searches for either id, and only a
     * property that is actually read gets looked up.
     */
    val toolbar: Toolbar by lazy { find<Toolbar>(R.id.toolbar) }
    val titleView: Toolbar by lazy { find<Toolbar>(R.id.titleView) }
}

/** in_stock_list (InStockListActivity). */
class InStockListBinding(root: View) : ViewsBinding(root) {
    /**
     * TitleBar receives the titleBar view, and its tvRight lookup is limited to that view's
     * subtree.
     */
    val titleBar = TitleBar(find(R.id.titleBar))
    val searchView: EditText = find(R.id.searchView)
    val tvFormStatus: TextView = find(R.id.tvFormStatus)
    val ivFormStatus: ImageView = find(R.id.ivFormStatus)
    val tvMaterialType: TextView = find(R.id.tvMaterialType)
    val ivMaterialType: ImageView = find(R.id.ivMaterialType)
    val tvCategory: TextView = find(R.id.tvCategory)
    val ivCategory: ImageView = find(R.id.ivCategory)

    class TitleBar(root: View) {
        val tvRight: TextView = root.findViewById(R.id.tvRight)
    }
}

/** in_stock_base (InStockBaseActivity): the title and the form's pages. */
class InStockBaseBinding(root: View) : ViewsBinding(root) {
    val titleView: Toolbar = find(R.id.titleView)
    val viewPager: NoScrollViewPager = find(R.id.viewPager)
}
