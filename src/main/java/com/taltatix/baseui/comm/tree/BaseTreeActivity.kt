/*
 * Runs a reusable picker screen over a tree of BaseTreeBean items: the user browses it level by
 * level, searches all nodes, and picks one or several. The picked items are returned as the
 * activity result. Subclasses supply the data through getTreeListData. Each emission is wrapped
 * under a top node from newTopBean, and that node's children are shown. The step adapter holds the
 * path from the top node to the current node; its last entry is the node being listed, and
 * currentLevel counts the depth. Multi-choice picks collect in selectMemberList, matched by
 * value(), mirrored onto each bean's isChoose flag and summarised in a chip strip.
 */
package com.taltatix.baseui.comm.tree

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.PreBindingActivity
import app.ui.dialog.BaseDialog
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.comm.tree.adapter.BaseTreeChooseSimpleNameAdapter
import com.taltatix.baseui.comm.tree.adapter.BaseTreeLevelListAdapter
import com.taltatix.baseui.comm.tree.adapter.BaseTreeSearchResultAdapter
import com.taltatix.baseui.comm.tree.adapter.ChooseBaseTreeSelectStepAdapter
import com.taltatix.baseui.comm.tree.dialog.BaseTreeEditChooseDataDialog
import com.pelmeza.baseui.binding.ActivitySearchBaseBinding
import com.pelmeza.basecore.entity.BaseTreeBean
import com.pelmeza.basecore.entity.response.StockCategoryTreeBean
import com.pelmeza.baseui.R
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

/**
 * Generic over the concrete bean type the subclass loads. Selection, search and result handling
 * all work on the BaseTreeBean base type.
 */
