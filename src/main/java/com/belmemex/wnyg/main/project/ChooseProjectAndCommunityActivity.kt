/*
 * Lets the user pick a project and then a community under it, and returns both as a
 * ProjectAndCommunityBean result. initData loads projects, and subscribe routes projectList into
 * showItems. showItems stores the full list in sourceItems and checks any preselected ids. Tapping
 * an enabled project records it in projectAndCommunity and requests its communities.
 * onCommunitiesLoaded then shows a toast when there are none, returns at once when there is one,
 * and opens a CheckSelectDialog when there are several. The search box filters sourceItems by name
 * or pinyin, and returnSelection sets RESULT_OK and finishes.
 */
package com.belmemex.wnyg.main.project

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmeza.basecore.ext.getInputText
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.BaseVmActivity
import com.belmemex.wnyg.binding.ProjectChooseBinding
import com.belmemex.wnyg.entity.local.ProjectAndCommunityBean
import com.pelmeza.basecore.entity.response.CommunityBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.ProjectResultBean
import com.belmemex.wnyg.ext.toast
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.check.dialog.CheckSelectDialog
import com.belmemex.wnyg.main.service.workorder.line.adapter.SingleSelectAdapter
import com.belmemex.wnyg.utils.setTextListener
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * des 选择项目&组团
 */
class ChooseProjectAndCommunityActivity : BaseVmActivity<ProjectChooseBinding>() {

    /**
     * Project ids shown as checked. It is read from KEY_ITEM_LIST in initView and is null when the
     * caller passed no id.
     */
    private var selectedItems: ArrayList<String>? = null

    private lateinit var adapter: SingleSelectAdapter
    /**
     * Complete list from the last load. filterItems always filters from this list rather than from
     * what is currently displayed.
     */
    private var sourceItems: List<NameAndValueBean>? = null
    private val commonViewModel: CommonViewModel by viewModel()
    /**
     * Filled in two steps: the project fields on item click, the community fields when communities
     * arrive. The same instance is returned, so values from an earlier project stay until they are
     * overwritten.
     */
    private val projectAndCommunity = ProjectAndCommunityBean()

