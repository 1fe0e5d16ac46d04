/*
 * Lets the user pick departments from a contact tree and returns the chosen beans to the caller as
 * a serializable list under "key_item_list". In single-choice mode, tapping one department ends
 * the screen at once; in multi-choice mode, picks build up until commit. Launch extras carry the
 * mode flag and any preselected items, which initView reads and initData applies after requesting
 * the contact list. The observer wraps the loaded list in a synthetic root node, while
 * deptStepAdapter holds the breadcrumb path in step with currentLevel. Every change to the picks
 * goes through updateSelection, and a non-empty search key swaps the tree for a flat filtered
 * list.
 */
package com.belmemex.wnyg.main.service.dept

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.CompanyDeptListBinding
import com.belmemex.wnyg.entity.response.ContactListBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.comm.ContactViewModel
import com.belmemex.wnyg.main.service.businessopportunity.org.adapter.DeptStepAdapter
import com.belmemex.wnyg.main.service.dept.adapter.DeptListAdapter
import com.belmemex.wnyg.main.service.dept.adapter.SearchMemberListAdapter
import com.belmemex.wnyg.main.service.dept.adapter.SelectUserListAdapter
import com.belmemex.wnyg.main.service.dept.dialog.DeptSelectDialog
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Handles clicks on tvCommit and llSelectAll through onClick and keeps all selection state in the
 * fields below.
 */
