/*
 * Lets the user pick departments from a department tree and returns them to the caller as the
 * "key_item_list" extra of a RESULT_OK intent. In single-choice mode, one tap finishes the page.
 * In multi-choice mode, taps build up selectMemberList, and the confirm button returns it.
 * initView reads the intent extras and wires four lists: a breadcrumb (thirdList), a strip of
 * chosen names (fourthList), the children of the current department (firstList) and search results
 * (secondList). Each departmentList emission wraps the top-level departments in a synthetic root
 * and shows its children. Selection is kept twice, as isChoose flags on the beans and as
 * selectMemberList, and setMemberSelect keeps the two in step by originalId.
 */
package com.taltatix.baseui.comm.dept

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.taltatix.baseui.comm.DepartmentViewModel
import com.taltatix.baseui.comm.dept.adapter.AppChooseDeptAdapter
import com.taltatix.baseui.comm.dept.adapter.AppChooseDeptSimpleNameAdapter
import com.taltatix.baseui.comm.dept.adapter.AppDeptListAdapter
import com.taltatix.baseui.comm.dept.adapter.BusinessOpportunityOrgDeptStepAdapter
import com.taltatix.baseui.comm.dept.dialog.AppEditChooseDeptDialog
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.binding.AbstractProfileBinding
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 部门列表
 */
class CompanyDeptListActivity : BindingActivity<AbstractProfileBinding>(), View.OnClickListener {
    private val mViewModel: DepartmentViewModel by viewModel()
    /**
     * Read from the "type" extra in initView before the two list adapters are constructed, because
     * both adapters take it as a constructor argument.
     */
    private var mSingleChoose = false

    // 当前层级
    private var currentLevel = 0

    // 构造一个选中的部门集合
    private var selectMemberList: MutableList<ContactListBean> = ArrayList()

    /**
     * Preselected departments passed in by the caller; they seed selectMemberList in initData and
     * set isChoose on matching tree nodes each time departmentList emits.
     */
    private var fromSelectList: ArrayList<ContactListBean> = ArrayList()
    private lateinit var mDeptListAdapter: AppDeptListAdapter
    /**
     * Breadcrumb adapter; its last item is always the department whose children firstList is
     * showing, and the all-choose button acts on that item.
     */
    private lateinit var mDeptStepAdapter: BusinessOpportunityOrgDeptStepAdapter
    /**
     * Shows at most the first five entries of selectMemberList.
     */
    private lateinit var mSelectUserListAdapter: AppChooseDeptSimpleNameAdapter
    private lateinit var mSearchMemberListAdapter: AppChooseDeptAdapter
    private fun addRvDivideLine(recyclerView: RecyclerView) {
        this.dividerBuilder().size(SizeUtils.dp2px(0.5f), 0).colorRes(ColorRes.divider).build().addTo(recyclerView)
    }

    /**
     * Requests the tree, then copies the preselection into selectMemberList; setMemberSelect needs
     * mSelectUserListAdapter, so initView must already have run or the lateinit access throws.
     */
    override fun initData() {
        super.initData()
        mViewModel.getDepartmentTree()
        if (fromSelectList.isNotEmpty()) {
            selectMemberList.clear()
            // These are the caller's bean objects, not the tree nodes; the tree nodes are marked
            // separately in subscribe.
            setMemberSelect(fromSelectList, true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        intent?.let {
            mSingleChoose = it.getBooleanExtra("type", false)
            if (it.hasExtra("key_item_list")) {
                fromSelectList = it.getSerializableExtra("key_item_list") as ArrayList<ContactListBean>
            }
        }

        // Searches with trimmed text on the keyboard search action; returning true consumes every
        // editor action, not only search.
        mDataBind.searchBar.inputEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mDataBind.searchBar.inputEdit.text.toString().trim())
                KeyboardUtils.hideSoftInput(mDataBind.searchBar.inputEdit)
            }
            true
        }