    companion object {
        private const val KEY_ITEM_LIST = "key_item_list"
        private const val KEY_BEAN = "key_bean"

        fun newIntent(act: Activity, projectId: String?): Intent {
            val intent = Intent(act, ChooseProjectAndCommunityActivity::class.java)

            // A null or empty projectId adds no extra, so nothing starts checked. Otherwise it
            // goes in as a one-element list; for example "p1" becomes ["p1"].
            if (projectId.isNullOrEmpty().not()) {
                val projectIds = arrayListOf<String>()
                projectIds.add(projectId!!)
                intent.putExtra(KEY_ITEM_LIST, projectIds)
            }
            return intent
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_choose_project

    override val viewModel: CommonViewModel get() = commonViewModel

    override fun initData() {
        super.initData()
        loadProjects()
    }

    override fun initView() {
        selectedItems = intent?.getStringArrayListExtra(KEY_ITEM_LIST)

        mDataBind.apply {
            refreshLayout.i { refreshLayout: RefreshLayout -> onRefresh(refreshLayout) }

            recyclerView.let {
                this@ChooseProjectAndCommunityActivity.dividerBuilder().colorRes(R.color.divider_color).size(1).build().addTo(it)
                it.layoutManager = LinearLayoutManager(this@ChooseProjectAndCommunityActivity)
                this@ChooseProjectAndCommunityActivity.adapter = SingleSelectAdapter(arrayListOf())
                it.adapter = this@ChooseProjectAndCommunityActivity.adapter
                // Only the position is passed on. onItemClick reads adapter.data at that position,
                // so after filtering it refers to the shown list, not to sourceItems.
                this@ChooseProjectAndCommunityActivity.adapter.B0 { _, _, position ->
                    onItemClick(
                        position
                    )
                }
            }
        }

        val searchView = findViewById<EditText>(R.id.searchView)
        searchView.visibility = View.VISIBLE
        // Filtering runs on every text change. setTextListener below also calls filterItems with
        // the current input.
        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                filterItems(searchView.getInputText())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        searchView.setTextListener {
            filterItems(searchView.getInputText())
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Community results drive the second step of the selection; project results fill the list.
        commonViewModel.communityList.observe(this) {
            onCommunitiesLoaded(it)
        }
        commonViewModel.projectList.observe(this) {
            onProjectsLoaded(it)
        }
    }

    // 刷新（获取项目列表）
    private fun loadProjects() {
        mDataBind.titleBar.setTitle("请选择项目")
        commonViewModel.loadProjectList()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh reloads the project list and also resets the title.
        refreshLayout.h()
        loadProjects()
    }

    // 加载项目列表
    private fun onProjectsLoaded(list: List<ProjectResultBean>?) {
        // A null list is ignored, which leaves the current items in place.
        list?.let {
            showItems(ProjectResultBean.map2NameAndValueList(list))
        }
    }

    private fun onItemClick(position: Int) {
        val item = adapter.data[position]
        // Only an explicit false blocks selection. A null projectExtraValue or enabledValue lets
        // the item through.
        if (item.projectExtraValue?.enabledValue == false) {
            "项目已禁用".toast()
            return
        }
        projectAndCommunity.projectId = item.value
        projectAndCommunity.projectName = item.name

        // The result arrives through the communityList observer into onCommunitiesLoaded.
        commonViewModel.loadCommunityList(item.value)
    }

    /** 按项目名称、拼音和拼音全拼过滤列表 */
    private fun filterItems(query: String) {
        if (query.isNullOrEmpty()) {
            // An empty query passes the whole sourceItems list, undoing any earlier filter.
            adapter.u0(sourceItems)
        } else {
            // Case-sensitive substring match on name, namePinyin or namePinyinFull, and any one
            // match keeps the item. For example, query "ab" keeps an item whose namePinyin
            // contains "ab" even if its name does not. Null fields count as no match.
            val list = sourceItems?.filter { nameAndValueBean ->
                nameAndValueBean.name?.contains(query) ?: false || nameAndValueBean.projectExtraValue?.namePinyin?.contains(
                    query
                ) ?: false || nameAndValueBean.projectExtraValue?.namePinyinFull?.contains(
                    query
                ) ?: false
            }

            adapter.u0(list)
        }
    }

    /** 项目列表展示 */
    private fun showItems(list: List<NameAndValueBean>?) {
        // A null or empty result resets sourceItems to an empty list, so later searches find
        // nothing.
        if (list.isNullOrEmpty()) {
            this@ChooseProjectAndCommunityActivity.adapter.q0(R.layout.base_no_data)
            sourceItems = mutableListOf()
            this@ChooseProjectAndCommunityActivity.adapter.u0(mutableListOf())
        } else {
            // Clears every check first, so the marks reflect only selectedItems and not state left
            // over from an earlier load.
            list.forEach {
                it.checkState = false
            }

            // 设置选中状态
            selectedItems?.let {
                if (it.isEmpty())
                    return@let

                // Every item whose value equals any id in selectedItems is checked.
                // TextUtils.equals treats two nulls as equal.
                it.forEach { target ->
                    list.forEach { source ->
                        if (TextUtils.equals(target, source.value)) {
                            source.checkState = true
                        }
                    }
                }
            }

            this.adapter.u0(list)
            sourceItems = list
        }
    }

    private fun returnSelection() {
        // Reuses the launching intent as the result data, so its original extras, such as
        // KEY_ITEM_LIST, go back along with KEY_BEAN.
        val intent = this.getIntent()
        intent.putExtra(KEY_BEAN, projectAndCommunity)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /** 选择项目后展示的组团列表界面 */
    private fun showCommunityPicker() {
        // Reads the current LiveData value and does nothing when it is null.
        commonViewModel.communityList.value?.let {
            val list = CommunityBean.map2NameAndValueList(it, null, true)
            val dialog = CheckSelectDialog(list,
                true,
                "请输入组团名称",
                object : CheckSelectDialog.Listener {
                    override fun onDismiss() {
                        // The dialog records choices in each bean's checkState. On dismiss only
                        // the first checked item is used. Dismissing with nothing checked returns
                        // nothing and keeps the activity open.
                        val selectedList = arrayListOf<NameAndValueBean>()

                        list.forEach {
                            if (it.checkState) {
                                selectedList.add(it)
                            }
                        }
                        selectedList.firstOrNull()?.let {
                            projectAndCommunity.communityId = it.value
                            projectAndCommunity.communityName = it.name

                            returnSelection()
                        }
                    }
                },
                "")

            dialog.show(supportFragmentManager)
        }
    }

    private fun onCommunitiesLoaded(it: List<CommunityBean>?) {
        if (it.isNullOrEmpty()) {
            "项目下没有组团数据".toast()
        } else {
            // A single community is chosen automatically, without showing the dialog.
            if (it.size == 1) {
                val community = it.first()
                projectAndCommunity.communityId = community.communityId
                projectAndCommunity.communityName = community.communityName

                returnSelection()
            } else {
                showCommunityPicker()
            }
        }
    }
}
