/*
 * Hosts the free-delivery order screen. A search field and a row of status chips write filter
 * values into the activity-scoped FreeDeliveryViewModel. A ViewPager2 that cannot be swiped shows
 * one FreeDeliveryListFragment per tab. TabLayoutMediator links the tabs to the pages, and
 * activity results are forwarded to whichever page fragment is current.
 */
package com.belmemex.wnyg.main.service.order.freedelivery

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.util.bindSearchAction
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.OrderStatusData
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration
import com.fondesa.recyclerviewdivider.dividerBuilder

class FreeDeliveryActivity : BaseActivity2() {

    /**
     * Created through viewModels(), so the instance belongs to this activity's ViewModelStore and
     * survives configuration changes.
     */
    private val sharedViewModel: FreeDeliveryViewModel by viewModels()

    // tabs
    private val tabTitles = arrayOf(
        "京东无忧购",
        "社区团购"
    )
    /**
     * Order must match tabTitles, because tabs and pages share one position index.
     */
    private val fragments = listOf(
        FreeDeliveryListFragment.newInstance(1),
        FreeDeliveryListFragment.newInstance(2)
    )
    /**
     * Adapter for the status chips. Clicks move the checked mark to the tapped item rather than
     * toggling it, so one chip stays checked.
     */
    private lateinit var adapter: BaseQuickAdapter<OrderStatusData, BaseViewHolder>

    override fun getLayoutId(): Int {
        return 2131493126
    }

    override val viewModel: BaseViewModel get() {
        return BaseViewModel()
    }

    override fun initView() {
        // searchView
        findViewById<FrameLayout>(R.id.searchLayout).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.searchView).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.idSearchTv).visibility = View.GONE

            findViewById<AppCompatEditText>(R.id.searchView).postDelayed({
                findViewById<AppCompatEditText>(R.id.searchView).requestFocus()

                KeyboardUtils.showSoftInput(findViewById<AppCompatEditText>(R.id.searchView))
            }, 300)
        }

        findViewById<AppCompatEditText>(R.id.searchView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Emptying the field resets the keyword to null at once, which removes the keyword
            // filter. Non-empty text reaches the ViewModel only through the search action below.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    sharedViewModel.searchKeyword.value = null
                }
            }
        })

        findViewById<AppCompatEditText>(R.id.searchView).bindSearchAction {
            // 搜索
            sharedViewModel.searchKeyword.value = it
        }

        // recyclerView
        val decoration1: BaseDividerItemDecoration = dividerBuilder()
            .size(10, 1)
            .asSpace()
            .build()
        decoration1.addTo(findViewById(R.id.recyclerView))

        adapter = object : BaseQuickAdapter<OrderStatusData, BaseViewHolder>(2131493263) {
            override fun convert(holder: BaseViewHolder, item: OrderStatusData) {
                (holder.itemView as AppCompatTextView).text = item.name

                holder.itemView.isSelected = item.checked
            }
        }
        // Finds the index of the first checked chip. If a different chip was tapped, it unchecks
        // the old chip, checks the tapped one, rebinds both rows and publishes the tapped chip's
        // code. Example: chip 0 checked, tap 2, rows 0 and 2 redraw and item 2's code is emitted.
        // Tapping chip 0 again changes nothing.
        adapter.setOnItemClickListener { _, _, position ->
            var current = -1
            run loop@{
                adapter.data.forEachIndexed { index, orderStatusData ->
                    if (orderStatusData.checked) {
                        current = index

                        return@loop
                    }
                }
            }

            if (position != current) {
                adapter.data[current].checked = false
                adapter.notifyItemChanged(current)

                adapter.data[position].checked = true
                adapter.notifyItemChanged(position)

                sharedViewModel.selectedStatusCode.value = adapter.data[position].code
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setList(OrderStatusData.getOrderStatusDataList())

        // viewpager
        findViewById<ViewPager2>(R.id.viewpager).isUserInputEnabled = false

        // The page count comes from fragments, and each position returns the prebuilt instance at
        // that index.
        findViewById<ViewPager2>(R.id.viewpager).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                System.out.println(tab?.customView is TextView)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
            }
        })

        // attach() needs the pager adapter already set. It creates one tab per page and labels
        // each tab from tabTitles by position.
        TabLayoutMediator(findViewById(R.id.tabLayout), findViewById(R.id.viewpager)) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Reports a visit event each time initView runs.
        reportEvent("yx_order_list_visit")
    }

    /**
     * Forwards every result to the page currently shown. If no fragment carries that tag, no page
     * receives the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The pager tags its page fragments "f" + position; after a recreation they are the restored ones, not [fragments].
        supportFragmentManager.findFragmentByTag("f${findViewById<ViewPager2>(R.id.viewpager).currentItem}")
            ?.onActivityResult(requestCode, resultCode, data)
    }
}
