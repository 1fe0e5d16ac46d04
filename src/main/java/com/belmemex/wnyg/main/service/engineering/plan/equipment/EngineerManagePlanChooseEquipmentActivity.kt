/*
 * Lets the user search a community's equipment, page through the results in a three-column grid,
 * mark items, and send the marked items back to the caller as the activity result. The launcher
 * passes in community, category ids, a type and any earlier picks, and initData copies these into
 * the view model's request body and the selection list. Refresh, load-more, the search key and
 * focus on the search box all set the shared page counter and then request a page of 20. The
 * observer in subscribe uses that same counter to decide whether the results replace the grid or
 * extend it. Item clicks keep selectList in step with the grid, and confirm or return hands back
 * only the marked entries.
 */
package com.belmemex.wnyg.main.service.engineering.plan.equipment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.pelmeza.basecore.ext.textString
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.EngineerManagePlanChooseEquipmentBinding
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.ext.toast
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class EngineerManagePlanChooseEquipmentActivity
    : BindingActivity<EngineerManagePlanChooseEquipmentBinding>(), View.OnClickListener {
    private val equipmentViewModel: EngineerManageEquipmentViewModel by viewModel()
    // Falls back to an empty string when the extra is missing or is not a String.
    private val communityId by lazy { intent?.extras?.get("communityId") as? String ?: "" }
    // "1" selects the inspection wording in initView, and any other value selects the maintenance
    // wording.
    private val type by lazy { intent?.extras?.get("type") as? String ?: "1" }
    // Every trigger sets this before it sends a request, and the observer reads it when the
    // results arrive, so it must still hold the page that was asked for.
    private var page = 1
    private var passedItems: ArrayList<EngineerManageEquipmentBean>? = null
    private var categoryIds: ArrayList<String>? = null
    // Holds picks across searches, matched by equipmentId, so a choice survives when the grid
    // content is replaced.
    private val selectList = mutableListOf<EngineerManageEquipmentBean>()
    private lateinit var searchAdapter: EngineerManageEquipmentSearchAdapter

    @SuppressLint("NotifyDataSetChanged")
    override fun subscribe() {
        equipmentViewModel.equipmentList.observe(this) { list ->
            list?.let { mutableList ->
                mutableList.forEach {
                    // Re-marks each fresh result whose equipmentId matches a chosen entry, so
                    // selections still show after a new search or page.
                    selectList.forEach { item ->
                        if (item.chooseFlag && TextUtils.equals(it.equipmentId, item.equipmentId)) {
                            it.chooseFlag = true
                        }
                    }
                }
                // Page 1 replaces the grid contents, and later pages are appended below.
                if (page == 1) { // 第一次请求
                    if (mutableList.isEmpty()) {
                        searchAdapter.setNewInstance(null)
                        searchAdapter.setEmptyView(R.layout.adapter_search_empty)
                        mDataBind.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        mDataBind.recyclerView.visibility = View.VISIBLE
                        searchAdapter.setList(mutableList)
                        // A short page means the end of the data because searchEquipments always
                        // asks for 20: 20 results leave load-more on, while 7 turn it off.
                        if (mutableList.size < 20) {
                            mDataBind.refreshLayout.finishRefreshWithNoMoreData() // 加载完毕
                        } else {
                            mDataBind.refreshLayout.finishRefresh()
                        }
                    }
                } else { // 加载更多
                    // Appends to the adapter's own list and then redraws the whole grid.
                    searchAdapter.data.addAll(mutableList)
                    searchAdapter.notifyDataSetChanged()
                    if (mutableList.size < 20) {
                        mDataBind.refreshLayout.finishLoadMoreWithNoMoreData() // 加载完毕
                    } else {
                        mDataBind.refreshLayout.finishLoadMore()
                    }
                }
                // Shown for any non-null result, including an empty first page.
                mDataBind.mClSearchResult.visibility = View.VISIBLE
            }
        }
    }

    override val viewModel: EngineerManageEquipmentViewModel get() {
        return equipmentViewModel
    }

    override fun initData() {
        super.initData()
        intent?.let {
            if (it.hasExtra("key_item_list")) {
                passedItems = it.getSerializableExtra("key_item_list") as ArrayList<EngineerManageEquipmentBean>
            }
            if (it.hasExtra("key_categoryid")) {
                categoryIds = it.getSerializableExtra("key_categoryid") as ArrayList<String>
            }
        }
        // Written only when the LiveData already holds a body; when it is null, nothing is set.
        equipmentViewModel.requestBody.value?.apply {
            this.communityId = this@EngineerManagePlanChooseEquipmentActivity.communityId
        }
        equipmentViewModel.requestBody.value?.apply {
            this.categoryIds = this@EngineerManagePlanChooseEquipmentActivity.categoryIds
        }
        passedItems?.let { selectList.addAll(it) }
        mDataBind.searchView.requestFocus()
    }

    override fun initView() {
        mDataBind.run {
            mClSearchHistory.visibility = View.GONE
            if (TextUtils.equals(type, "1")) {
                toolbar.title = "选择巡检对象"
                searchView.hint = "输入巡检对象匹配选择"
                tvSelected.text = "已选巡检对象"
            } else {
                toolbar.title = "选择维保对象"
                searchView.hint = "输维保对象匹配选择"
                tvSelected.text = "已选维保对象"
            }
            refreshLayout.setOnRefreshListener {
                page = 1
                searchEquipments()
            }
            refreshLayout.setOnLoadMoreListener {
                page += 1
                searchEquipments()
            }
            recyclerView.apply {
                // item decoration
                this@EngineerManagePlanChooseEquipmentActivity.dividerBuilder().size(10, 1).asSpace().build().addTo(this)
                layoutManager = GridLayoutManager(context, 3)
                searchAdapter = EngineerManageEquipmentSearchAdapter()
                adapter = searchAdapter
            }
            // Flips the flag on the grid's object, then mirrors the new state into selectList.
            searchAdapter.setOnItemClickListener { adapter, view, position ->
                val item = searchAdapter.data[position]
                item.chooseFlag = !item.chooseFlag
                searchAdapter.notifyItemChanged(position)
                if (!searchAdapter.data[position].chooseFlag) {
                    selectList.removeAll {
                        TextUtils.equals(it.equipmentId, item.equipmentId)
                    }
                } else {
                    // Removing by id before adding keeps one entry per equipmentId and stores the
                    // instance that was clicked.
                    selectList.removeAll {
                        TextUtils.equals(it.equipmentId, item.equipmentId)
                    }
                    selectList.add(item)
                }
            }
            searchView.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1
                    searchEquipments()
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(searchView)
                }
                // The listener returns true for every editor action, not only search.
                return@setOnEditorActionListener true
            }
            // Each time focus is gained, a page-1 search runs with the current text.
            searchView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    page = 1
                    searchEquipments()
                }

            }
        }
    }

    private fun searchEquipments() {
        // The size 20 here must match the < 20 checks in subscribe, or the end of the data is
        // detected wrongly.
        equipmentViewModel.searchEquipment(mDataBind.searchView.textString(), page, 20)
    }

    override fun getLayoutId(): Int {
        return R.layout.engineer_manage_plan_choose_equipment
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Return takes the same path as confirm, so with nothing marked it shows a toast and
            // the screen stays open.
            R.id.tv_confirm, R.id.iv_return -> {
                val intent = intent
                val list = mutableListOf<EngineerManageEquipmentBean>()
                // Only entries whose chooseFlag is true are returned; this includes passed-in
                // items only if they arrived already flagged.
                val selectedItems = selectList.filter { item ->
                    item.chooseFlag
                }
                list.addAll(selectedItems)

                if (list.isEmpty()) {
                    "请选择设备".toast()
                } else {
                    // Reuses the launching intent, so its other extras go back too, and the result
                    // uses the same key as the input so the caller can pass it to the next launch.
                    intent.putExtra("key_item_list", list as ArrayList<*>)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    companion object Launcher {
        /**
         * Opens the screen for a result that comes back under requestCode; the list of earlier
         * picks may be null.
         */
        fun start(
            act: Activity,
            requestCode: Int,
            communityId: String,
            categoryIds: ArrayList<String>,
            list:ArrayList<EngineerManageEquipmentBean>?,
            type: String
        ) {
            val intent = Intent(act, EngineerManagePlanChooseEquipmentActivity::class.java)
            intent.putExtra("communityId", communityId)
            intent.putExtra("key_categoryid", categoryIds)
            intent.putExtra("type", type)
            if (list != null) {
                intent.putExtra("key_item_list", list)
            }
            act.startActivityForResult(intent, requestCode)
        }
    }
}
