/*
 * Lets the user pick staff from a department tree, either one person (who is returned at once) or
 * several (collected into a shared selection list). Contact data arrives from the view model's
 * contactList; a synthetic root is shown first, and each tapped department is pushed onto a
 * breadcrumb adapter whose size tracks currentLevel. Member taps, "choose all", the removal dialog
 * and preselected input all go through setMemberSelect, which keeps selectMemberList free of
 * duplicates (matched by staffId plus departmentId) and refreshes the preview row. Typing a search
 * hides the tree; the view model's staffSearchResult is paged locally, 20 at a time. confirm
 * returns the chosen staff under "key_item_list" with RESULT_OK.
 */
package com.taltatix.baseui.comm.org

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.comm.dept.adapter.BusinessOpportunityOrgDeptStepAdapter
import com.taltatix.baseui.comm.org.adapter.BusinessOpportunityChooseMemberOrgAdapter
import com.taltatix.baseui.comm.org.adapter.BusinessOpportunityChooseMemberOrgUserAdapter
import com.taltatix.baseui.comm.org.adapter.BusinessOpportunityOrgChooseUserAdapter
import com.taltatix.baseui.comm.org.dialog.BusinessEditChooseUserDialog
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.R
import com.pelmeza.baseui.binding.RefreshListBaseBinding
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

open class BusinessOpportunityOrgListActivity : BindingActivity<RefreshListBaseBinding>(), View.OnClickListener {

    /**
     * Depth of the department being shown; 0 is the synthetic root. It must stay in step with the
     * breadcrumb adapter's size, since onBackPressed decrements it and drops the last breadcrumb
     * together.
     */
    private var currentLevel = 0
    private lateinit var mDeptStepAdapter: BusinessOpportunityOrgDeptStepAdapter
    private lateinit var mDeptListAdapter: BusinessOpportunityChooseMemberOrgAdapter
    private lateinit var mDeptMemberListAdapter: BusinessOpportunityChooseMemberOrgUserAdapter
    private lateinit var mSelectUserListAdapter: BusinessOpportunityOrgChooseUserAdapter
    private lateinit var mSearchMemberListAdapter: BusinessOpportunityChooseMemberOrgUserAdapter
    /**
     * Read from the "type" extra; when true, a member tap returns that member at once and the
     * choose-all row stays hidden.
     */
    private var mSingleChoose: Boolean = false
    /**
     * Department to open on load, matched against originalId in jumpTargetProjectLevel.
     */
    private var mTargetDeptId: String? = null

    protected val mViewModel: BusinessOpportunityOrgListViewModel by viewModel()

