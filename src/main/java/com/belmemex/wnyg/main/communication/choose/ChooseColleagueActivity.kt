/*
 * Lists staff contacts for a company in a paged, searchable list and returns the tapped contact's
 * name, phone and id with RESULT_OK. initView wires up the adapter, refresh layout and search box.
 * initData loads the first page and observes getStaffList. Every request goes through loadData,
 * which sends companyCode, the current search text and the shared page counter to
 * getReportContacts. Refresh and search reset page to 1 so the observer replaces the list;
 * load-more increments page so the observer appends.
 */
package com.belmemex.wnyg.main.communication.choose

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BaseActivity2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.belmemex.wnyg.R
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseColleagueActivity : BaseActivity2(), OnLoadMoreListener, OnRefreshListener {
    companion object {
        /**
         * The company code travels as key_id, and requestCode is both passed to
         * startActivityForResult and stored as an extra.
         */
        fun start(act: android.app.Activity, companyCode: String, houseCode: String, requestCode: Int) {
            val intent = Intent(act, ChooseColleagueActivity::class.java)
            intent.putExtra("key_id", companyCode)
            intent.putExtra("houseCode", houseCode)
            intent.putExtra("request_code", requestCode)
            act.startActivityForResult(intent, requestCode)
        }
    }

    private var houseCode: String? = null
    private var companyCode: String? = null
    private var requestCode: Int? = null
    /**
     * This is the page being requested. The observer checks it against 1 to choose between
     * replacing and appending, so it must be set before loadData runs.
     */
    private var page = 1

    override val viewModel by viewModel<ChooseItemViewModel>()

    private lateinit var chooseAdapter: StaffAdapter

    override fun getLayoutId() = R.layout.activity_staff_choose


    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        houseCode = intent?.getStringExtra("houseCode")
        // getIntExtra gives -1 when the extra is absent.
        requestCode = intent?.getIntExtra("request_code", -1)

        findViewById<TextView?>(R.id.title)?.text = "选择联系人"

        loadData()

        // Each response is interpreted by the value of page when it arrives, not when it was
        // requested.
        viewModel.getStaffList().observe(this) { data ->
            if (page == 1) {

                // Clearing first means an empty first page shows the empty-state layout instead of
                // old rows.
                chooseAdapter.data.clear()
                if (data.rows.isNotEmpty()) {
                    chooseAdapter.setList(data.rows)
                } else {
                    chooseAdapter.notifyDataSetChanged()
                    chooseAdapter.setEmptyView(R.layout.status_message_empty_layout)
                }

                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            } else {
                // Later pages append their rows, and an empty page adds nothing.
                chooseAdapter.addData(data.rows)

                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }
        }
    }

    private fun loadData() {
        val key = findViewById<AppCompatEditText>(R.id.searchView).text.toString()
        // A null companyCode is sent as an empty string. The search text is read at call time, so
        // refresh and load-more keep the current filter.
        viewModel.getReportContacts(companyCode ?: "", key, page);
    }

    override fun initView() {
        companyCode = intent?.getStringExtra("key_id")

        chooseAdapter = StaffAdapter(arrayListOf())
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = chooseAdapter
        val decoration = dividerBuilder().colorRes(R.color.transparent).size(1).build()
        decoration.addTo(findViewById<RecyclerView>(R.id.recyclerview))

        // Callers read the chosen contact from customer_name, customer_phone and customer_id.
        chooseAdapter.setOnItemClickListener { _, _, position ->
            val customer = chooseAdapter.data[position]
            val intent = Intent()
            intent.putExtra("customer_name", customer.staffName)
            intent.putExtra("customer_phone", customer.staffTel)
            intent.putExtra("customer_id", customer.staffId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)

        findViewById<AppCompatEditText>(R.id.searchView).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search with an empty box does nothing. Clearing the filter takes a
                // pull-to-refresh, which then sends an empty key.
                if (!TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.searchView).text.toString())) {
                    page = 1
                    loadData()
                }
            }

            // Returning true consumes every editor action, not only search.
            true
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, after page 1 a load-more requests page 2 with the same search key.
        page++
        loadData()
    }
}
