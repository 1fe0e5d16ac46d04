/*
 * Shows the change history of one house, identified by the "key_id" extra that start sets.
 * initView reads the id and attaches a HouseHistoryAdapter to the list. initData requests the
 * history, and subscribe passes each historyData value to the adapter, replacing the whole list.
 */
package com.belmemex.wnyg.main.communication.contacts.house.log

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.TitleRefreshListBinding
import com.belmemex.wnyg.entity.response.HouseHistory
import app.ui.base.activity.BindingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 房屋修改历史 */
class HouseInfoEditLogActivity : BindingActivity<TitleRefreshListBinding>() {

    companion object {
        fun start(act: Activity, houseId: String) {
            // The "key_id" extra must match the key read in initView.
            Intent(act, HouseInfoEditLogActivity::class.java).putExtra("key_id", houseId).let { act.startActivity(it) }
        }
    }

    private val historyViewModel: HouseInfoEditLogViewModel by viewModel()
    override val viewModel get() = historyViewModel

    private var houseId: String? = null

    private lateinit var mAdapter: HouseHistoryAdapter

    override fun getLayoutId() = R.layout.activity_house_info_edit_log

    override fun initView() {
        houseId = intent?.getStringExtra("key_id")
        mDataBind.refreshLayout.apply {
            // Both pull gestures are turned off, so the history is loaded once, from initData.
            setEnableLoadMore(false)
            setEnableRefresh(false)
            setOnRefreshListener { onRefresh(it) }
        }
        mDataBind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@HouseInfoEditLogActivity)
            mAdapter = HouseHistoryAdapter()
            adapter = mAdapter
        }
    }

    override fun initData() {
        super.initData()
        loadHistory()
    }

    override fun subscribe() {
        super.subscribe()
        historyViewModel.historyData.observe(this) { updateList(it) }
    }

    private fun loadHistory() {
        // Without an id no request is made and the list stays empty.
        houseId?.let { historyViewModel.getHouseHistory(it) }
    }

    private fun onRefresh(refresh: RefreshLayout) {
        loadHistory()
    }

    private fun updateList(list: List<HouseHistory>?) {
        // setList replaces all adapter data; mAdapter is assigned in initView, before which this
        // would fail.
        mAdapter.setList(list)
    }
}