    override val viewModel
        get() = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_business_opportunity_org_list
    }

    open fun getContactList() {
        mViewModel.getContactList(this, false)
    }

    override fun initData() {
        super.initData()
        getContactList()

        // Relies on fromSelectList having already been filled from the intent; clearing first
        // keeps a repeated call from stacking entries.
        if (fromSelectList.isNotEmpty()) {
            selectMemberList.clear()
            setMemberSelect(fromSelectList, true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Extra keys here must match those written by getRequestIntent.
        intent?.run {
            if (hasExtra("key_id")) {
                mTargetDeptId = getStringExtra("key_id")
            }
            mSingleChoose = getBooleanExtra("type", false)
            if (hasExtra("key_item_list")) {
                @Suppress("unchecked_cast")
                fromSelectList = getSerializableExtra("key_item_list") as ArrayList<ContactListBean.StaffBean>
            }
        }

        mDataBind.searchInclude.inputEdit.run {
            // Returning true consumes every editor action, not only search; the search itself runs
            // only for IME_ACTION_SEARCH.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.text.toString().trim())
                    KeyboardUtils.hideSoftInput(this)
                }
                true
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val value = s?.toString() ?: ""
                    // Each edit goes to the view model; the search runs later, when
                    // searchInputResultValue emits.
                    mViewModel.searchChange(value)
                }
            })
        }


        // 部门列表
        mDataBind.fourthList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mDeptStepAdapter = BusinessOpportunityOrgDeptStepAdapter()
        mDataBind.fourthList.adapter = mDeptStepAdapter
        mDeptStepAdapter.setOnItemClickListener { _, _, position ->
            if (mDeptStepAdapter.data.size == 1) {
                return@setOnItemClickListener
            }
            val itemBean = mDeptStepAdapter.data[position]
            // Drops every crumb deeper than the tapped one. Example: crumbs at levels 0, 1, 2;
            // tapping level 1 removes level 2 and sets currentLevel to 1.
            mDeptStepAdapter.data.removeAll {
                itemBean.levelOrZero() < it.levelOrZero()
            }
            mDeptStepAdapter.notifyDataSetChanged()
            currentLevel = itemBean.levelOrZero()
            showTargetDept(itemBean)
        }

        mDataBind.fifthList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mSelectUserListAdapter = BusinessOpportunityOrgChooseUserAdapter()
        mDataBind.fifthList.adapter = mSelectUserListAdapter
        mSelectUserListAdapter.setOnItemClickListener { _, _, _ ->
            showAllChooseUser()
        }

        mDataBind.firstList.layoutManager = LinearLayoutManager(this)
        mDeptListAdapter = BusinessOpportunityChooseMemberOrgAdapter()
        addRvDivideLine(mDataBind.firstList)
        mDataBind.firstList.adapter = mDeptListAdapter
        mDeptListAdapter.setOnItemClickListener { _, _, position ->
            nextLevel(mDeptListAdapter.data[position])
        }

        mDataBind.secondList.layoutManager = LinearLayoutManager(this)
        mDeptMemberListAdapter = BusinessOpportunityChooseMemberOrgUserAdapter(mSingleChoose)
        addRvDivideLine(mDataBind.secondList)
        mDataBind.secondList.adapter = mDeptMemberListAdapter
        mDeptMemberListAdapter.setOnItemClickListener { _, _, position ->
            val staffBean = mDeptMemberListAdapter.data[position]
            if (mSingleChoose) {
                confirm(staffBean)
            } else {
                // Multi-select toggles the flag on the bean itself, so the same object shown
                // elsewhere reflects it too.
                staffBean.isChoose = !staffBean.isChoose
                // The payload 1 asks for a partial rebind of this row only.
                mDeptMemberListAdapter.notifyItemChanged(position, 1)
                setMemberSelect(listOf(staffBean), staffBean.isChoose)
                mDataBind.backImage.isSelected = mDeptMemberListAdapter.isAllChoose()
            }
        }

        mDataBind.thirdList.layoutManager = LinearLayoutManager(this)
        mSearchMemberListAdapter = BusinessOpportunityChooseMemberOrgUserAdapter(mSingleChoose, true)
        addRvDivideLine(mDataBind.thirdList)
        mDataBind.thirdList.adapter = mSearchMemberListAdapter
        mSearchMemberListAdapter.setOnItemClickListener { _, _, position ->
            val staffBean = mSearchMemberListAdapter.data[position]
            if (mSingleChoose) {
                confirm(staffBean)
            } else {
                staffBean.isChoose = !staffBean.isChoose
                mSearchMemberListAdapter.notifyItemChanged(position, 1)
                setMemberSelect(listOf(staffBean), staffBean.isChoose)
                // Updates the choose-all icon from the search list's state.
                mDataBind.backImage.isSelected = mSearchMemberListAdapter.isAllChoose()
            }
        }

        mDataBind.refreshLayout.run {
            setOnLoadMoreListener {
                // Page number is bumped before loading, so the first load-more fetches page 2.
                mResultPageNum++
                loadMoreSearchResult()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed() {
        // 搜索状态下返回时先清空搜索框
        if (mDataBind.headerLayout.visibility == View.VISIBLE) {
            mDataBind.searchInclude.inputEdit.setText("")
            return
        }
        if (currentLevel == 0) {
            super.onBackPressed()
        } else {
            // Steps back one level by removing the last crumb and showing the new last one; if no
            // crumb is left, the screen closes.
            --currentLevel
            mDeptStepAdapter.data.removeLast()
            mDeptStepAdapter.notifyDataSetChanged()
            if (mDeptStepAdapter.data.size > 0) {
                showTargetDept(mDeptStepAdapter.data[mDeptStepAdapter.data.size - 1])
            } else {
                super.onBackPressed()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mLLAllChoose -> {
                // The last crumb is the department currently displayed, so choose-all acts on its
                // staff.
                val targetItemBean = mDeptStepAdapter.data[mDeptStepAdapter.data.size - 1]
                onDeptAllChooseClick(targetItemBean)
                mDataBind.backImage.isSelected = targetItemBean.isAllChoose()
                mDeptMemberListAdapter.notifyDataSetChanged()
                // Overwrites the previous line's value with the adapter's state after the refresh.
                mDataBind.backImage.isSelected = mDeptMemberListAdapter.isAllChoose()
            }
            R.id.mTvConfirm -> {
                confirm()
            }
        }
    }

    override fun subscribe() {
        super.subscribe()

        mViewModel.run {

            contactList.observe(this@BusinessOpportunityOrgListActivity) {
                // Marks preselected staff inside the freshly loaded tree, so their flags are set
                // before any department is shown.
                if (fromSelectList.isNotEmpty()) {
                    val depStaffList = ContactListBean.getDepStaffList(it.toMutableList())
                    depStaffList.forEach { staffBean ->
                        if (containsItemBean(fromSelectList, staffBean)) {
                            staffBean.isChoose = true
                        }
                    }
                }

                // Synthetic root that wraps the top-level list; every load resets the breadcrumb
                // to this single crumb.
                val rootData = ContactListBean(it.toMutableList(), null, "-1", 0, "通讯录", "", "", -1, "", "-1")
                showTargetDept(rootData)
                mDeptStepAdapter.setList(listOf(rootData))
                // Opening the target department must come after the root crumb is set, because
                // nextLevel appends to the breadcrumb.
                mTargetDeptId?.run {
                    jumpTargetProjectLevel(this)
                }
            }


            searchInputResultValue.observe(this@BusinessOpportunityOrgListActivity) {
                // Skips the case where both the new and the last searched text are empty, e.g. the
                // initial emission.
                if (TextUtils.isEmpty(it) && TextUtils.isEmpty(mOldSearchKey)) {
                    return@observe
                }
                // Only a changed key triggers a search, so repeated emissions of the same text do
                // nothing.
                if (!TextUtils.equals(it, mOldSearchKey)) {
                    search(it)
                }
            }

            staffSearchResult.observe(this@BusinessOpportunityOrgListActivity) {
                setSearchResult(it)
            }
        }
    }

    private fun setSearchResult(result: List<ContactListBean.StaffBean>) {
        // A new result set restarts paging at page 1.
        mResultPageNum = 1
        when {
            result.isEmpty() -> {
                mDataBind.refreshLayout.visibility = View.GONE
                mDataBind.titleText.visibility = View.VISIBLE
                setRefreshHasData(false)
            }
            else -> {
                mDataBind.refreshLayout.visibility = View.VISIBLE
                mDataBind.titleText.visibility = View.GONE
                // Shows the first page only. Example: 45 results with page size 20 gives items 0
                // to 19 and enables load-more.
                if (result.size > mResultPageSize) {
                    mSearchMemberListAdapter.setList(result.subList(0, mResultPageSize))
                    setRefreshHasData(true)
                } else {
                    mSearchMemberListAdapter.setList(result)
                    setRefreshHasData(false)
                }
            }
        }
    }


    /**
     * Returns the entries of allList that match something in delList, so removal uses the exact
     * objects held in allList even when delList holds different instances.
     */
    private fun getRemoveList(allList: List<ContactListBean.StaffBean>, delList: List<ContactListBean.StaffBean>): List<ContactListBean.StaffBean> {
        val result = mutableListOf<ContactListBean.StaffBean>()
        allList.forEach {
            if (containsItemBean(delList, it)) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Identity here is the pair staffId and departmentId, so the same person in two departments
     * counts as two entries.
     */
    private fun containsItemBean(list: List<ContactListBean.StaffBean>, itemBean: ContactListBean.StaffBean): Boolean {
        var result = false
        for (item in list) {
            if (TextUtils.equals(item.staffId, itemBean.staffId) &&
                TextUtils.equals(item.departmentId, itemBean.departmentId)
            ) {
                result = true
                break
            }
        }
        return result
    }

    private fun loadMoreSearchResult() {
        val searchResult = mViewModel.staffSearchResult.value ?: return
        // With 45 results: page 2 takes 20 to 40 and leaves more; page 3 takes 40 to 45 and
        // reports no more data.
        val startPos = (mResultPageNum - 1) * mResultPageSize
        val endPos = mResultPageNum * mResultPageSize
        // Only a start past the end stops here; a start equal to the size yields an empty sublist,
        // which adds nothing and reports no more data.
        if (searchResult.size < startPos) {
            // 加载完成
            setRefreshHasData(false)
            return
        }
        try {
            val result = searchResult.subList(startPos, if (searchResult.size < endPos) {
                searchResult.size
            } else {
                endPos
            })
            mSearchMemberListAdapter.addData(result)
            setRefreshHasData(searchResult.size > endPos)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Either re-arms load-more and ends the current refresh and load, or marks the list as
     * finished.
     */
    private fun setRefreshHasData(hasData: Boolean) {
        if (hasData) {
            mDataBind.refreshLayout.resetNoMoreData()
            mDataBind.refreshLayout.finishRefresh()
            mDataBind.refreshLayout.finishLoadMore()
        } else {
            mDataBind.refreshLayout.finishRefreshWithNoMoreData()
        }
    }

    private fun search(content: String) {
        // An empty key restores the tree view (breadcrumb and bottom bar) and hides the search
        // header.
        mDataBind.bottomLayout.visibility = if (TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
        mDataBind.fourthList.visibility = if (TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
        mDataBind.headerLayout.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
        // Searching needs loaded contacts; before that the key is not recorded, so the same text
        // can trigger a search again later.
        if (mViewModel.contactList.value != null) {
            mViewModel.searchUser(content)
            mOldSearchKey = content
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showTargetDept(dept: ContactListBean) {
        // Marks members of this department already in the selection before they are bound to the
        // adapter.
        if (selectMemberList.isNotEmpty()) {
            // Matches on staffId and departmentId, so only the selected entry itself shows as
            // chosen. This loop only ever sets the flag and never clears it.
            selectMemberList.forEach { select ->
                dept.staffVos?.forEach { item ->
                    if (TextUtils.equals(select.staffId, item.staffId) &&
                        TextUtils.equals(select.departmentId, item.departmentId)
                    ) {
                        item.isChoose = true
                    }
                }
            }
        }

        mDeptListAdapter.setList(dept.children)
        mDeptMemberListAdapter.setList(dept.staffVos)
        // The choose-all row is hidden when the department has no staff or in single-choose mode.
        mDataBind.leftLayout.visibility = if (mDeptMemberListAdapter.data.isEmpty() || mSingleChoose) View.GONE else View.VISIBLE
        mDataBind.backImage.isSelected = mDeptMemberListAdapter.isAllChoose()
    }

    private fun onDeptAllChooseClick(data: ContactListBean) {
        // Acts as a toggle: a fully chosen department is cleared, anything else is fully chosen.
        if (data.isAllChoose()) {
            // 刷新选中列表
            setMemberSelect(data.staffVos, false)
        } else {
            setMemberSelect(data.staffVos, true)
            // 刷新选中列表
        }
    }

    private fun addRvDivideLine(rv: RecyclerView) {
        this.dividerBuilder()
            .size(SizeUtils.dp2px(0.5f), 0)
            .colorRes(R.color.divider)
            .build().addTo(rv)

    }

    // 进入下一级部门，notify 为 true 时刷新并展示该部门
    @SuppressLint("NotifyDataSetChanged")
    private fun nextLevel(itemBean: ContactListBean, notify: Boolean = true) {
        // The pre-increment gives the new crumb a level one deeper than the current one and moves
        // currentLevel to it.
        itemBean.level = ++currentLevel
        mDeptStepAdapter.data.add(itemBean)
        // When notify is false the crumb is only queued, so a chain of parents can be pushed with
        // a single refresh at the end.
        if (notify) {
            mDeptStepAdapter.notifyDataSetChanged()
            if (mDeptStepAdapter.data.size > 0) {
                mDataBind.fourthList.scrollToPosition(mDeptStepAdapter.data.size - 1)
            }
            showTargetDept(itemBean)
            mDataBind.fourthList.visibility = View.VISIBLE
        }
    }

    private fun jumpTargetProjectLevel(deptId: String?) {
        if (TextUtils.isEmpty(deptId)) {
            return
        }
        val contactList = mViewModel.contactList.value
        contactList?.run {
            var targetProject: ContactListBean? = null
            val allDep = ContactListBean.getAllDepList(this.toMutableList())
            allDep.forEach {
                // Keeps scanning after a match, so with duplicate originalIds the last match wins.
                if (TextUtils.equals(it.originalId, deptId)) {
                    targetProject = it
                }
            }
            targetProject?.run {
                // Builds the chain from the target up to the topmost ancestor found. Example:
                // target C, parent B, parent A gives [C, B, A], reversed to [A, B, C], pushed at
                // levels 1, 2, 3 with only C displayed.
                parentList.clear()
                parentList.add(this)
                selectParentList(parentId ?: "", allDep)
                if (parentList.isNotEmpty()) {
                    parentList.reverse()
                    parentList.forEachIndexed { i, item ->
                        nextLevel(item, i == parentList.size - 1)
                    }
                }
            }
        }

    }

    /**
     * Scratch list for jumpTargetProjectLevel; it is cleared at the start of each jump.
     */
    private val parentList: MutableList<ContactListBean> = mutableListOf()
    /**
     * Walks up by parentId, appending each ancestor, and stops when the id is empty or no
     * department has that originalId.
     */
    private fun selectParentList(targetItemId: String, allDepList: List<ContactListBean>) {
        if (TextUtils.isEmpty(targetItemId) || allDepList.isEmpty()) {
            return
        }
        allDepList.firstOrNull {
            TextUtils.equals(targetItemId, it.originalId)
        }?.run {
            parentList.add(this)
            selectParentList(parentId ?: "", allDepList)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMemberSelect(list: List<ContactListBean.StaffBean>?, isChoose: Boolean) {
        if (list == null) {
            return
        }
        list.forEach {
            // The flag is set on every given bean, even those already in the selection.
            it.isChoose = isChoose
        }
        if (isChoose) {
            val mutableList = mutableListOf<ContactListBean.StaffBean>()
            list.forEach {
                // Adds only beans not already selected by staffId plus departmentId, so a repeated
                // choose-all adds no duplicates.
                if (!containsItemBean(selectMemberList, it)) {
                    mutableList.add(it)
                }
            }
            selectMemberList.addAll(mutableList)
        } else {
            selectMemberList.removeAll(getRemoveList(selectMemberList, list))
        }
        // The preview row shows at most five members; the label still shows the full count.
        if (selectMemberList.size > 5) {
            mSelectUserListAdapter.setList(selectMemberList.subList(0, 5))
        } else {
            mSelectUserListAdapter.setList(selectMemberList)
        }
        mDataBind.cancelText.text = "已选择(${selectMemberList.size})："
        mDataBind.rightLayout.visibility = if (selectMemberList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * In single-choose mode only the passed bean is returned and the shared selection is ignored;
     * in multi mode the argument is ignored.
     */
    private fun confirm(singleBean: ContactListBean.StaffBean? = null) {
        val finalChooseList: ArrayList<ContactListBean.StaffBean> = ArrayList()
        if (mSingleChoose) {
            if (singleBean == null) {
                showToastMessage("请选择人员")
                return
            } else {
                finalChooseList.add(singleBean)
            }
        } else {
            if (selectMemberList.isEmpty()) {
                showToastMessage("请选择人员")
                return
            }
            finalChooseList.addAll(selectMemberList)
        }
        val intent = Intent().apply {
            // The chosen staff go back in an ArrayList under the same key used for preselected
            // input.
            putExtra("key_item_list", finalChooseList)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Running selection; setMemberSelect keeps it free of duplicates by staffId plus departmentId.
     */
    private val selectMemberList: MutableList<ContactListBean.StaffBean> = mutableListOf()
    /**
     * Staff preselected by the caller, used to mark entries once contacts load.
     */
    private var fromSelectList: ArrayList<ContactListBean.StaffBean> = ArrayList()
    private fun showAllChooseUser() {
        // The dialog is handed the live selection list.
        BusinessEditChooseUserDialog(selectMemberList, object : BusinessEditChooseUserDialog.OnItemEditListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemRemove(position: Int, itemBean: ContactListBean.StaffBean) {
                itemBean.isChoose = false
                // Clears the flag on every matching staff entry in the loaded tree, since the
                // removed bean may be a different object from the one shown in the lists.
                mViewModel.contactList.value?.let { list ->
                    ContactListBean.getDepStaffList(list.toMutableList()).forEach { staff ->
                        if (containsItemBean(listOf(itemBean), staff)) staff.isChoose = false
                    }
                }
                mDeptListAdapter.notifyDataSetChanged()
                mDeptMemberListAdapter.notifyDataSetChanged()
                mDataBind.backImage.isSelected = mDeptMemberListAdapter.isAllChoose()
                // Runs last so the selection, preview and count update after the flags are
                // cleared.
                setMemberSelect(listOf(itemBean), false)
            }
        }).show(supportFragmentManager)
    }

    /**
     * Last key actually searched; compared against new input to skip repeated searches.
     */
    private var mOldSearchKey: String? = ""
    private var mResultPageNum = 1
    /**
     * Items per locally loaded page of search results.
     */
    private var mResultPageSize = 20


    companion object {
        /**
         * Builds the launch intent; singleChoose is always written, while the preselected list and
         * the department id are added only when present.
         */
        fun getRequestIntent(
            activity: Activity,
            singleChoose: Boolean,
            selectList: ArrayList<ContactListBean.StaffBean>? = null,
            departmentId: String? = null
        ): Intent {
            return Intent(activity, BusinessOpportunityOrgListActivity::class.java).apply {
                putExtra("type", singleChoose)
                if (selectList != null) {
                    putExtra("key_item_list", selectList)
                }
                if (!TextUtils.isEmpty(departmentId)) {
                    putExtra("key_id", departmentId)
                }
            }
        }
    }

}
