/*
 * Drives a two-pane contact picker, with organization nodes on the left and staff on the right,
 * both fed from the contactList LiveData of a view model shared with the host activity.
 * showContacts renders the top level, and a department click drills into that node while recording
 * it in selectedPath. Back presses walk up that path, and filterBy rebuilds the staff pane for a
 * search key. The fields level and selectedPath together describe the current position;
 * getSelectedContact relies on selectedPath holding at least level entries whenever level is 1 or
 * more.
 */
package com.belmemex.wnyg.main.service.check.contact

import com.fondesa.recyclerviewdivider.dividerBuilder
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BindingFragment
import com.pelmeza.basecore.entity.response.ContactListBean
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.DualListBinding
import com.belmemex.wnyg.main.service.check.contact.list.ContactListAdapter
import com.belmemex.wnyg.main.service.check.contact.list.StaffListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 联系人选择：左侧组织机构、右侧人员列表。
 */
class TaskContactsFragment : BindingFragment<DualListBinding>(), View.OnClickListener {


    /**
     * Current drill depth: 0 means the top level, and 1 or more means selectedPath[level - 1] is
     * the node on screen.
     */
    private var level = 0
    private lateinit var contacts: MutableList<ContactListBean>
    private lateinit var departmentAdapter: ContactListAdapter

    private lateinit var personList: MutableList<ContactListBean.StaffBean>
    private lateinit var personAdapter: StaffListAdapter

    private val mViewModel: ContactsPersonViewModel by sharedViewModel()

    /**
     * Nodes along the drilled path; entries past the current level stay here after a back press
     * until the next department click removes them.
     */
    private var selectedPath: MutableList<ContactListBean> = ArrayList()

    override fun getLayoutRes(): Int = R.layout.fragment_task_contact_list

    override fun initData() {
        super.initData()
        // Every new emission resets the panes to the top level, whatever the current drill depth.
        mViewModel.contactList.observe(this) { list -> onContactsLoaded(list) }
    }

    override fun initView() {
        mDataBind.mTvRecentUser.setOnClickListener(this)

        val leftList: RecyclerView = mDataBind.mRecyclerView
        leftList.layoutManager = LinearLayoutManager(requireContext())
        contacts = ArrayList()
        departmentAdapter = ContactListAdapter(contacts)
        leftList.adapter = departmentAdapter
        departmentAdapter.setOnItemClickListener { _, _, position -> onDepartmentClick(position) }
        addDivider(leftList)

        val rightList: RecyclerView = mDataBind.listRight
        rightList.layoutManager = LinearLayoutManager(requireContext())
        personList = ArrayList()
        personAdapter = StaffListAdapter(personList)
        rightList.adapter = personAdapter
        personAdapter.setOnItemClickListener { _, _, position -> onStaffClick(position) }
        addDivider(rightList)

        // Starts the count at zero until contact data arrives.
        mDataBind.number.text = getString(R.string.task_contact_count, 0)
    }

    override val viewModel: ContactsPersonViewModel
        get() = mViewModel

    private fun onContactsLoaded(list: List<ContactListBean>?) = showContacts(list)

    /** 左侧选中：钻取到下一层 */
    private fun onDepartmentClick(position: Int) {
        // Increments the depth, then drops path entries at or below the new depth before
        // appending. For example, with path [A(1), B(2), C(3)] after one back press (level 2),
        // clicking D sets level 3, removes C, and leaves [A, B, D].
        val selected = contacts[position]
        level++
        selected.level = level
        val removeList = selectedPath
            .filter { (it.level ?: 0) >= (selected.level ?: 0) }
            .toMutableList()
        if (removeList.isNotEmpty()) {
            selectedPath.removeAll(removeList)
        }
        selectedPath.add(selected)
        drillInto(selected)
    }

    /** 右侧人员点击：交给宿主 Activity 处理 */
    private fun onStaffClick(position: Int) {
        // Throws ClassCastException unless the host activity is a TaskContactsActivity.
        val owner = activity as TaskContactsActivity
        owner.showTransferConfirm(personList[position])
    }

