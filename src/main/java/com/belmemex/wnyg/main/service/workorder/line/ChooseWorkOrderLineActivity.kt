/*
 * Shows a single-choice list whose contents depend on the integer "key_state" extra, and returns
 * the tapped item to the caller as a Serializable "key_bean" result. getList picks the title and
 * asks one of four view models for data. subscribe turns each response into NameAndValueBean rows
 * and passes them to setDataList. setDataList marks the pre-selected ids and keeps the full list
 * in allItems so that search can filter it. The lateinit title layout and adapter are set in
 * initView, and getList uses both.
 */
package com.belmemex.wnyg.main.service.workorder.line

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BaseActivity2
import app.ui.helper.showToastMessage
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.CommTitleLayout
import com.taltatix.ticket.workorder.viewmodel.WorkOrderMaintenanceViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.basecore.util.bindSearchAction
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.EquipmentListParam
import com.belmemex.wnyg.main.service.equip.EquipmentInfoViewModel
import com.belmemex.wnyg.main.service.equipment.viewmodel.EquipmentViewModel
import com.belmemex.wnyg.main.service.workorder.line.choice.LineChoiceAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

/**
 * 选择工单专业线的页面
 */
public class ChooseWorkOrderLineActivity : BaseActivity2(){

    private lateinit var mCommTitleLayout: CommTitleLayout
    private lateinit var mAdapter: LineChoiceAdapter
    /**
     * Ids from the "key_item_list" extra; setDataList sets checkState on rows whose value matches
     * one of them.
     */
    private var selectedItemIds: ArrayList<String>? = null //已经选中的项
    /**
     * Only in edit mode does confirm refuse a row that isForbidden.
     */
    private var isEditMode: Boolean = false

    // 筛选的时候，重新设置列表的源布局，不然就是只在上一次筛选的结果集中再次刷选的
    private var allItems: List<NameAndValueBean>? = null

    /**
     * Each list type loads through one of these view models, and subscribe observes all of them.
     */
    private val commonViewModel: CommonViewModel by viewModel()

    private val workOrderViewModel: WorkOrderMaintenanceViewModel by viewModel()

    private val equipmentViewModel: EquipmentInfoViewModel by viewModel()

    private val problemViewModel: EquipmentViewModel by viewModel()

    // 页面类型，决定加载哪一种列表
    private val keyState: Int? by lazy {
        // Falls back to 1 when the extra is missing or is not an Int, so the dictionary-based line
        // list is the default.
        intent?.extras?.get("key_state") as? Int ?: 1
    }

    private val keyId: String? by lazy {
        // Falls back to an empty string when the extra is missing or is not a String.
        intent?.extras?.get("key_id") as? String ?: ""
    }

    private val keySecondId: String? by lazy {
        intent?.extras?.get("key_second_id") as? String ?: ""
    }

    override fun getLayoutId(): Int = R.layout.activity_choose_worker_order_line

