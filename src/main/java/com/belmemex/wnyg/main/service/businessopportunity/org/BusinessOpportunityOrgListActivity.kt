/*
 * An Android screen for picking staff from a department tree that the view model loads. The
 * breadcrumb list in deptStepAdapter holds the path from a made-up root down to the current
 * department, and bindDept fills the child-department and member lists from whichever step is
 * shown. When chooseMode is false, taps toggle isChoose and add to or remove from chosenStaffs,
 * and a preview shows up to five of them. When chooseMode is true, tapping a member returns that
 * one staff at once. Search text goes into the view model's keyword; its observer runs the search,
 * and the results come back through staffs and are paged locally. The result goes back as the
 * "key_item_list" extra with RESULT_OK.
 */
package com.belmemex.wnyg.main.service.businessopportunity.org

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.pelmeza.baseui.binding.RefreshListBaseBinding
import com.belmemex.wnyg.entity.response.ContactListBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.businessopportunity.org.adapter.DeptListAdapter
import com.belmemex.wnyg.main.service.businessopportunity.org.adapter.DeptMemberAdapter
import com.belmemex.wnyg.main.service.businessopportunity.org.adapter.DeptStepAdapter
import com.belmemex.wnyg.main.service.businessopportunity.org.adapter.SelectUserAdapter
import com.belmemex.wnyg.main.service.businessopportunity.org.dialog.StaffChooseDialog
import app.ui.dialog.BaseDialog
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class BusinessOpportunityOrgListActivity : BindingActivity<RefreshListBaseBinding>(), View.OnClickListener{

    companion object {
        /**
         * Builds the launch intent. With type true, tapping a member finishes the screen with only
         * that staff. The list marks staff as already chosen, and keyId opens the tree at that
         * department. Each optional extra is added only when it is non-null or non-empty.
         */
        fun createIntent(
            activity: Activity,
            type: Boolean,
            list: ArrayList<ContactListBean.StaffBean>? = null,
            keyId: String? = null
        ): Intent {
            val intent = Intent(activity, BusinessOpportunityOrgListActivity::class.java)
            intent.putExtra("type", type)
            if (list != null) {
                intent.putExtra("key_item_list", list)
            }
            if (!TextUtils.isEmpty(keyId)) {
                intent.putExtra("key_id", keyId)
            }
            return intent
        }
    }

    private lateinit var deptStepAdapter: DeptStepAdapter

    private lateinit var selectUserAdapter: SelectUserAdapter

    private lateinit var deptListAdapter: DeptListAdapter
    private lateinit var deptMemberAdapter: DeptMemberAdapter
    private lateinit var searchMemberAdapter: DeptMemberAdapter

    /**
     * Depth of the shown department below the root. At 0, back leaves the screen instead of going
     * up one step.
     */
    private var deptLevel = 0
    private var chooseMode = false

    private var keyId: String? = null

    /**
     * The running selection, with at most one entry per staffId plus departmentId pair. The
     * preview strip, the count label and the returned result are all read from it.
     */
    private val chosenStaffs = mutableListOf<ContactListBean.StaffBean>()

    /**
     * Staff passed in by the caller. They are marked as chosen in the loaded tree and copied into
     * chosenStaffs.
     */
    private var initialStaffs: ArrayList<ContactListBean.StaffBean> = ArrayList()

    /**
     * The last keyword actually sent to the view model. The keyword observer compares against it
     * to skip repeated searches.
     */
    private var searchKeyword: String = ""
    /**
     * The 1-based page of the search result that has been shown so far. showSearchResult resets it
     * and load-more increments it.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 20
    /**
     * Scratch path used by expandDeptById. After it is reversed, it runs from the top ancestor
     * down to the target department.
     */
    private val deptPath = mutableListOf<ContactListBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_business_opportunity_org_list
    }

    protected val orgViewModel: BusinessOpportunityOrgViewModel by viewModel()

    override val viewModel: BusinessOpportunityOrgViewModel get() {
        return orgViewModel
    }

    /**
     * Starts the department request. initialStaffs is only non-empty once initView has read the
     * intent extra. setStaffChoose both marks those staff and fills the preview and count label.
     */
    override fun initData() {
        super.initData()
        fetchDepartments()
        if (initialStaffs.isNotEmpty()) {
            chosenStaffs.clear()
            setStaffChoose(initialStaffs, true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        val intent = intent
        if (intent != null) {
            if (intent.hasExtra("key_id")) {
                this.keyId = intent.getStringExtra("key_id")
            }
            // The "type" extra defaults to false, so a plain launch behaves as the multi-select
            // screen.
            chooseMode = intent.getBooleanExtra("type", false)
            if (intent.hasExtra("key_item_list")) {
                initialStaffs =
                    intent.getSerializableExtra("key_item_list") as ArrayList<ContactListBean.StaffBean>
            }
        }

        // Returns true for every editor action, so the editor consumes them all. Only the search
        // action runs applySearch and hides the keyboard.
        mDataBind.searchInclude.inputEdit.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                applySearch(mDataBind.searchInclude.inputEdit.text.toString().trim())
                KeyboardUtils.hideSoftInput(mDataBind.searchInclude.inputEdit)
            }
            true
        })

        mDataBind.searchInclude.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit pushes the text to the view model, and the keyword observer decides
            // whether to search. Clearing the box therefore also drives the screen back out of
            // search mode.
            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString() ?: ""
                orgViewModel.setKeyword(keyword)
            }
        })

        mDataBind.fourthList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        deptStepAdapter = DeptStepAdapter()
        mDataBind.fourthList.adapter = deptStepAdapter
        // A tap does nothing while only the root step exists. Otherwise every step deeper than the
        // tapped one is dropped. For example, with steps at levelValue 0, 1 and 2, tapping the
        // middle one removes the last step and sets deptLevel to 1.
        deptStepAdapter.setOnItemClickListener { _, _, position ->
            if (deptStepAdapter.data.size == 1) {
                return@setOnItemClickListener
            }
            val contactListBean: ContactListBean = deptStepAdapter.data[position]
            // Drop every step below the tapped department
            deptStepAdapter.data.removeAll { contactListBean.levelValue < it.levelValue }
            deptStepAdapter.notifyDataSetChanged()
            deptLevel = contactListBean.levelValue
            bindDept(contactListBean)
        }

        mDataBind.fifthList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        selectUserAdapter = SelectUserAdapter()
        mDataBind.fifthList.adapter = selectUserAdapter
        // Any tap on the preview strip opens the full list of chosen staff, where entries can be
        // removed.
        selectUserAdapter.setOnItemClickListener { _, _, position ->
            showChooseDialog()
        }

        mDataBind.firstList.layoutManager = LinearLayoutManager(this)
        deptListAdapter = DeptListAdapter()
        addDivider(mDataBind.firstList)
        mDataBind.firstList.adapter = deptListAdapter
        // Tapping a child department pushes it as a new breadcrumb step and shows its contents.
        deptListAdapter.setOnItemClickListener { _, _, position ->
            nextLevel(
                deptListAdapter.data[position],
                true
            )
        }

        mDataBind.secondList.layoutManager = LinearLayoutManager(this)
        deptMemberAdapter = DeptMemberAdapter(chooseMode)
        addDivider(mDataBind.secondList)
        mDataBind.secondList.adapter = deptMemberAdapter
        // In chooseMode the tapped staff is returned at once. Otherwise its flag is flipped, the
        // change is synced into chosenStaffs, and the select-all icon is refreshed from the
        // visible members.
        deptMemberAdapter.setOnItemClickListener { _, _, position ->
            val staff: ContactListBean.StaffBean = deptMemberAdapter.data.get(position)
            if (chooseMode) {
                confirmSelection(staff)
            } else {
                staff.isChoose = !staff.isChoose
                deptMemberAdapter.notifyItemChanged(position, 1)
                setStaffChoose(mutableListOf(staff), staff.isChoose)
                mDataBind.backImage.isSelected = deptMemberAdapter.isAllSelected()
            }
        }

        mDataBind.thirdList.layoutManager = LinearLayoutManager(this)
        searchMemberAdapter = DeptMemberAdapter(chooseMode, true)
        addDivider(mDataBind.thirdList)
        mDataBind.thirdList.adapter = searchMemberAdapter
        // Search results follow the same tap rules as the member list, with the select-all icon
        // refreshed from the search list.
        searchMemberAdapter.setOnItemClickListener { _, _, position ->
            val staff: ContactListBean.StaffBean = searchMemberAdapter.data[position]
            if (chooseMode) {
                confirmSelection(staff)
            } else {
                staff.isChoose = !staff.isChoose
                searchMemberAdapter.notifyItemChanged(position, 1)
                setStaffChoose(mutableListOf(staff), staff.isChoose)
                mDataBind.backImage.isSelected = searchMemberAdapter.isAllSelected()
            }
        }

        // Load-more only moves through the result that is already loaded in staffs. No new request
        // is made.
        mDataBind.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadSearchPage()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed() {
        // A visible header means search mode. Clearing the text sends an empty keyword, and
        // applySearch("") then restores the tree views instead of leaving the screen.
        if (mDataBind.headerLayout.visibility == View.VISIBLE) {
            mDataBind.searchInclude.inputEdit.setText("")
            return
        }

        if (deptLevel == 0) {
            super.onBackPressed()
        } else {
            // Pops one breadcrumb step and rebinds the new last step. If the steps run out, the
            // screen is left.
            deptLevel -= 1
            deptStepAdapter.data.removeLast()
            deptStepAdapter.notifyDataSetChanged()
            if (deptStepAdapter.data.size > 0) {
                val lastIndex = deptStepAdapter.data.size - 1
                val contactListBean: ContactListBean = deptStepAdapter.data[lastIndex]
                bindDept(contactListBean)
            } else {
                super.onBackPressed()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        val i = v.id
        // Toggles every member of the current department, which is the last breadcrumb step, then
        // redraws the member list.
        if (i == R.id.middleLayout) {
            val item: ContactListBean =
                deptStepAdapter.data[deptStepAdapter.data.size - 1]
            toggleAllChoose(item)
            mDataBind.backImage.isSelected = item.isAllChoose()
            deptMemberAdapter.notifyDataSetChanged()
            mDataBind.backImage.isSelected = deptMemberAdapter.isAllSelected()
        } else if (i == R.id.endText) {
            confirmSelection(null)
        }
    }

    fun fetchDepartments() {
        orgViewModel.loadDepartments(this)
    }

    override fun subscribe() {
        super.subscribe()
        // Once departments arrive, the caller's staff are marked inside the tree. Then a made-up
        // root holding all top departments is bound, and the breadcrumbs reset to that root alone.
        // Only after that is the optional keyId department expanded, since expandDeptById walks
        // from the root.
        orgViewModel.departments.observe(this) { departments ->
            if (initialStaffs.isNotEmpty()) {
                val depStaffList: List<ContactListBean.StaffBean> =
                    ContactListBean.getDepStaffList(departments)
                for (staff in depStaffList) {
                    if (containsStaff(initialStaffs, staff)) {
                        staff.isChoose = true
                    }
                }
            }
            val root = ContactListBean(
                departments,
                null,
                "-1",
                0,
                "通讯录",
                "",
                "",
                -1,
                "",
                "-1"
            )
            bindDept(root)
            deptStepAdapter.setList(mutableListOf(root))
            keyId?.let { expandDeptById(it) }
        }

        orgViewModel.keyword.observe(this) { keyword ->
            if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(searchKeyword)) {
                return@observe
            }
            if (!TextUtils.equals(keyword, searchKeyword)) {
                applySearch(keyword)
            }
        }

        orgViewModel.staffs.observe(this) { staffList ->
            showSearchResult(staffList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun nextLevel(contactListBean: ContactListBean, add: Boolean) {
        deptLevel += 1
        contactListBean.level = deptLevel
        deptStepAdapter.data.add(contactListBean)
        if (add) {
            deptStepAdapter.notifyDataSetChanged()
            if (deptStepAdapter.data.size > 0) {
                mDataBind.fourthList.scrollToPosition(deptStepAdapter.data.size - 1)
            }
            bindDept(contactListBean)
            mDataBind.fourthList.visibility = View.VISIBLE
        }
    }

    /**
     * If every member is already chosen, all are unchosen; otherwise all are chosen.
     */
    private fun toggleAllChoose(it: ContactListBean) {
        if (it.isAllChoose()) {
            setStaffChoose(it.staffVos, false)
        } else {
            setStaffChoose(it.staffVos, true)
        }
    }

    /**
     * An empty keyword shows the breadcrumb and bottom bar and hides the search header; any other
     * keyword does the reverse. The search runs only once departments have loaded, and
     * searchKeyword changes only in that case.
     */
    private fun applySearch(keyword: String) {
        mDataBind.bottomLayout.visibility = if (TextUtils.isEmpty(keyword)) View.VISIBLE else View.GONE
        mDataBind.fourthList.visibility = if (TextUtils.isEmpty(keyword)) View.VISIBLE else View.GONE
        mDataBind.headerLayout.visibility = if (TextUtils.isEmpty(keyword)) View.GONE else View.VISIBLE

        val departments = orgViewModel.departments.value
        if (departments != null) {
            orgViewModel.search(keyword)
            searchKeyword = keyword
        }
    }

    // Walks up the parent chain, collecting the department and its ancestors
    private fun collectParents(deptId: String, allDepList: List<ContactListBean>) {
        // Stops on an empty id, an empty list, or an id with no matching originalId. For example,
        // with C whose parent is B and B whose parent is A, starting from B's id adds B, then A,
        // then stops at A's parent.
        if (TextUtils.isEmpty(deptId) || allDepList.isEmpty()) {
            return
        }
        val dept = allDepList.firstOrNull { TextUtils.equals(deptId, it.originalId) }
        if (dept != null) {
            deptPath.add(dept)
            collectParents(dept.parentId ?: "", allDepList)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setStaffChoose(staffVoList: List<ContactListBean.StaffBean>?, b: Boolean) {
        if (staffVoList != null) {
            for (staff in staffVoList) {
                staff.isChoose = b
            }
            if (b) {
                val toAdd = mutableListOf<ContactListBean.StaffBean>()
                for (staff in staffVoList) {
                    if (!containsStaff(chosenStaffs, staff)) {
                        toAdd.add(staff)
                    }
                }
                chosenStaffs.addAll(toAdd)
            } else {
                // The removal uses the elements of chosenStaffs that match by id pair, so an equal
                // staff held as a different object is still removed.
                chosenStaffs.removeAll(intersectStaffs(chosenStaffs, staffVoList))
            }
            // The preview shows only the first five. With seven chosen, five appear in the strip
            // while the label still reports 7.
            if (chosenStaffs.size > 5) {
                val maxSubList: List<ContactListBean.StaffBean> =
                    chosenStaffs.subList(0, 5)
                selectUserAdapter.setList(maxSubList)
            } else {
                selectUserAdapter.setList(chosenStaffs)
            }
            mDataBind.cancelText.text = "已选择(" + chosenStaffs.size + ")："
            mDataBind.rightLayout.visibility =
                if (chosenStaffs.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * With more data, the refresh layout's no-more flag is reset and any refresh or load-more in
     * progress is finished. Otherwise refresh finishes with no more data.
     */
    private fun setLoadMoreState(hasMore: Boolean) {
        if (hasMore) {
            mDataBind.refreshLayout.resetNoMoreData()
            mDataBind.refreshLayout.finishRefresh()
            mDataBind.refreshLayout.finishLoadMore()
        } else {
            mDataBind.refreshLayout.finishRefreshWithNoMoreData()
        }
    }

    private fun showSearchResult(staffs: List<ContactListBean.StaffBean>) {
        // Each new result starts again from page 1. For example, 45 hits show the first 20 with
        // load-more enabled, while an empty result hides the list and shows the empty text
        // instead.
        pageIndex = 1
        if (staffs.isEmpty()) {
            mDataBind.refreshLayout.visibility = View.GONE
            mDataBind.titleText.visibility = View.VISIBLE
            setLoadMoreState(false)
            return
        }
        mDataBind.refreshLayout.visibility = View.VISIBLE
        mDataBind.titleText.visibility = View.GONE
        if (staffs.size > pageSize) {
            searchMemberAdapter.setList(staffs.subList(0, pageSize))
            setLoadMoreState(true)
        } else {
            searchMemberAdapter.setList(staffs)
            setLoadMoreState(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showChooseDialog() {
        val dialog: BaseDialog =
            StaffChooseDialog(
                chosenStaffs,
                object : StaffChooseDialog.OnStaffRemovedListener {
                    override fun onStaffRemoved(position: Int, itemBean: ContactListBean.StaffBean) {
                        itemBean.isChoose = false
                        orgViewModel.departments.value?.let { departments ->
                            ContactListBean.getDepStaffList(departments).forEach { staff ->
                                if (containsStaff(mutableListOf(itemBean), staff)) {
                                    staff.isChoose = false
                                }
                            }
                        }
                        deptListAdapter.notifyDataSetChanged()
                        deptMemberAdapter.notifyDataSetChanged()
                        mDataBind.backImage.isSelected = deptMemberAdapter.isAllSelected()
                        setStaffChoose(mutableListOf(itemBean), false)
                    }
                })
        dialog.show(supportFragmentManager)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindDept(it: ContactListBean) {
        if (chosenStaffs.isNotEmpty()) {
            for (staff in chosenStaffs) {
                it.staffVos?.forEach { deptStaff ->
                    if (TextUtils.equals(staff.staffId, deptStaff.staffId)) {
                        deptStaff.isChoose = true
                    }
                }
            }
        }
        deptListAdapter.setList(it.children)
        deptMemberAdapter.setList(it.staffVos)
        mDataBind.leftLayout.visibility = if (deptMemberAdapter.data.isEmpty() || chooseMode) View.GONE else View.VISIBLE
        mDataBind.backImage.isSelected = deptMemberAdapter.isAllSelected()
    }

    /**
     * Adds a 0.5dp divider in c_f2 between rows.
     */
    private fun addDivider(view: RecyclerView) {
        dividerBuilder()
            .size(
                SizeUtils.dp2px(0.5f),
                0
            )
            .colorRes(R.color.c_f2)
            .build()
            .addTo(view)
    }

    /**
     * In chooseMode only the passed staff is returned; otherwise the whole accumulated selection
     * is returned. With nothing to return, a toast is shown and the screen stays open.
     */
    private fun confirmSelection(currentStaff: ContactListBean.StaffBean?) {
        val result = mutableListOf<ContactListBean.StaffBean>()
        if (chooseMode) {
            if (currentStaff == null) {
                ToastUtils.showToast("请选择人员")
                return
            }
            result.add(currentStaff)
        } else {
            if (chosenStaffs.isEmpty()) {
                ToastUtils.showToast("请选择人员")
                return
            }
            result.addAll(chosenStaffs)
        }
        val intent = Intent()
        intent.putExtra("key_item_list", ArrayList(result))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Two entries count as the same staff only when both staffId and departmentId match, so one
     * person listed in two departments is held twice.
     */
    private fun containsStaff(list: List<ContactListBean.StaffBean>, target: ContactListBean.StaffBean): Boolean {
        return list.any {
            TextUtils.equals(it.staffId, target.staffId) &&
                TextUtils.equals(it.departmentId, target.departmentId)
        }
    }

    /**
     * Returns the entries of source, not of compare, that have an id-pair match in compare.
     */
    private fun intersectStaffs(
        source: List<ContactListBean.StaffBean>,
        compare: List<ContactListBean.StaffBean>
    ): List<ContactListBean.StaffBean> {
        val result = mutableListOf<ContactListBean.StaffBean>()
        for (staff in source) {
            if (containsStaff(compare, staff)) {
                result.add(staff)
            }
        }
        return result
    }

    // Appends the next page of the already loaded search result
    private fun loadSearchPage() {
        val staffs = orgViewModel.staffs.value ?: return
        // For pageIndex 2 and pageSize 20 the range is 20 to 40. With 45 hits that page adds 20
        // rows and keeps load-more on, since 45 > 40. Page 3 then adds rows 40 to 45 and turns it
        // off.
        val fromIndex = (pageIndex - 1) * pageSize
        val toIndex = pageSize * pageIndex
        // A size exactly equal to fromIndex gets past this check, and the resulting sublist is
        // empty.
        if (staffs.size < fromIndex) {
            setLoadMoreState(false)
            return
        }
        try {
            val subList = staffs.subList(fromIndex, if (staffs.size < toIndex) staffs.size else toIndex)
            searchMemberAdapter.addData(subList)
            setLoadMoreState(staffs.size > toIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Opens the department tree down to the department with the given id
    private fun expandDeptById(id: String) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        val departments = orgViewModel.departments.value ?: return
        val allDepList = ContactListBean.getAllDepList(departments)
        // The last department whose originalId matches is taken. Its ancestors are collected, the
        // path is reversed to root-first order, and each step is pushed. For example, a target C
        // under B under A is pushed as A, B, C with deptLevel rising by 3, and only C is bound.
        val target = allDepList.lastOrNull { TextUtils.equals(it.originalId, id) }
        if (target != null) {
            deptPath.clear()
            deptPath.add(target)
            collectParents(target.parentId ?: "", allDepList)
            if (deptPath.isNotEmpty()) {
                deptPath.reverse()
                deptPath.forEachIndexed { index, contactListBean ->
                    nextLevel(contactListBean, index == deptPath.size - 1)
                }
            }
        }
    }
}
