/*
 * Shows a list of history entries for one user, whose id comes from the intent built by start.
 * initView stores the id and creates the adapter, initData asks the view model to load, and
 * subscribe links the view model's LiveData to updateList so each result replaces the whole list.
 * Pull-to-refresh and load-more are both turned off, yet a refresh listener that reloads is still
 * attached.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.history

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BindingActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.TitleRefreshListBinding
import com.belmemex.wnyg.entity.response.HouseHistory
import com.belmemex.wnyg.main.communication.contacts.house.log.HouseHistoryAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserInfoEditLogActivity : BindingActivity<TitleRefreshListBinding>() {

    override val viewModel: UserInfoEditLogViewModel by viewModel()

    private var userId: String? = null

    private lateinit var adapter: HouseHistoryAdapter

    override fun getLayoutId() = R.layout.activity_house_info_edit_log

    override fun initData() {
        super.initData()
        loadHouseHistory()
    }

    override fun initView() {
        // Reads the same key that start writes; a missing extra leaves userId null, so no load is
        // ever requested.
        userId = intent?.getStringExtra("key_id")

        mDataBind.let {
            with(it.refreshLayout) {
                setEnableLoadMore(false)
                setEnableRefresh(false)
                setOnRefreshListener(::onRefresh)
            }

            with(it.recyclerView) {
                layoutManager = LinearLayoutManager(this@UserInfoEditLogActivity)
                // also stores the adapter in the lateinit field, which updateList needs; an update
                // arriving before this runs would throw.
                adapter = HouseHistoryAdapter().also { a -> this@UserInfoEditLogActivity.adapter = a }
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        viewModel.houseHistory.observe(this, Observer(::updateList))
    }

    private fun loadHouseHistory() {
        // Returns quietly when no id was passed, leaving the list empty.
        val id = userId ?: return
        viewModel.loadHistory(id)
    }

    private fun onRefresh(refresh: RefreshLayout) {
        loadHouseHistory()
    }

    private fun updateList(list: List<HouseHistory>?) {
        adapter.setList(list)
    }

    companion object {

        fun start(act: Activity, userId: String) {
            val intent = Intent(act, UserInfoEditLogActivity::class.java)
                    .apply { putExtra("key_id", userId) }
            act.startActivity(intent)
        }
    }
}