abstract class BaseTreeActivity<T : BaseTreeBean> : PreBindingActivity<ActivitySearchBaseBinding>(),
    View.OnClickListener {

    /**
     * Koin-provided view model, used only to satisfy the viewModel override below.
     */
    private val mViewModel : BaseViewModel
            by viewModel()

    /**
     * Lists the children of the last entry in the step adapter.
     */
    private lateinit var mListAdapter: BaseTreeLevelListAdapter

    private lateinit var mSearchMemberListAdapter: BaseTreeSearchResultAdapter

    /**
     * Horizontal chip strip showing at most the first five selected items.
     */
    private lateinit var mSelectUserListAdapter: BaseTreeChooseSimpleNameAdapter

    /**
     * Path of opened nodes, top node first; data.last() is the node whose children are listed.
     */
    private lateinit var mStepAdapter: ChooseBaseTreeSelectStepAdapter

    /**
     * 树形结构的顶级名字，默认是分类
     */
    protected var topNodeName: String = "分类"

    /**
     * 选择列表，根据可多选，单选区分，对应的集合列表
     */
    private val selectMemberList: MutableList<BaseTreeBean> =
        mutableListOf()

    /**
     * 当前选择的层级，默认为0
     */
    private var currentLevel = 0;

    /**
     * 是否为单选
     */
    private var mSingleChoose: Boolean = false

    /**
     * 获取树形结构的数据
     */
    abstract fun getTreeListData(): MutableLiveData<List<T>>

    override fun getLayoutId(): Int {
        return R.layout.activity_base_tree
    }

    override val viewModel: BaseViewModel
        get() = mViewModel

    /**
     * On each emission, beans whose value() matches a preselected item are flagged as chosen. The
     * step path is then reset to just the new top node.
     */
    override fun subscribe() {
        super.subscribe()
        getTreeListData().observe(this) {
            if (!fromSelectList.isNullOrEmpty()) {
                // Checks every bean that BaseTreeBean.getAllList returns, not only the roots.
                for (item in BaseTreeBean.getAllList(it)) {
                    if ((fromSelectList ?: arrayListOf()).containsItemBean(item)) {
                        item.isChoose = true
                    }
                }
            }

            // Roots get level 0; nextLevel gives each deeper opened node the next higher level.
            it?.forEach {
                it.level = 0
            }
            val parent = newTopBean()?.apply {
                setNameValue(topNodeName)
                setTreeChildList(it)

            }
            // When newTopBean returns null, the emission is ignored and nothing is listed.
            if (parent != null) {
                showTargetDept(parent)
                mStepAdapter.setList(mutableListOf(parent))
            }
        }
    }

    /**
     *  创建parent树顶节点
     */
    open fun newTopBean(): BaseTreeBean? {
        // Default top node; subclasses working with other bean types override this.
        var codeParent = StockCategoryTreeBean()
        return codeParent
    }

    /**
     * Items passed in through the "key_item_list" extra, or null when the extra is absent.
     */
    private var fromSelectList: ArrayList<BaseTreeBean>? = null

    override fun initData() {
        super.initData()
        if (!fromSelectList.isNullOrEmpty()) {
            selectMemberList.clear()
            // Seeds the selection so the chip strip and the count show the passed-in items from
            // the start.
            setMemberSelect(fromSelectList, true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        intent?.let {
            // A missing "type" extra means single-choice mode.
            mSingleChoose = it.getBooleanExtra("type", true)
            if (it.hasExtra("key_item_list")) {
                fromSelectList = it.getSerializableExtra("key_item_list") as ArrayList<BaseTreeBean>?
            }
        }
        mDataBind.run {
            // The search key runs a search on the trimmed text and hides the keyboard. Returning
            // true consumes every editor action, not only search.
            searchInclude.inputEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchInclude.inputEdit.text.toString().trim())
                    KeyboardUtils.hideSoftInput(searchInclude.inputEdit)
                }
                true
            }
            // Every edit re-runs the search on the untrimmed text. Clearing the field runs
            // search("") and restores the tree view.
            searchInclude.inputEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    search(s?.toString() ?: "")
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
            //已选的人员列表
            historyView.layoutManager = LinearLayoutManager(
                this@BaseTreeActivity,
                LinearLayoutManager.HORIZONTAL, false
            )
            mSelectUserListAdapter =
                BaseTreeChooseSimpleNameAdapter()
            historyView.adapter = mSelectUserListAdapter
            // Tapping any chip opens the dialog that lists the whole selection.
            mSelectUserListAdapter.setOnItemClickListener { adapter, _, _ ->
                showAllChooseUser()
            }

            /**
             * 步骤列表
             */

            gridView.layoutManager = LinearLayoutManager(
                this@BaseTreeActivity,
                LinearLayoutManager.HORIZONTAL, false
            )
            mStepAdapter =
                ChooseBaseTreeSelectStepAdapter()
            gridView.adapter = mStepAdapter
            mStepAdapter.setOnItemClickListener { adapter, view, position ->
                if (mStepAdapter.data.size == 1) {
                    return@setOnItemClickListener
                }
                val itemBean = mStepAdapter.data[position]
                // Drops every step deeper than the tapped one. For example, steps at custom levels
                // 1, 2 and 3 become 1 and 2 when the level-2 step is tapped.
                mStepAdapter.data.removeAll { itemBean.getCustomLevel() < it.getCustomLevel() }
                @Suppress("NotifyDataSetChanged")
                mStepAdapter.notifyDataSetChanged()
                // Resyncs the depth counter so later back presses and drill-downs count from the
                // tapped step.
                currentLevel = itemBean.getCustomLevel()
                showTargetDept(itemBean)
            }


            /**
             * 部门列表
             */
            val listView = listView
            listView.layoutManager = LinearLayoutManager(this@BaseTreeActivity)
            mListAdapter = BaseTreeLevelListAdapter(mSingleChoose)
            addRvDivideLine(listView)
            listView.adapter = mListAdapter
            // In single-choice mode, a row tap returns that item at once. In multi-choice mode it
            // toggles the item, and payload 1 rebinds only the changed row.
            mListAdapter.setOnItemClickListener { _, _, position ->
                val itemBean = mListAdapter.data[position]
                if (mSingleChoose) {
                    confirm(itemBean, false)
                } else {
                    itemBean.isChoose = !itemBean.isChoose
                    mListAdapter.notifyItemChanged(position, 1)
                    setMemberSelect(mutableListOf(itemBean), itemBean.isChoose)
                }

            }
            // Only the next-level button inside a row drills down; the rest of the row is handled
            // by the item click above.
            mListAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.mTvNextLevel) {
                    val itemBean = mListAdapter.data[position]
                    nextLevel(itemBean)
                }
            }
            /**
             * 搜索列表
             */
            val gridView = tagListView
            gridView.layoutManager = LinearLayoutManager(this@BaseTreeActivity)
            mSearchMemberListAdapter = BaseTreeSearchResultAdapter(mSingleChoose)
            addRvDivideLine(gridView)
            gridView.adapter = mSearchMemberListAdapter
            mSearchMemberListAdapter.setOnItemClickListener { _, _, position ->
                val itemBean = mSearchMemberListAdapter.data[position]
                if (mSingleChoose) {
                    confirm(itemBean, true)
                } else {
                    itemBean.isChoose = !itemBean.isChoose
                    mSearchMemberListAdapter.notifyItemChanged(position, 1)
                    setMemberSelect(mutableListOf(itemBean), itemBean.isChoose)
                    // The backImage selected state mirrors whether every search result is chosen.
                    backImage.isSelected = mSearchMemberListAdapter.isAllChoose()
                }
            }

        }

    }

    @SuppressLint("NotifyDataSetChanged")
    protected fun nextLevel(itemBean: BaseTreeBean) {
        // Leaf nodes cannot be opened, so the path and the depth stay unchanged.
        if (itemBean.treeChildList().isNullOrEmpty()) {
            return
        }
        currentLevel += 1
        // Stores the depth on the bean so that step taps can cut the path by level. From the top
        // node, opening two nodes gives them levels 1 and 2.
        itemBean.level = currentLevel
        mStepAdapter.addData(itemBean)
        @Suppress("NotifyDataSetChanged")
        mStepAdapter.notifyDataSetChanged()
        showTargetDept(itemBean)
        mDataBind.gridView.visibility = View.VISIBLE
    }


    /**
     * Adds a 0.5 dp divider in the divider colour between rows.
     */
    private fun addRvDivideLine(recyclerView: RecyclerView) {
        this.dividerBuilder()
            .size(SizeUtils.dp2px(0.5f), 0)
            .colorRes(R.color.color_divider)
            .build()
            .addTo(recyclerView)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed() {
        // In search mode, back only clears the query. The text watcher then runs search("") and
        // shows the tree again.
        if (mDataBind.filterLayout.visibility == View.VISIBLE) {
            mDataBind.searchInclude.inputEdit.setText("")
            return
        }

        if (currentLevel == 0) {
            super.onBackPressed()
            return
        }
        // Pops the deepest step and lists the children of the step that is now last. If the path
        // ends up empty, the screen closes.
        currentLevel -= 1
        mStepAdapter.data.removeLast()
        @Suppress("NotifyDataSetChanged")
        mStepAdapter.notifyDataSetChanged()

        if (mStepAdapter.data.size > 0) {
            showTargetDept(mStepAdapter.data[mStepAdapter.data.size - 1])
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 目标部门的列表,选择以后，其列表全部的变成选择
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showTargetDept(targetDept: BaseTreeBean) {
        //选中以后列表全部变成选中
        if (selectMemberList.isNotEmpty()) {
            // Flags as chosen each child whose value() matches a selected item. Flags are only
            // ever set here, never cleared. The cost is selection size times child count.
            selectMemberList.forEach {
                targetDept.treeChildList()?.forEach { user ->
                    if (TextUtils.equals(it.value(), user.value())) {
                        user.isChoose = true
                    }
                }
            }
        }
        mListAdapter.setList(targetDept.treeChildList())
    }


    /**
     *  设置选择的用户信息
     *  isChoose  true 为选择， false 为取消选择
     *
     *
     */
    @SuppressLint("SetTextI18n")
    private fun setMemberSelect(receiverMembers: List<BaseTreeBean>?, isChoose: Boolean) {
        if (receiverMembers != null) {
            for (itemBean in receiverMembers) {
                itemBean.isChoose = isChoose
            }
            if (isChoose) {
                // Beans whose value() is already selected are skipped, so the selection stays free
                // of duplicates by value.
                val needAddList = receiverMembers.filter {
                    !selectMemberList.containsItemBean(it)
                }
                selectMemberList.addAll(needAddList)
            } else {
                // Removal goes by value(), so a different object with the same value still
                // deselects the stored entry.
                val removeList = getRemoveList(selectMemberList, receiverMembers)
                selectMemberList.removeAll(removeList)
            }

            val sum = selectMemberList.size
            // With 7 selected, the strip shows the first 5 while the label reads 7.
            if (sum > 5) {
                mSelectUserListAdapter.setList(selectMemberList.subList(0, 5))
            } else {
                mSelectUserListAdapter.setList(selectMemberList)
            }
            mDataBind.run {
                searchText.text = "已选择(${selectMemberList.size})："
                // The selection bar is visible only while something is selected.
                emptyLayout.visibility = if (selectMemberList.isEmpty()) View.GONE else View.VISIBLE
            }
        }

    }

    /**
     * Matches by value(). TextUtils.equals also counts two null values as equal.
     */
    private fun List<BaseTreeBean>.containsItemBean(item: BaseTreeBean): Boolean {
        for (bean in this) {
            if (TextUtils.equals(bean.value(), item.value())) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the entries of allList, not the receivers themselves, so removeAll hits the exact
     * stored objects.
     */
    private fun getRemoveList(
        allList: List<BaseTreeBean>,
        receiverMembers: List<BaseTreeBean>
    ): MutableList<BaseTreeBean> {
        val removeList: MutableList<BaseTreeBean> = mutableListOf()
        allList.forEach {
            if (receiverMembers.containsItemBean(it)) {
                removeList.add(it)
            }
        }
        return removeList
    }


    private fun showAllChooseUser() {
        // The dialog gets the live selection list. A removal there clears the flag, refreshes the
        // tree list, then updates the strip and the count.
        val dialog: BaseDialog = BaseTreeEditChooseDataDialog(topNodeName, selectMemberList, object : BaseTreeEditChooseDataDialog.OnItemEditListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemRemove(position: Int, itemBean: BaseTreeBean) {
                    itemBean.isChoose = false
                    @Suppress("NotifyDataSetChanged")
                    mListAdapter.notifyDataSetChanged()
                    setMemberSelect(mutableListOf(itemBean), false)
                }
            })
        dialog.show(supportFragmentManager)
    }


    private fun search(content: String) {
        // Searches the latest emitted data. If nothing has been emitted yet, or getAllList returns
        // no items, the view is left unchanged.
        getTreeListData().value?.let {
            val allDeptMember = BaseTreeBean.getAllList(it)
            if (allDeptMember.isEmpty()) {
                return
            }
            mDataBind.run {
                // Empty content shows the tree, the step strip and the sort bar; any other text
                // shows the filter layout instead.
                listView.visibility = if (TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
                gridView.visibility = if (TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
                sortLayout.visibility = if (TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
                filterLayout.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
            }
            val searchResult = mutableListOf<BaseTreeBean>()
            allDeptMember.forEach { itemBean ->
                if (itemBean.filter(content)) {
                    searchResult.add(itemBean)
                }
            }


            // With no matches, the result list is hidden and titleText is shown in its place.
            if (searchResult.isEmpty()) {
                mDataBind.run {
                    tagListView.visibility = View.GONE
                    titleText.visibility = View.VISIBLE
                }
            } else {
                mDataBind.run {
                    tagListView.visibility = View.VISIBLE
                    titleText.visibility = View.GONE
                }
                mSearchMemberListAdapter.setList(searchResult)
            }

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mLLAllChoose -> {
                // Select-all acts on the node currently listed, which is the last step.
                val currentItemBean = mStepAdapter.data[mStepAdapter.data.size - 1]
                onDeptAllChooseClick(currentItemBean)
                mDataBind.backImage.isSelected = currentItemBean.isAllChoose()
            }
            R.id.mTvConfirm->{
                confirm(null, false)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onDeptAllChooseClick(itemBean: BaseTreeBean) {
        // If every child is already chosen, all of them are deselected; otherwise all of them are
        // selected.
        if (itemBean.isAllChoose()) {
            setMemberSelect(itemBean.treeChildList(), false)
        } else {
            setMemberSelect(itemBean.treeChildList(), true)
        }
        mListAdapter.notifyDataSetChanged()

    }

    /**
     * 带选中数据点击确定
     * isSearch 是否为搜索后的点击确认
     */
    protected open fun confirm(itemBean: BaseTreeBean? = null, isSearch: Boolean) {
        val chooseList = ArrayList<BaseTreeBean>()
        if (mSingleChoose) {
            if (itemBean == null) {
                showToastMessage("请选择数据")
                return
            }
            chooseList.add(itemBean)
        } else {
            if (selectMemberList.isEmpty()) {
                showToastMessage("请选择数据")
                return
            }
            chooseList.addAll(selectMemberList)
        }

        // Clears each returned bean's children so the Intent carries no subtrees. This changes the
        // same bean objects the tree holds.
        for (bean in chooseList) {
            bean.setTreeChildList(null)
        }

        setResult(
            RESULT_OK, Intent().apply {
                // Uses the same key the screen reads its preselection from, so a caller can pass
                // the result back in.
                putExtra("key_item_list", chooseList)
            }
        )
        finish()
    }


}