    /** 展开到指定组织节点 */
    @SuppressLint("NotifyDataSetChanged")
    private fun drillInto(selected: ContactListBean) {
        // Left pane becomes the node's direct children, and the right pane its direct staffVos.
        contacts.clear()
        if (!selected.children.isNullOrEmpty()) {
            selected.children?.let { contacts.addAll(it) }
        }
        departmentAdapter.notifyDataSetChanged()

        personList.clear()
        if (!selected.staffVos.isNullOrEmpty()) {
            selected.staffVos?.let { personList.addAll(it) }
        } else {
        }
        // The count comes from getDepStaffList over the selected node, not from personList.size,
        // so it is independent of the rows listed.
        val staffList = ContactListBean.getDepStaffList(mutableListOf(selected))
        mDataBind.number.text = getString(R.string.task_contact_count, staffList.size)
        personAdapter.notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun filterBy(key: String) {
        // A non-empty key hides the recent-user entry and the department pane, leaving only
        // matching staff.
        mDataBind.mTvRecentUser.visibility = if (TextUtils.isEmpty(key)) View.VISIBLE else View.GONE
        mDataBind.mRecyclerView.visibility = if (TextUtils.isEmpty(key)) View.VISIBLE else View.GONE
        // At levels 0 and 1, the search runs over the whole tree; nothing changes if contactList
        // has no value yet.
        if (level == 1 || level == 0) {
            //根据人员筛选，重新拼人员树
            mViewModel.contactList.value?.let { list ->
                val staffList = ContactListBean.getDepStaffList(list.toMutableList())
                personList.clear()

                // An empty key shows the full staff count. At level 1 it restores the first node's
                // direct staff, while at level 0 the staff pane stays empty.
                val number = if (TextUtils.isEmpty(key)) {
                    if (level == 1) {
                        selectedPath[0].staffVos?.let { personList.addAll(it) }
                    }
                    staffList.size
                } else {
                    val filtered = staffList.filter { it.filter(key) }
                    personList.addAll(filtered)
                    personList.size
                }
                mDataBind.number.text = getString(R.string.task_contact_count, number)
                personAdapter.notifyDataSetChanged()
            }
        } else {
            // Deeper levels search only within the selected node's staff.
            val selected = getSelectedContact()

            val staffList = ContactListBean.getDepStaffList(mutableListOf(selected))
            personList.clear()
            val number = if (TextUtils.isEmpty(key)) {
                selected.staffVos?.let { personList.addAll(it) }
                staffList.size
            } else {
                val filtered = staffList.filter { it.filter(key) }
                personList.addAll(filtered)
                personList.size
            }
            mDataBind.number.text = getString(R.string.task_contact_count, number)
            personAdapter.notifyDataSetChanged()
        }
    }

    /** 将联系人列表展示到左右两个列表 */
    @SuppressLint("NotifyDataSetChanged")
    private fun showContacts(list: List<ContactListBean>?) {
        // A null list leaves both panes unchanged.
        if (list == null) return
        contacts.clear()
        // The top level shows no staff rows, only the total count.
        personList.clear()

        if (list.isNotEmpty()) {
            contacts.addAll(list)
        }
        //计算总人数
        val staffList = ContactListBean.getDepStaffList(list.toMutableList())
        val staffNumber = staffList.size
        mDataBind.number.text = getString(R.string.task_contact_count, staffNumber)

        departmentAdapter.notifyDataSetChanged()
        personAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Re-renders the panes for the current position when returning to this screen.
        if (level == 0) {
            //展示全部
            showContacts(mViewModel.contactList.value)
        } else {
            //回显当前选中
            val selected = getSelectedContact()
            drillInto(selected)
        }

    }

    private fun getSelectedContact(): ContactListBean {
        // Valid only when level is at least 1; at level 0 the index is -1 and this throws.
        return selectedPath[level - 1]
    }

    private fun addDivider(list: RecyclerView) {
        requireContext().dividerBuilder()
            .size(1, 1)
            .color(ContextCompat.getColor(requireContext(), R.color.divider))
            .asSpace()
            .build()
            .addTo(list)
    }


    fun onBackPressed(): Boolean {
        // Returning false lets the host handle back when nothing has been drilled into.
        if (selectedPath.isEmpty()) {
            return false
        }
        // Leaving the first level clears the path and shows the top level again.
        if (level == 1) {
            selectedPath.clear()
            level--
            showContacts(mViewModel.contactList.value)

            return true
        }
        // Redraws the parent node, while any deeper path entries are kept in selectedPath. Any
        // exception from that is printed, and the press still counts as handled.
        try {
            level--
            drillInto(getSelectedContact())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onClick(v: View) {
        if (v.id == R.id.mTvRecentUser) {
            // The recent-user entry opens its own destination through the navigation graph.
            Navigation.findNavController(v)
                .navigate(R.id.actionToRecentUser)
        }
    }


}