    override fun initView() {
        isEditMode = intent?.getBooleanExtra("key_is_edit", false) ?: false
        mCommTitleLayout = findViewById(R.id.mCommTitleLayout)
        val refreshLayout: SmartRefreshLayout = findViewById(R.id.refreshLayout)
        // The pull indicator is closed at once rather than when data arrives, and the request for
        // the current keyState is simply sent again.
        refreshLayout.setOnRefreshListener {
            it.finishRefresh()
            getList()
        }
        val mRecyclerView: RecyclerView = findViewById(R.id.recyclerview)
        val divider = dividerBuilder().colorRes(R.color.home_divider_line).size(1).build()
        divider.addTo(mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = LineChoiceAdapter(arrayListOf())
        mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            confirm(position)
        }
        // Read here, before any data arrives, so that setDataList can mark the selected rows on
        // the first response.
        selectedItemIds = intent?.getStringArrayListExtra("key_item_list")
        val searchView: EditText = findViewById(R.id.etSearch)
        // 只有项目列表和电梯设备列表支持搜索
        if (keyState != 7 && keyState != 10) {
            searchView.visibility = View.GONE
        } else {
            searchView.visibility = View.VISIBLE
            searchView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Filters on every keystroke; each change goes through search from the full
                    // list again.
                    search(searchView.textOf())
                }
            })
            searchView.bindSearchAction {
                search(searchView.textOf())
            }
        }
    }

    /**
     * A project whose enabledValue is false is refused in every mode. A forbidden row is refused
     * only in edit mode. Any other row ends the screen with RESULT_OK.
     */
    private fun confirm(position: Int) {
        mAdapter.data[position].projectExtraValue?.let {
            if (it.enabledValue == false) {
                showToastMessage("项目已禁用")
                return
            }
        }
        if (mAdapter.data[position].isForbidden()) {
            if (isEditMode) {
                showToastMessage(getString(R.string.work_order_line_forbidden_tip))
                return
            }
        }

        // Reuses the launching intent, so the extras it was started with go back to the caller
        // together with "key_bean".
        val intent = getIntent()
        intent.putExtra("key_bean",  mAdapter.data[position] as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initData() {
        getList()
    }

    private fun getList() {
        // Values with no branch here, such as 8, load nothing and leave the title unset.
        when (keyState) {
            1 -> {
                mCommTitleLayout.setTitle("请选择专业线条")
                // States 1, 2, 4 and 5 all send the same dictionary request, and the observer in
                // subscribe picks the section that matches keyState.
                commonViewModel.getDictionary()
            }
            2 -> {
                mCommTitleLayout.setTitle("请选择投诉类型")
                commonViewModel.getDictionary()
            }
            3 -> {
                mCommTitleLayout.setTitle("请选择维保单位")
                workOrderViewModel.loadMaintenanceUnitList(keyId?:"", keySecondId)
            }
            4 -> {
                mCommTitleLayout.setTitle("请选择完工标签")
                commonViewModel.getDictionary()
            }
            5 -> {
                mCommTitleLayout.setTitle("请选择电梯故障类型")
                commonViewModel.getDictionary()
            }
            6 -> {
                mCommTitleLayout.setTitle("请选择组团")
                if (keyId != null) {
                    commonViewModel.getProjectCommunityList(keyId!!)
                }
            }
            7 -> {
                mCommTitleLayout.setTitle("请选择项目")
                commonViewModel.getProjectList()
            }
            9 -> {
                mCommTitleLayout.setTitle("请选择问题类型")
                problemViewModel.loadQuestionList()
            }
            10 -> {
                mCommTitleLayout.setTitle("选择电梯设备")
                // Asks only for elevator equipment in the one project and one community given by
                // the two id extras.
                if (keyId != null && keySecondId != null) {
                    val req = EquipmentListParam()
                    req.elevator = true
                    req.projectIds = mutableListOf(keyId!!)
                    req.communityIds = mutableListOf(keySecondId!!)
                    equipmentViewModel.getEquipmentSimpleList(req)
                }

            }
        }
    }

    // 筛选
    private fun search(key: String) {
        // Filters allItems rather than the adapter's current rows. For example, typing "ab" and
        // then deleting "b" filters the full list by "a" again instead of the rows left by "ab". A
        // match on the name, short pinyin or full pinyin keeps the row, using a case-sensitive
        // contains.
        if (TextUtils.isEmpty(key)) {
            mAdapter.setList(allItems)
        } else {
            val filteredItems = allItems?.filter { it.name?.contains(key) == true
                    || it.projectExtraValue?.namePinyin?.contains(key) == true
                    || it.projectExtraValue?.namePinyinFull?.contains(key) == true
            }
            mAdapter.setList(filteredItems)
        }

    }

    /**
     * On an empty or null list, the empty view is shown and allItems becomes an empty list, so a
     * later search also shows nothing. Otherwise every row's checkState is cleared first, so flags
     * left from an earlier load do not persist. Then each row whose value equals a selected id is
     * checked. For example, selected ids ["3"] with row values "1" and "3" check only the second
     * row.
     */
    protected fun setDataList(list: List<NameAndValueBean>?) {
        if (list.isNullOrEmpty()) {
            mAdapter.setEmptyView(R.layout.custom_worker_order_list_empty_view)
            mAdapter.setList(null)
            allItems = ArrayList()
        } else {
            for (item in list) {
                item.checkState = false;
            }
            if (selectedItemIds != null && selectedItemIds!!.isNotEmpty()) {
                for (selectedId in selectedItemIds!!) {
                    for (item in list) {
                        if (TextUtils.equals(selectedId, item.value)) {
                            item.checkState = true
                        }
                    }
                }
            }
            mAdapter.setList(list)
            allItems = list;
        }
    }

    override fun subscribe() {
        // One observer serves all the dictionary states. When the matching section or its items
        // are null, setDataList is not called, so the list keeps its previous contents.
        commonViewModel.dictionary.observe(this) {
            when (keyState) {
                1 -> {
                    it.SERVICE_QUALITY_LINE?.let {
                        // This local allItems shadows the field, which is updated only through
                        // setDataList.
                        val allItems = it.items?.map { item ->
                            item.toNameAndValueBean()
                        }?.toList()
                        setDataList(allItems?.let { ArrayList(it) })
                    }
                }
                2 -> {
                    it.OWNER_COMPLAINT_TYPE?.let {
                        val allItems = it.items?.map { item ->
                            item.toNameAndValueBean()
                        }?.toList()
                        setDataList(allItems?.let { ArrayList(it) })
                    }
                }
                4 -> {
                    it.COMPLETE_LABEL?.let {
                        val allItems = it.items?.map { item ->
                            val val1 = item.toNameAndValueBean()
                            // Completion labels also carry their dictionary item id in args1.
                            val1.args1 = item.dictionaryItemId
                            val1
                        }?.toList()
                        setDataList(allItems?.let { ArrayList(it) })
                    }
                }
                5 -> {
                    it.TICKET_ELEVATOR_REPAIR_TYPE?.let {
                        val allItems = it.items?.map { item ->
                            item.toNameAndValueBean()
                        }?.toList()
                        setDataList(allItems?.let { ArrayList(it) })
                    }
                }
            }
        }
        // A null list is ignored, while an empty one reaches setDataList and shows the empty view.
        workOrderViewModel.getMaintenanceUnitList().observe(this) {
            if (it != null) {
                val allItems: ArrayList<NameAndValueBean> = arrayListOf()
                for (org in it) {
                    allItems.add(
                        NameAndValueBean(
                            org.maintenanceUnitName?:"",
                            org.id
                        )
                    )
                }
                setDataList(allItems)
            }
        }
        commonViewModel.projectCommunityList.observe(this) {
            if (it != null) {
                val allItems: ArrayList<NameAndValueBean> = arrayListOf()
                for (org in it) {
                    allItems.add(
                        NameAndValueBean(
                            org.communityName ?: "",
                            org.communityId
                        )
                    )
                }
                setDataList(allItems)
            }
        }
        problemViewModel.questionList.observe(this) {
            // Passed through without a null check, so a null question list shows the empty view.
            setDataList(it)
        }
        commonViewModel.projectList.observe(this) {
            it?.let {
                setDataList(ProjectResultBean.map2NameAndValueList(it))
            }
        }
        equipmentViewModel.equipmentList.observe(this) { response ->
            response?.let {
                val allItems: ArrayList<NameAndValueBean> = arrayListOf()
                for (org in response) {
                    val item = NameAndValueBean(
                        org.equipmentName ?: "",
                        org.equipmentId ?: "",
                    )
                    // The equipment address travels with the row in args1, and the id falls back
                    // to an empty value.
                    item.args1 = org.address
                    allItems.add(item)
                }
                setDataList(allItems)
            }
        }
    }

    /**
     * Hands the base activity the same CommonViewModel instance that this screen uses for
     * dictionaries and projects.
     */
    override val viewModel: CommonViewModel
        get() = commonViewModel

    companion object {

        /**
         * Packs the state, the optional ids and the edit flag into extras. A non-empty itemId
         * becomes a one-element "key_item_list". For example, itemId "5" with itemList null gives
         * ["5"], while a non-null itemList replaces that single-id list.
         */
        public fun createIntent(act: Activity, state: Int, id: String?, itemId: String?, itemList: ArrayList<String>?, secondId: String?, isEditMode: Boolean): Intent {
            val intent = Intent(act, ChooseWorkOrderLineActivity::class.java)
            intent.putExtra("key_state", state)
            if (id != null) {
                intent.putExtra("key_id", id)
            }
            if (secondId != null) {
                intent.putExtra("key_second_id", secondId)
            }
            intent.putExtra("key_is_edit", isEditMode)
            if (itemId != null && !TextUtils.isEmpty(itemId)) {
                val tempList = ArrayList<String>()
                tempList.add(itemId)
                intent.putExtra("key_item_list", tempList)
            }
            if (itemList != null) {
                intent.putExtra("key_item_list", itemList)
            }
            return intent
        }

        /** Opens a choice list (state 9: the equipment problem types) from an activity. */
        public fun start(act: Activity, state: Int, requestCode: Int, isSelectProblem: Boolean = false) {
            // Only the state is forwarded, so the id extras fall back to empty strings, there is
            // no pre-selection, and edit mode is off.
            act.startActivityForResult(createIntent(act, state, null, null, null, null, false), requestCode)
        }

        /**
         * 启动的方式
         */
        public fun start(fragment: Fragment, state: Int, requestCode: Int, id: String? = null, itemId: String? = null, itemList: ArrayList<String>? = null, isEditMode: Boolean = false) {
            // requireActivity throws if the fragment is not attached. The result is delivered to
            // the fragment because it starts the screen itself.
            val activity = fragment.requireActivity()
            fragment.startActivityForResult(createIntent(activity, state, id, itemId, itemList, null, isEditMode), requestCode)
        }
    }
}
