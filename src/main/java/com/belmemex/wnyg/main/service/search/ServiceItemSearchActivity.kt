/*
 * Searches the service items held by ServiceViewModel and lists the matches in a
 * ServiceSearchAdapter with the keyword highlighted. Candidates come from viewModel.childServices
 * with header entries removed. search runs whenever that data changes, on each text edit, and when
 * the keyboard's search action fires. refreshAuth is called once at startup and again on each
 * channel_refresh_auth_success event from LiveEventBus. Row taps go to ServiceItemClickHandler,
 * which uses the adapter as its item source.
 */
package com.belmemex.wnyg.main.service.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.base.activity.PreBindingActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.util.showKeyboard
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.SearchListBinding
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.main.service.ServiceItemClickHandler
import com.belmemex.wnyg.main.service.viewmodel.ServiceViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 搜索
 */
class ServiceItemSearchActivity : PreBindingActivity<SearchListBinding>(), View.OnClickListener {
    override val viewModel by viewModel<ServiceViewModel>()

    private val commonViewModel by viewModel<CommonViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_service_item_search


    private lateinit var mAdapter: ServiceSearchAdapter

    /**
     * 获取所有事项
     */
    private fun getFilteredItems(): List<ServiceEntity> {
        // Returns an empty list until childServices holds a value.
        val dataList = viewModel.childServices.value

        val data = mutableListOf<ServiceEntity>()
        dataList?.forEach {
            // Header entries are skipped, so only real items can match.
            if (it.isHeader.not()) {
                data.add(it)
            }
        }
        return data
    }

    private fun search(key: String) {
        val data = mutableListOf<ServiceEntity>()
        // An empty key lists every item; otherwise an item matches when its name contains the key
        // as a case-sensitive substring.
        if (TextUtils.isEmpty(key).not()) {
            data.addAll(getFilteredItems().filter { it.name.contains(key) })
        } else {
            data.addAll(getFilteredItems())
        }

        // With no matches the keyword is cleared and the empty-service layout replaces the rows.
        if (data.isNullOrEmpty()) {
            mAdapter.setKeyword(null)
            mAdapter.setList(null)
            mAdapter.setEmptyView(R.layout.recycle_view_empty_service)
        } else {
            // The keyword is set before setList, so the rows that setList rebinds highlight the
            // new key.
            mAdapter.setKeyword(key)
            mAdapter.data.clear()
            mAdapter.setList(data)
        }
    }

    override fun initData() {
        super.initData()
        // Each new childServices value re-runs search with the keyword currently typed.
        viewModel.childServices.observe(this) { search(mDataBind.title.textString()) }
        // Each auth-success event asks the view model to refresh again, and the direct call below
        // does the first refresh.
        LiveEventBus.get("channel_refresh_auth_success", Any::class.java).observe(this) {
            viewModel.refreshAuth()
        }
        viewModel.refreshAuth()
    }

    override fun initView() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        val dataList = mutableListOf<ServiceEntity>()
        mAdapter = ServiceSearchAdapter(dataList)
        mDataBind.recyclerView.adapter = mAdapter

        // The adapter also acts as the ServiceProvider from which the click handler reads the
        // tapped item.
        mAdapter.setOnItemClickListener(ServiceItemClickHandler(mAdapter, this, commonViewModel))

        mDataBind.title.setOnEditorActionListener { _, actionId, _ ->
            val key = mDataBind.title.text?.trim().toString()
            // Only the search action runs a search, but returning true consumes every editor
            // action, so the default handling never runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(key)
            }
            true
        }

        // Searching after every edit keeps the list live as the user types; the search action
        // instead passes the trimmed text.
        mDataBind.title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                search(mDataBind.title.textString())
            }
        })

        // Raises the keyboard for the query field 300 ms after the view is set up.
        mDataBind.title.postDelayed({
            showKeyboard(mDataBind.title)
        }, 300L)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.textAction -> {
                // The action button clears a non-empty query, which fires afterTextChanged and
                // restores the full list; with an empty query it leaves the screen.
                if (TextUtils.isEmpty(mDataBind.title.textString())) {
                    onBackPressed()
                } else {
                    mDataBind.title.setText("")
                }
            }
        }
    }
}
