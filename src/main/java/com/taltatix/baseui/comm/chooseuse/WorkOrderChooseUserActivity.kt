/*
 * Shows a project's staff in a refreshable list so the user can pick one or several people and
 * hand the picked WorkOrderHandle items back to the caller. Callers launch it through startPage,
 * which packs the project id, selection mode, preselected and disabled staff ids and a data type
 * into the Intent, and the lazy properties read them back. getList chooses the view model request
 * by data type, onDataChange marks preselected and disabled rows after a load, and typing filters
 * the loaded list locally. confirm collects every checked item, posts it on the event bus and
 * returns it as the activity result.
 */
package com.taltatix.baseui.comm.chooseuse

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BaseListActivity
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.ext.textString
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xiaojinzi.component.anno.RouterAnno
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder

@RouterAnno(path = "WorkOrderChooseUserActivity")
class WorkOrderChooseUserActivity : BaseListActivity<WorkOrderHandle>() {
    companion object {
        const val DATA_TYPE_WORK_ORDER = 1  //工单人员
        const val DATA_TYPE_CHECK = 2   //查岗
        const val DATA_TYPE_ENGINEER_MANAGE = 3   //工程管理人员
        const val DEFAULT_REQUEST_CODE = 769

        /**
         * Launches the chooser from an Activity, so the result comes back to that activity's
         * onActivityResult with requestCode. The id lists are put only when non-empty, and the
         * lazy readers below treat a missing list as empty, so both cases behave the same.
         */
        fun startPage(
            activity: Activity,
            singleChoose: Boolean,
            projectId: String,
            chooseUserIdList: ArrayList<String>? = null,
            showWorkOrderCount: Boolean = false,
            disableChooseUserIdList: ArrayList<String>? = null,
            dataType: Int = DATA_TYPE_WORK_ORDER,
            requestCode: Int = DEFAULT_REQUEST_CODE
        ) {
            val intent = Intent(activity, WorkOrderChooseUserActivity::class.java)
            intent.putExtra("key_id", projectId)
            intent.putExtra("singleChoose", singleChoose)
            if (!chooseUserIdList.isNullOrEmpty()) {
                intent.putExtra("chooseUserIdList", chooseUserIdList)
            }
            if (!disableChooseUserIdList.isNullOrEmpty()) {
                intent.putExtra("disableChooseUserIdList", disableChooseUserIdList)
            }
            intent.putExtra("showWorkOrderCount", showWorkOrderCount)
            intent.putExtra("dataType", dataType)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Takes the same extras as the Activity overload, but the result is delivered to the
         * fragment's onActivityResult.
         */
        fun startPage(
            fragment: Fragment,
            singleChoose: Boolean,
            projectId: String,
            chooseUserIdList: ArrayList<String>? = null,
            showWorkOrderCount: Boolean = false,
            disableChooseUserIdList: ArrayList<String>? = null,
            dataType: Int = DATA_TYPE_WORK_ORDER,
            requestCode: Int = DEFAULT_REQUEST_CODE
        ) {
            val intent = Intent(fragment.requireContext(), WorkOrderChooseUserActivity::class.java)
            intent.putExtra("key_id", projectId)
            intent.putExtra("singleChoose", singleChoose)
            if (!chooseUserIdList.isNullOrEmpty()) {
                intent.putExtra("chooseUserIdList", chooseUserIdList)
            }
            if (!disableChooseUserIdList.isNullOrEmpty()) {
                intent.putExtra("disableChooseUserIdList", disableChooseUserIdList)
            }
            intent.putExtra("showWorkOrderCount", showWorkOrderCount)
            intent.putExtra("dataType", dataType)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Each lazy property reads its extra once with a safe cast, so a missing or wrongly typed
     * extra falls back to the default. For example, with no key_id the project id is an empty
     * string.
     */
    private val projectId by lazy {
        intent?.extras?.get("key_id") as? String ?: ""
    }
    private val singleChoose by lazy {
        intent?.extras?.get("singleChoose") as? Boolean ?: false
    }
    private val chooseUserIdList by lazy {
        intent?.extras?.get("chooseUserIdList") as? ArrayList<String> ?: arrayListOf()
    }
    private val disableChooseUserIdList by lazy {
        intent?.extras?.get("disableChooseUserIdList") as? ArrayList<String> ?: arrayListOf()
    }
    private val showWorkOrderCount by lazy {
        intent?.extras?.get("showWorkOrderCount") as? Boolean ?: false  //人物卡片是否展示工单计数
    }

    private val dataType by lazy {
        // An unlisted value is kept as it is, and getList then makes no request for it.
        intent?.extras?.get("dataType") as? Int ?: DATA_TYPE_WORK_ORDER
    }

    private lateinit var mEtSearchInput: EditText
    /**
     * Assigned only inside the viewModel getter, so that getter must run before getList or any
     * other code reads this field.
     */
    private lateinit var mListViewModel: WorkOrderChooseUserViewModel
    private lateinit var mUserListAdapter: WorkOrderChooseUserAdapter

    override fun getLayoutId() = LayoutIds.activity_work_order_choose_user

    override fun initRecyclerView(): RecyclerView {
        val rcv = findViewById<RecyclerView>(ResourceIds.recyclerview)
        rcv.layoutManager = LinearLayoutManager(this)
        addRvDivide(rcv)
        return rcv
    }

    private fun addRvDivide(recyclerView: RecyclerView) {
        this.dividerBuilder().size(1, 1)
            .color(
                ContextCompat.getColor(
                    this,
                    ColorRes.color_divider
                )
            ).asSpace().build().addTo(recyclerView)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initAdapter(): BaseQuickAdapter<WorkOrderHandle, *> {
        val adapter = WorkOrderChooseUserAdapter()
        adapter.setShowWorkOrderCount(showWorkOrderCount)
        adapter.setOnItemClickListener { _, _, position ->
            if (singleChoose) {
                mViewModel.mListData.value?.forEach { it.chooseFlag = false }
                adapter.data.forEach {
                    it.chooseFlag = false
                }
                adapter.data[position].chooseFlag = true
                // Every row may change its check state, so the whole list is redrawn.
                adapter.notifyDataSetChanged()
            } else {
                // In multi mode a click only toggles that row, so only that row is redrawn.
                adapter.data[position].chooseFlag = !adapter.data[position].chooseFlag
                adapter.notifyItemChanged(position)
            }


        }
        mUserListAdapter = adapter
        return adapter
    }

    override fun initRefreshLayout(): com.scwang.smart.refresh.layout.api.RefreshLayout {
        val rlh = findViewById<SmartRefreshLayout>(ResourceIds.refreshLayout)
        // Only pull-to-refresh is enabled on this list.
        rlh.setEnableRefresh(true)
        rlh.setEnableLoadMore(false)
        rlh.setOnRefreshListener(this)
        rlh.setOnLoadMoreListener(this)
        return rlh
    }

    override fun getList() {
        // Types 1 and 3 both request the paged list for mPage, while type 2 calls getTaskStaffList
        // with the project id only.
        when (dataType) {
            DATA_TYPE_WORK_ORDER -> {
                mListViewModel.getList(mPage, projectId)
            }
            DATA_TYPE_CHECK -> {
                mListViewModel.getTaskStaffList(projectId)
            }
            DATA_TYPE_ENGINEER_MANAGE -> {
                mListViewModel.getList(mPage, projectId)
            }
        }
    }

    override fun initTitleBar() {
        findViewById<TextView>(ResourceIds.tvConfirm).setOnClickListener {
            confirm()
        }
        mEtSearchInput = findViewById(ResourceIds.searchView)
        // Every editor action is reported as handled, but only the search action runs a filter.
        mEtSearchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mEtSearchInput.textString())
            }
            return@setOnEditorActionListener true
        }
        mEtSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filters on every edit, so the list follows the typed text without pressing search.
            override fun afterTextChanged(s: Editable?) {
                search(mEtSearchInput.textString())
            }
        })
    }

    /**
     * 确认选择
     */
    private fun confirm() {
        // Reads the full loaded list, so checked users hidden by a search filter are returned too.
        val list = (mViewModel.mListData.value ?: mUserListAdapter.data).filter { it.chooseFlag }
        // With nothing checked, a toast is shown and the page stays open.
        if (list.isEmpty()) {
            showToastMessage("请选择")
            return
        }
        // Posts the same checked items to LiveEventBus subscribers on this key, in addition to the
        // activity result below.
        LiveEventBus.get("work_order_choose_user", List::class.java).post(list)

        val result = ArrayList<WorkOrderHandle>()
        result.addAll(list)
        // Writes into the launching intent, so the result also carries the original extras such as
        // key_id and dataType.
        intent.putExtra("data", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun search(key: String) {
        // Filters the view model's loaded list, not the shown rows. Before the first load there is
        // nothing to filter, so the call returns and leaves the list as it is.
        val list = mViewModel.mListData.value ?: return
        val searchList = arrayListOf<WorkOrderHandle>()
        if (TextUtils.isEmpty(key)) {
            // An empty key restores the full loaded list.
            mAdapter.setList(list)
        } else {
            list.forEach {
                // Matching is case-sensitive and looks for the key as a substring of the name or
                // phone; a null name is treated as empty. For example, key "13" matches a phone
                // "138…".
                if ((it.staffName ?: "").contains(key) || it.getStarffPhone().contains(key)) {
                    searchList.add(it)
                }
            }
            // When nothing matches, the empty list is shown together with the empty view.
            if (searchList.isEmpty()) {
                mAdapter.setList(searchList)
                mAdapter.setEmptyView(getEmptyView())
            } else {
                mAdapter.setList(searchList)
            }
        }
    }


    override fun onDataChange() {
        super.onDataChange()
        // After each data change, items whose staffId is in the preselected list get chooseFlag
        // set and those in the disabled list get disableChooseFlag set. An id can be in both
        // lists, and each match redraws its own row.
        if (chooseUserIdList.isNotEmpty() || disableChooseUserIdList.isNotEmpty()) {
            mAdapter.data.forEachIndexed { index, workOrderHandle ->
                if (chooseUserIdList.contains(workOrderHandle.staffId)) {
                    mAdapter.data[index].chooseFlag = true
                    mAdapter.notifyItemChanged(index)
                }
                if (disableChooseUserIdList.contains(workOrderHandle.staffId)) {
                    mAdapter.data[index].disableChooseFlag = true
                    mAdapter.notifyItemChanged(index)
                }

            }
        }
    }

    override val viewModel: PagedListViewModel<WorkOrderHandle>
        get() {
            // ViewModelProvider returns the same instance for this activity on every read, so
            // reading the getter again re-assigns the same object.
            mListViewModel = ViewModelProvider(this).get(WorkOrderChooseUserViewModel::class.java)
            return mListViewModel
        }

}
