/*
 * Shows inventory tasks on two pages, with a two-column row of state chips above a view pager; the
 * chip and the page are kept in step both ways. The counts on the chips come from the view model's
 * statisticData, which is reloaded from taskRequest at start, after a filter is confirmed, and on
 * two event-bus channels. The filter fragment in the right-side drawer is created on first use and
 * reused after that. Confirming it closes the drawer, marks every page stale, refreshes the
 * visible page and reloads the counts. setupPager runs inside initView, so pages is filled before
 * any later code indexes into it.
 */
package com.belmemex.wnyg.main.service.asserts

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.pelmeza.basecore.widget.PageChangeListener
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.InventoryManageBinding
import com.belmemex.wnyg.entity.local.IdleHousePatrolStateBean
import com.belmemex.wnyg.ext.setFilterEmpty
import com.belmemex.wnyg.main.service.asserts.filter.InventoryFilterFragment
import com.belmemex.wnyg.main.service.idlepatrol.patrol.IdlePatrolStateAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class InventoryManageActivity : BindingActivity<InventoryManageBinding>() {
    /**
     * Holds the two page fragments from setupPager; each index matches both the chip position and
     * the pager page.
     */
    private val pages = mutableListOf<InventoryPageFragment>()
    private val viewModelLazy: InventoryManageViewModel by viewModel()
    private val inventoryViewModel: InventoryManageViewModel
        get() = viewModelLazy
    private lateinit var mStateAdapter: IdlePatrolStateAdapter
    /**
     * Stays null until the first showFilter call, then keeps the same instance for later openings.
     */
    private var filterFragment: InventoryFilterFragment? = null
    private lateinit var mTvRight: TextView
    override val viewModel: InventoryManageViewModel get() = inventoryViewModel
    override fun getLayoutId(): Int {
        return R.layout.inventory_manage
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // A back press first closes an open filter drawer and only leaves the screen when the
        // drawer is already closed.
        if (mDataBind.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    override fun initData() {
        super.initData()
        reloadTask()
    }

    override fun initStatusBar() {
        ActivityResultUtils.setupStatusBar(
            this,
            com.huawei.hms.scankit.R.color.transparent,
            statusBarView = findViewById(R.id.statusBarView)
        ).init()
    }

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        mTvRight = mDataBind.titleBar.tvRight
        mTvRight.visibility = View.VISIBLE
        mTvRight.setOnClickListener {
            showFilter()
        }

        val drawableLeft = ContextCompat.getDrawable(this, com.belmemex.wnyg.R.mipmap.filter)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
        // Two columns place the two state chips side by side in a single row.
        mDataBind.recyclerView.layoutManager = GridLayoutManager(this, 2)

        val itemDecoration = dividerBuilder().size(10, 1).asSpace().build()
        itemDecoration.addTo(mDataBind.recyclerView)
        // The chip order must match the page order in setupPager; the first chip starts chosen
        // because the pager starts on page 0.
        mStateAdapter = IdlePatrolStateAdapter(
            listOf(
                IdleHousePatrolStateBean("待盘点", "").apply {
                    isChoose = true
                    bgRes = R.drawable.idle_patrol_state_item_bg
                },
                IdleHousePatrolStateBean("已盘点", "").apply {
                    bgRes = R.drawable.idle_patrol_state_item_bg
                },
            )
        )
        mStateAdapter.setOnItemClickListener { _, _, position ->
            selectState(position)
        }
        mDataBind.recyclerView.adapter = mStateAdapter
        setupPager()
        updateRightVisibility()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectState(position: Int) {
        // All chips are cleared before one is set, so a previous choice never remains marked.
        mStateAdapter.data.forEach {
            it.isChoose = false
        }
        // position must be a valid index into the two-item chip list. Exactly one chip stays chosen.
        mStateAdapter.data[position].isChoose = true
        mStateAdapter.notifyDataSetChanged()
        // If the page actually changes, the pager listener in setupPager calls this method again
        // with the same position.
        mDataBind.viewPager.currentItem = position
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun subscribe() {
        super.subscribe()
        inventoryViewModel.statisticData.observe(this) {
            mStateAdapter.data[0].count = it?.todoCount ?: 0
            mStateAdapter.data[1].count = it?.doneCount ?: 0
            mStateAdapter.notifyDataSetChanged()
        }

        // Either bus event only re-fetches the chip counts from the current taskRequest.
        LiveEventBus.get("channel_inventory_submit_success", Any::class.java).observe(this) {
            reloadTask()
        }

        LiveEventBus.get("channel_inventory_refresh_count", Any::class.java).observe(this) {
            reloadTask()
        }
    }

    private fun updateRightVisibility() {
        // The filter icon is shown as empty when taskRequest has no value or holds an empty
        // request.
        inventoryViewModel.taskRequest.value?.let {
            mTvRight.setFilterEmpty(it.isEmpty())
        } ?: mTvRight.setFilterEmpty(true)
    }

    private fun reloadTask() {
        // This does nothing while taskRequest has no value, so no statistics are loaded until a
        // request exists.
        inventoryViewModel.taskRequest.value?.let {
            inventoryViewModel.loadStatistic(it)
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun showFilter() {
        // the filter panel lives in the right-side drawer
        if (filterFragment == null) {
            filterFragment = InventoryFilterFragment(
                onConfirm = { _ ->
                    mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
                    updateRightVisibility()
                    val currentItem = mDataBind.viewPager.currentItem
                    pages.forEach {
                        // Every page is marked stale so that it reloads when shown again, while
                        // the current page refreshes straight away below.
                        it.setPageNeedRefresh()
                    }
                    pages[currentItem].refresh()
                    reloadTask()
                }
            )
            // The fragment is put into the container with id right only once; later calls just
            // reopen the drawer.
            supportFragmentManager.beginTransaction().replace(com.belmemex.wnyg.R.id.right, filterFragment!!).commit()
        }
        mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    private fun setupPager() {
        pages.add(InventoryPageFragment.newInstance("0"))
        pages.add(InventoryPageFragment.newInstance("1"))

        mDataBind.viewPager.adapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            pages,
            arrayOf("", "", "")
        )
        // With two pages the limit is 1, so both fragments stay alive while the user switches
        // between them.
        mDataBind.viewPager.offscreenPageLimit = pages.size - 1
        mDataBind.viewPager.addOnPageChangeListener(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                pages.forEachIndexed { index, inventoryPageFragment ->
                    if (index != position) {
                        // The page being left is marked stale, so returning to it triggers a
                        // reload.
                        inventoryPageFragment.setPageNeedRefresh()
                    }
                }
                selectState(position)
            }
        })
    }

}