class CompanyDeptListActivity : BindingActivity<CompanyDeptListBinding>(),
    View.OnClickListener {
    /**
     * 部门步骤Adapter
     */
    private lateinit var deptStepAdapter: DeptStepAdapter

    /**
     * 已选择人员列表Adapter
     */
    private lateinit var selectUserListAdapter: SelectUserListAdapter

    /**
     * 部门列表Adapter
     */
    private lateinit var deptListAdapter: DeptListAdapter

    /**
     * 搜索部门列表Adapter
     */
    private lateinit var searchMemberListAdapter: SearchMemberListAdapter

    /**
     * 当前级别
     */
    private var currentLevel = 0

    /**
     * 是否为单选
     */
    private var singleChoice = false
    /**
     * Koin supplies this view model, and its contactList LiveData is the single source of the
     * department tree.
     */
    private val contactViewModel by viewModel<ContactViewModel>()

    /**
     * 已选择列表
     */
    private val selectedItems = mutableListOf<ContactListBean>()

    /**
     * 初始选择列表
     */
    private var initialItems = arrayListOf<ContactListBean>()

    companion object {
        // Builds the intent with start and launches it from the fragment, so the result comes back
        // to that fragment with requestCode.
        fun startForResult(
            fragment: Fragment,
            requestCode: Int,
            singleChoice: Boolean,
            items: ArrayList<ContactListBean>?
        ) {
            fragment.startActivityForResult(start(
                fragment.requireActivity(),
                singleChoice,
                items
            ), requestCode)
        }

        // The list extra is added only when items is non-null, which is why initView checks
        // hasExtra before reading it.
        fun start(act: Activity, singleChoice: Boolean, items: ArrayList<ContactListBean>?): Intent {
            return Intent(act, CompanyDeptListActivity::class.java).apply {
                putExtra("type", singleChoice)
                items?.let { putExtra("key_item_list", it) }
            }
        }
    }

    /**
     * Hands the same Koin instance to the base class.
     */
    override val viewModel get() = contactViewModel

    override fun getLayoutId(): Int = R.layout.company_dept_list


    /**
     * Relies on initialItems having already been read from the intent; clearing first makes the
     * selection start from exactly the launch list.
     */
    override fun initData() {
        super.initData()
        contactViewModel.loadContactList()
        if (initialItems.isNotEmpty()) {
            selectedItems.clear()
            updateSelection(initialItems, true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        intent?.let {
            singleChoice = it.getBooleanExtra("type", false)
            if (it.hasExtra("key_item_list")) {
                // Read back as an ArrayList because start stores one under this key.
                initialItems =
                    it.getSerializableExtra("key_item_list") as ArrayList<ContactListBean>
            }
        }
        //搜索框
        mDataBind.mIncludeSearch.searchView.setOnEditorActionListener { v, actionId, _ ->
            onSearchAction(v, actionId)
        }
        //搜索框监听
        mDataBind.mIncludeSearch.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Filters on every edit, so clearing the text, as onBackPressed does, runs
            // filterBySearch with "" and brings the tree view back.
            override fun afterTextChanged(s: Editable?) {
                filterBySearch(s?.toString() ?: "")
            }

        })

        //部门步骤
        mDataBind.mRvSelectDept.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        deptStepAdapter = DeptStepAdapter()
        mDataBind.mRvSelectDept.adapter = deptStepAdapter
        deptStepAdapter.B0 { adapter, view, position ->
            onDeptStepClick(position)
        }
        //已选择人员列表
        mDataBind.mRvSelectUser.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        selectUserListAdapter = SelectUserListAdapter()
        mDataBind.mRvSelectUser.adapter = selectUserListAdapter
        selectUserListAdapter.B0 { adapter, view, position ->
            showSelectedDialog()
        }
        //部门列表
        mDataBind.mRvDeptList.layoutManager = LinearLayoutManager(this)
        // The mode flag is passed in so rows can render for single or multiple choice.
        deptListAdapter = DeptListAdapter(singleChoice)
        addDivider(mDataBind.mRvDeptList)//分割线
        mDataBind.mRvDeptList.adapter = deptListAdapter
        deptListAdapter.B0 { adapter, view, position ->
            onDeptClick(position)
        }
        deptListAdapter.x0 { adapter, view, position ->
            onDeptChildClick(view, position)
        }
        //搜索部门列表
        mDataBind.mRvSearchMembers.layoutManager = LinearLayoutManager(this)
        searchMemberListAdapter = SearchMemberListAdapter(singleChoice)
        addDivider(mDataBind.mRvSearchMembers)//分割线
        mDataBind.mRvSearchMembers.adapter = searchMemberListAdapter
        searchMemberListAdapter.B0 { adapter, view, position ->
            onSearchMemberClick(position)
        }
    }

    /**
     * 搜索
     */
    private fun filterBySearch(key: String) {
        // Nothing happens before contacts have loaded, so typing early leaves the tree visible.
        if (contactViewModel.contactList.value == null) return

        val deptList = contactViewModel.contactList.value?.let { ContactListBean.getAllDepList(it) }
        // With no departments at all, the layout is left unchanged.
        if (deptList?.isEmpty() == true) return
        // An empty key shows the tree and breadcrumb and hides the search layout; any other key
        // does the reverse.
        mDataBind.mLLNormalLayout.isVisible = TextUtils.isEmpty(key)
        mDataBind.mRvSelectDept.isVisible = TextUtils.isEmpty(key)
        mDataBind.mLLSearchLayout.isGone = TextUtils.isEmpty(key)

        val filterList = arrayListOf<ContactListBean>()

        // Searches the whole flattened tree rather than just the level on screen, keeping beans
        // whose filter accepts the key.
        deptList?.forEach { bean ->
            if (bean.filter(key)) {
                filterList.add(bean)
            }

        }
        //去重后
        val removeDuplicateList = removeDuplicate(filterList)
        if (removeDuplicateList.isEmpty()) {
            mDataBind.mRvSearchMembers.isVisible = false
            mDataBind.mTvEmptyTip.isVisible = true
        } else {
            mDataBind.mRvSearchMembers.isVisible = true
            mDataBind.mTvEmptyTip.isVisible = false
            searchMemberListAdapter.u0(removeDuplicateList)
        }
    }

    /**
     * 去重
     */
    private fun removeDuplicate(list: List<ContactListBean>?): List<ContactListBean> {
        // Null or empty input gives an empty list, which filterBySearch shows as the empty tip.
        if (list.isNullOrEmpty()) {
            return emptyList()
        }
        val set = HashSet<String?>()
        val result = mutableListOf<ContactListBean>()
        list.forEach {
            // set.add returns false for an id already seen, so ids A, B, A give A, B; all beans
            // with a null originalId share one key, so only the first of them is kept.
            if (set.add(it.originalId)) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * 交集
     */
    private fun intersect(
        list1: List<ContactListBean>,
        list2: List<ContactListBean>
    ): List<ContactListBean> {
        // Keeps the items of list1 whose originalId appears in list2, returning list1's own
        // objects so removeAll in updateSelection removes the instances selectedItems really
        // holds, even when the caller passed different instances with the same id.
        val result = mutableListOf<ContactListBean>()
        for (item in list1) {
            if (containsBean(list2, item)) {
                result.add(item)
            }
        }
        return result
    }


    @SuppressLint("SetTextI18n")
    private fun updateSelection(
        items: List<ContactListBean>?,
        selected: Boolean
    ) {
        // Null items, such as a department without children, make this a no-op.
        if (items == null) return
        items.forEach { it.isChoose = selected }
        if (selected) {
            // Skips any item whose originalId is already selected, so selecting twice does not
            // duplicate entries.
            selectedItems.addAll(
                items.filter {
                    !containsBean(
                        selectedItems,
                        it
                    )
                }
            )
        } else {
            selectedItems.removeAll(intersect(selectedItems, items))
        }

        // The header strip shows at most the first five picks, while the count shows the full
        // size; for example, 7 picks give five chips and "已选择(7)：".
        if (selectedItems.size > 5) {
            selectUserListAdapter.u0(selectedItems.subList(0, 5))
        } else {
            selectUserListAdapter.u0(selectedItems)
        }
        mDataBind.mTvChooseCount.text = "已选择(${selectedItems.size})："
        // The chosen-items panel is hidden once nothing is selected.
        mDataBind.mClChooseUser.isGone = selectedItems.isEmpty()
    }

    /**
     * 判断是否包含相同对象
     */
    private fun containsBean(list: List<ContactListBean>, item: ContactListBean): Boolean {
        // Matches by originalId rather than by object, and TextUtils.equals treats two null ids as
        // equal.
        return list.any { existingItem ->
            TextUtils.equals(existingItem.originalId, item.originalId)
        }
    }

    /**
     * 全选或全不选
     */
    private fun toggleSelectAll(bean: ContactListBean) {
        // If the bean reports all children chosen, every child is cleared; otherwise every child
        // is selected, including those already chosen.
        if (bean.isAllChoose) {
            updateSelection(bean.children, false)
        } else {
            updateSelection(bean.children, true)
        }
    }

    /**
     * 返回事件
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed() {
        // While search results are showing, back clears the query instead of leaving or climbing a
        // level.
        if (mDataBind.mLLSearchLayout.isVisible) {
            mDataBind.mIncludeSearch.searchView.setText("")
            return
        }
        if (currentLevel == 0) {
            super.onBackPressed()
        } else {
            // Pops the deepest breadcrumb and redisplays the children of the new last step; if no
            // step remains, the screen closes.
            currentLevel--
            deptStepAdapter.data.removeLast()
            deptStepAdapter.notifyDataSetChanged()
            if (deptStepAdapter.data.size > 0) {
                showChildren(deptStepAdapter.data[deptStepAdapter.data.size - 1] as ContactListBean)
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * 点击事件
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        when (v.id) {
            // Passes no department, so in single-choice mode this shows the toast and returns;
            // only multi-choice results are committed from this button.
            R.id.tvCommit -> {
                finishWithResult()
            }

            R.id.llSelectAll -> {
                //全选
                val bean = deptStepAdapter.data[deptStepAdapter.data.size - 1] as ContactListBean
                toggleSelectAll(bean)
                deptListAdapter.notifyDataSetChanged()
                // Read after toggling, so the icon reflects the new state.
                mDataBind.mIvSelectAll.isSelected = bean.isAllChoose
            }
        }
    }

    /**
     * 结果返回
     */
    private fun finishWithResult(dept: ContactListBean? = null) {
        val returnList = arrayListOf<ContactListBean>()
        // Both modes refuse to finish with an empty result and show the same toast instead.
        if (singleChoice) {
            if (dept == null) {
                ToastUtils.showToast("请选择部门")
                return
            }
            returnList.add(dept)
        } else {
            if (selectedItems.isEmpty()) {
                ToastUtils.showToast("请选择部门")
                return
            }
            returnList.addAll(selectedItems)
        }
        // Drops the subtrees so the result carries only the chosen nodes; these are the same
        // objects used by the tree on screen.
        returnList.forEach {
            it.children = null
        }
        Intent().apply {
            putExtra("key_item_list", returnList)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    /**
     * 数据监听
     */
    override fun subscribe() {
        super.subscribe()
        // Each emission rebuilds the root and resets the list to the top level.
        contactViewModel.contactList.observe(this) {
            onDeptListLoaded(it)
        }
    }

    /**
     * 部门列表加载完成
     */
    private fun onDeptListLoaded(list: List<ContactListBean>) {

        // Marks preselected departments anywhere in the tree, not just at the top level, so their
        // flags are already set when their level is opened.
        if (initialItems.isNotEmpty()) {
            ContactListBean.getAllDepList(list).forEach { deptItem ->
                if (containsBean(initialItems, deptItem)) {
                    deptItem.isChoose = true
                }
            }
        }

        // Wraps the loaded top-level list as the children of a root node labelled "通讯录" with id
        // "-1", which becomes the first breadcrumb step.
        val tmpBean = ContactListBean(list, null, "-1", 0, "通讯录", "", "", -1, "", "-1")

        showChildren(tmpBean)
        deptStepAdapter.u0(listOf(tmpBean))
    }

    /**
     * 已选择人员列表点击
     */
    private fun showSelectedDialog() {
        // The dialog gets the live selectedItems list rather than a copy.
        val dialog = DeptSelectDialog(
            selectedItems,
            object : DeptSelectDialog.OnItemRemoveListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemRemove(position: Int, itemBean: ContactListBean) {
                    // Clears the flag on the removed bean and on every tree bean sharing its
                    // originalId, since the tree may hold a different instance, then redraws the
                    // list and drops it from selectedItems.
                    itemBean.isChoose = false
                    contactViewModel.contactList.value?.let { list ->
                        ContactListBean.getAllDepList(list).forEach { deptItem ->
                            if (TextUtils.equals(deptItem.originalId, itemBean.originalId)) {
                                deptItem.isChoose = false
                            }
                        }
                    }
                    deptListAdapter.notifyDataSetChanged()
                    updateSelection(listOf(itemBean), false)
                }
            })
        dialog.show(supportFragmentManager)
    }

    /**
     * 点击层级导航，移除更深的层级并显示该部门的子部门
     */
    private fun onDeptStepClick(position: Int) {
        // With only the root step present, there is nothing to trim.
        if (deptStepAdapter.data.size == 1) return
        val item = deptStepAdapter.data[position] as ContactListBean
        // Removes every step deeper than the tapped one; for example, steps at levels 0, 1, 2 with
        // level 1 tapped leave 0, 1, and currentLevel becomes 1.
        deptStepAdapter.data.removeAll {
            item.level < it.level
        }
        deptStepAdapter.notifyDataSetChanged()
        currentLevel = item.level
        showChildren(item)
    }

    /**
     * 进入下级部门
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onDeptChildClick(view: View, position: Int) {
        when (view.id) {
            R.id.llDeptTag -> {
                val bean = deptListAdapter.data[position] as ContactListBean
                // Departments without children cannot be entered.
                if (bean.children.isNullOrEmpty()) return
                currentLevel++
                bean.level = currentLevel
                deptStepAdapter.l(bean)
                deptStepAdapter.notifyDataSetChanged()
                showChildren(bean)
                mDataBind.mRvSelectDept.isVisible = true
            }
        }
    }

    private fun onDeptClick(position: Int) {
        val bean = deptListAdapter.data[position] as ContactListBean
        // In single-choice mode a tap returns that department at once.
        if (singleChoice) {
            finishWithResult(bean)
        } else {
            val previousState = bean.isChoose
            bean.isChoose = !previousState
            // Refreshes only this row, with payload 1, instead of the whole list.
            deptListAdapter.notifyItemChanged(position, 1)
            updateSelection(listOf(bean), bean.isChoose)
        }
    }

    private fun onSearchMemberClick(position: Int){
        val bean = searchMemberListAdapter.data[position] as ContactListBean
        if (singleChoice) {
            finishWithResult(bean)
        } else {
            val previousState = bean.isChoose
            bean.isChoose = !previousState
            searchMemberListAdapter.notifyItemChanged(
                position, 1
            )
            updateSelection(listOf(bean), bean.isChoose)
            // Syncs the select-all icon with the search results after each toggle.
            mDataBind.mIvSelectAll.isSelected = searchMemberListAdapter.isAllChoose()
        }
    }

    private fun onSearchAction(v: TextView, actionId: Int): Boolean {
        // Only the search action filters, but true is returned for every action, so the editor
        // event is always consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterBySearch(mDataBind.mIncludeSearch.searchView.text.toString().trim())
            KeyboardUtils.hideSoftInput(mDataBind.mIncludeSearch.searchView)
        }
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showChildren(it: ContactListBean) {
        // Re-marks shown children whose originalId is selected, since they may be different
        // instances from those in selectedItems; it only sets flags and never clears them.
        if (selectedItems.isNotEmpty()) {
            selectedItems.forEach { selectedItem ->
                it.children?.forEach { child ->
                    if (TextUtils.equals(selectedItem.originalId, child.originalId)) {
                        child.isChoose = true
                    }
                }
            }
        }
        deptListAdapter.u0(it.children)
    }

    /**
     * 添加分割线
     */
    private fun addDivider(view: RecyclerView) {
        // Draws a 0.5dp gray line between rows.
        dividerBuilder()
            .size(SizeUtils.dp2px(0.5f), 0)
            .colorRes(R.color.gray)
            .build()
            .addTo(view)
    }
}