        mDataBind.searchBar.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Searches on every edit, untrimmed, so the list updates while typing; clearing the
            // text brings back the tree view.
            override fun afterTextChanged(s: Editable?) {
                search(s?.toString() ?: "")
            }
        })
        mDataBind.thirdList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDeptStepAdapter = BusinessOpportunityOrgDeptStepAdapter()
        mDataBind.thirdList.adapter = mDeptStepAdapter
        // Clicking a crumb jumps back to that level; with only the root crumb there is nowhere to
        // go.
        mDeptStepAdapter
            .setOnItemClickListener { _, _, position ->
                if (mDeptStepAdapter.data.size == 1) {
                    return@setOnItemClickListener
                }
                val bean = mDeptStepAdapter.data[position]
                // Drops every crumb deeper than the clicked one, e.g. crumbs at levels 0,1,2 and a
                // click on level 1 leaves 0,1, and currentLevel becomes 1.
                mDeptStepAdapter.data.removeAll { bean.levelOrZero() < it.levelOrZero() }
                mDeptStepAdapter.notifyDataSetChanged()
                currentLevel = bean.levelOrZero()
                showTargetDept(bean)
            }
        mDataBind.fourthList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mSelectUserListAdapter = AppChooseDeptSimpleNameAdapter()
        mDataBind.fourthList.adapter = mSelectUserListAdapter
        // Tapping any chosen name opens the edit dialog for the full selection.
        mSelectUserListAdapter.setOnItemClickListener { _, _, _ ->
            showAllChooseUser()
        }
        mDataBind.firstList.layoutManager = LinearLayoutManager(this)
        mDeptListAdapter = AppDeptListAdapter(mSingleChoose)
        addRvDivideLine(mDataBind.firstList)
        mDataBind.firstList.adapter = mDeptListAdapter
        // Single choice returns this department at once; multi choice toggles it and adds it to or
        // removes it from selectMemberList.
        mDeptListAdapter.setOnItemClickListener { _, _, position ->
            val bean = mDeptListAdapter.data[position]
            if (mSingleChoose) {
                confirm(bean)
            } else {
                bean.isChoose = !bean.isChoose
                // Payload 1 asks for a partial rebind of just this row.
                mDeptListAdapter.notifyItemChanged(position, 1)
                setMemberSelect(mutableListOf(bean), bean.isChoose)
            }
        }

        mDeptListAdapter
            .setOnItemChildClickListener { _, view, position ->
                if (view.id == ResourceIds.nextLevel) { //到下一集
                    val bean = mDeptListAdapter.data[position]
                    val itemList = bean.children
                    if (itemList.isNullOrEmpty()) return@setOnItemChildClickListener
                    // Stamps the bean with the new depth so crumb trimming can compare levels,
                    // e.g. drilling from the root (currentLevel 0) gives level 1.
                    bean.level = ++currentLevel
                    mDeptStepAdapter.addData(bean)
                    mDeptStepAdapter.notifyDataSetChanged()
                    showTargetDept(bean)
                    mDataBind.thirdList.visibility = View.VISIBLE
                }
            }
        // 搜索
        mDataBind.secondList.layoutManager = LinearLayoutManager(this)
        mSearchMemberListAdapter = AppChooseDeptAdapter(mSingleChoose)
        addRvDivideLine(mDataBind.secondList)
        mDataBind.secondList.adapter = mSearchMemberListAdapter
        mSearchMemberListAdapter.setOnItemClickListener { _, _, position ->
            val bean = mSearchMemberListAdapter.data[position]
            if (mSingleChoose) {
                confirm(bean)
            } else {
                bean.isChoose = !bean.isChoose
                mSearchMemberListAdapter.notifyItemChanged(position, 1)
                setMemberSelect(mutableListOf(bean), bean.isChoose)
                // In search mode the all-choose indicator reflects whether every search result is
                // chosen.
                mDataBind.avatarImage.isSelected = mSearchMemberListAdapter.isAllChoose()
            }
        }
    }

    /**
     * 搜索操作
     * @param content 搜索关键词
     */
    private fun search(content: String) {
        // Search does nothing until the tree has loaded.
        val departmentData = mViewModel.departmentList.value ?: return
        // 取出所有部门
        val allDepList = ContactListBean.getAllDepList(departmentData.toMutableList())
        if (allDepList.isEmpty()) return
        // An empty query restores tree browsing and the breadcrumb, and a non-empty one shows the
        // search layout; onBackPressed uses topLayout's visibility to detect search mode.
        mDataBind.middleLayout.visibility = if (content.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mDataBind.thirdList.visibility = if (content.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mDataBind.topLayout.visibility = if (content.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val tempList: MutableList<ContactListBean> = mutableListOf()
        allDepList.forEach {
            if (it.filter(content)) {
                tempList.add(it)
            }
        }
        //ID 去重
        val set: MutableSet<String> = HashSet()
        // Keeps only the first bean for each originalId, as the flattened tree can hold the same
        // department more than once.
        val searchList: MutableList<ContactListBean> = ArrayList()
        for (bean in tempList) {
            if (set.add(bean.originalId)) {
                searchList.add(bean)
            }
        }
        // No matches shows nameText in place of the list; the adapter keeps its previous results
        // but they are hidden.
        if (searchList.isEmpty()) {
            mDataBind.secondList.visibility = View.GONE
            mDataBind.nameText.visibility = View.VISIBLE
        } else {
            mDataBind.secondList.visibility = View.VISIBLE
            mDataBind.nameText.visibility = View.GONE
            mSearchMemberListAdapter.setList(searchList)
        }
    }

    /**
     * 检测是否存在相同的ID
     * @param list 集合
     * @param itemBean 查目标元素
     */
    private fun containsItemBean(list: MutableList<ContactListBean>, itemBean: ContactListBean): Boolean {
        // Matches by originalId using TextUtils.equals, so two null ids count as equal.
        list.forEach {
            if (TextUtils.equals(it.originalId, itemBean.originalId)) {
                return true
            }
        }
        return false
    }

    // 集合的交集
    private fun getRemoveList(
        allList: MutableList<ContactListBean>,
        delList: MutableList<ContactListBean>
    ): MutableList<ContactListBean> {
        // Returns the beans of allList whose id appears in delList, so the caller removes its own
        // stored objects even when delList holds different instances.
        val removeList: MutableList<ContactListBean> = ArrayList()
        allList.forEach {
            if (containsItemBean(delList, it)) {
                removeList.add(it)
            }
        }
        return removeList
    }

    /**
     * 设置选中
     * @param list 集合
     * @param isChoose 是否选中
     */
    @SuppressLint("SetTextI18n")
    private fun setMemberSelect(list: MutableList<ContactListBean>?, isChoose: Boolean) {
        // Sets the flag on every given bean, then adds the ones whose id is not yet selected, or
        // removes the selected ones with a matching id.
        if (list == null) return
        list.forEach {
            it.isChoose = isChoose
        }
        if (isChoose) { // 去重
            val filterList = list.filter {
                !containsItemBean(selectMemberList, it)
            }
            selectMemberList.addAll(filterList)
        } else {
            val removeList = getRemoveList(selectMemberList, list)
            selectMemberList.removeAll(removeList)
        }
        // Only the first five chosen names are shown in the strip; the counter below still shows
        // the full count.
        if (selectMemberList.size > 5) {
            mSelectUserListAdapter.setList(selectMemberList.subList(0, 5))
        } else {
            mSelectUserListAdapter.setList(selectMemberList)
        }

        mDataBind.addressText.text = "已选择(" + selectMemberList.size + ")："
        // The footer with the count and confirm button is hidden while nothing is chosen.
        mDataBind.footerLayout.visibility = if (selectMemberList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds.allChoose -> {
                // Toggles all children of the department currently shown, which is the last crumb.
                val lastItem = mDeptStepAdapter.data[mDeptStepAdapter.data.size - 1]
                onDeptAllChooseClick(lastItem)
                mDeptListAdapter.notifyDataSetChanged()
                mDataBind.avatarImage.isSelected = lastItem.isAllChoose()
            }
            // No bean is passed, so in single-choice mode this only shows the "choose a
            // department" toast.
            ResourceIds.confirm -> confirm()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed() {
        // In search mode Back clears the query, and the text watcher then switches back to the
        // tree.
        if (mDataBind.topLayout.visibility == View.VISIBLE) {
            mDataBind.searchBar.inputEdit.setText("")
            return
        }
        // At the root, Back leaves the page; deeper down it pops one crumb and shows the new last
        // one.
        if (currentLevel == 0) {
            super.onBackPressed()
        } else {
            currentLevel--

            mDeptStepAdapter.data.removeLast()
            mDeptStepAdapter.notifyDataSetChanged()

            if (mDeptStepAdapter.data.isNotEmpty()) {
                showTargetDept(mDeptStepAdapter.data[mDeptStepAdapter.data.size - 1])
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * 选择
     */
    private fun confirm(itemBean: ContactListBean? = null) {
        // Single choice needs the tapped bean; multi choice needs a non-empty selection. Otherwise
        // it toasts and stays open.
        val resultList: ArrayList<ContactListBean> = ArrayList()
        if (mSingleChoose) {
            if (itemBean == null) {
                showToastMessage("请选择部门")
                return
            }
            resultList.add(itemBean)
        } else {
            if (selectMemberList.isEmpty()) {
                showToastMessage("请选择部门")
                return
            }
            resultList.addAll(selectMemberList)
        }
        // 清空children
        resultList.forEach {
            // Children are cleared so the result holds no subtrees; these are the tree's own
            // objects, so their subtrees are also dropped from memory.
            it.children = null
        }
        val intent = Intent()
        intent.putExtra("key_item_list", (resultList))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 显示目标部门的下级
     * @param dept 目标部门
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showTargetDept(dept: ContactListBean) {
        // Marks each child whose id is in selectMemberList as chosen; it only sets flags, never
        // clears them.
        if (selectMemberList.isNotEmpty()) {
            for (i in selectMemberList.indices) {
                val allList = dept.children ?: continue
                for (j in allList.indices) {
                    val memberBean = selectMemberList[i]
                    val nodeBean = allList[j]
                    if (TextUtils.equals(memberBean.originalId, nodeBean.originalId)) {
                        nodeBean.isChoose = true
                    }
                }
            }
        }
        // The list shows the department's children, which may be null for a leaf.
        mDeptListAdapter.setList(dept.children)
    }

    /**
     * 全部选中
     * @param itemBean 选中的元素
     */
    private fun onDeptAllChooseClick(itemBean: ContactListBean) {
        // 判断是否对应父层级全部选中
        if (itemBean.isAllChoose()) {
            // If every child is already chosen the button deselects them all; otherwise it selects
            // them all.
            setMemberSelect(itemBean.children, false)
        } else {
            setMemberSelect(itemBean.children, true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showAllChooseUser() {
        // The dialog is given selectMemberList itself, not a copy.
        AppEditChooseDeptDialog(selectMemberList, object : AppEditChooseDeptDialog.OnItemEditListener {
            override fun onItemRemove(position: Int, itemBean: ContactListBean) {
                itemBean.isChoose = false
                // Clears the flag on every tree node with the removed id, since the same
                // department may sit in several places in the tree.
                mViewModel.departmentList.value?.let { list ->
                    ContactListBean.getAllDepList(list.toMutableList()).forEach { bean ->
                        if (TextUtils.equals(bean.originalId, itemBean.originalId)) bean.isChoose = false
                    }
                }
                mDeptListAdapter.notifyDataSetChanged()
                // Runs after the tree flags are cleared, so the strip and counter update last.
                setMemberSelect(mutableListOf(itemBean), false)
            }

        }).show(supportFragmentManager)
    }

    /**
     * Exposes the injected view model to the base activity.
     */
    override val viewModel: DepartmentViewModel
        get() = mViewModel

    override fun getLayoutId(): Int {
        return LayoutIds.companyDeptList
    }

    override fun subscribe() {
        super.subscribe()
        // Each emission marks preselected nodes, builds a root named "通讯录" with id "-1" around the
        // top-level list, shows its children and resets the breadcrumb to just that root.
        mViewModel.departmentList.observe(this) {
            if (fromSelectList.isNotEmpty()) {
                ContactListBean.getAllDepList(it.toMutableList()).forEach { bean ->
                    if (containsItemBean(fromSelectList, bean)) {
                        bean.isChoose = true
                    }
                }
            }
            val first = ContactListBean(it.toMutableList(), null, "-1", 0, "通讯录", "", "", -1, "", "-1")
            showTargetDept(first)
            mDeptStepAdapter.setList(mutableListOf(first))
        }
    }

    companion object {

        /**
         * Builds the same intent as startPage without launching it, for callers that start it
         * themselves.
         */
        fun getIntent(act: Activity, singleChoose: Boolean, selectList: ArrayList<ContactListBean>? = null): Intent {
            val intent = Intent(act, CompanyDeptListActivity::class.java)
            intent.putExtra("type", singleChoose)
            if (selectList != null) {
                intent.putExtra("key_item_list", selectList)
            }
            return intent
        }

        /**
         * Launches from an activity; the result arrives in that activity's onActivityResult under
         * requestCode.
         */
        fun startPage(
            act: Activity,
            requestCode: Int,
            singleChoose: Boolean,
            selectList: ArrayList<ContactListBean>? = null
        ) {
            val intent = Intent(act, CompanyDeptListActivity::class.java)
            intent.putExtra("type", singleChoose)
            if (selectList != null) {
                intent.putExtra("key_item_list", selectList)
            }
            act.startActivityForResult(intent, requestCode)
        }

        /**
         * Fragment variant, so the result is delivered to the fragment rather than its host
         * activity.
         */
        fun startPage(
            fragment: Fragment,
            requestCode: Int,
            singleChoose: Boolean,
            selectList: ArrayList<ContactListBean>? = null
        ) {
            val intent = Intent(fragment.requireActivity(), CompanyDeptListActivity::class.java)
            intent.putExtra("type", singleChoose)
            if (selectList != null) {
                intent.putExtra("key_item_list", selectList)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
