/*
 * Shows recent-use staff in a RecyclerView and filters them by a search key. The observer in
 * subscribe copies the view model's staffList into mPersonList. searchStaff rebuilds mPersonList
 * from the same LiveData value. Both paths then refresh the adapter and the count label.
 */
package com.belmemex.wnyg.main.service.check.contact

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BindingFragment
import com.pelmeza.basecore.entity.response.ContactListBean
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RecyclerTextBinding2
import com.belmemex.wnyg.main.service.check.contact.list.StaffListAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 最近使用联系人
 */
class TaskContactsRecentUseFragment: BindingFragment<RecyclerTextBinding2>(){

    private lateinit var mPersonList: MutableList<ContactListBean.StaffBean>
    private lateinit var mPersonAdapter: StaffListAdapter

    private val mViewModel: ContactsPersonViewModel by viewModel()

    private fun addDivider(view: RecyclerView) {
        requireContext().dividerBuilder()
            .size(1, 1)
            .color(ContextCompat.getColor(requireContext(), 2131100098))
            .asSpace()
            .build()
            .addTo(view)
    }

    override val viewModel: ContactsPersonViewModel
        get() = mViewModel

    override fun getLayoutRes(): Int = R.layout.fragment_task_contact_recent_use

    /**
     * subscribe runs before the load so that the observer is attached when staffList changes. It
     * touches mPersonList and mPersonAdapter, so initView must already have run or the lateinit
     * access throws.
     */
    override fun initData() {
        super.initData()
        subscribe()
        mViewModel.loadRecentUseStaff()
    }

    override fun initView() {
        with(mDataBind.itemList) {
            layoutManager = LinearLayoutManager(requireContext())
            mPersonList = mutableListOf()
            mPersonAdapter = StaffListAdapter(mPersonList)
            adapter = mPersonAdapter
            // The position indexes mPersonList, which holds exactly the rows on screen after each
            // refresh. Only TaskContactsActivity transfers; another host leaves the tap unhandled.
            mPersonAdapter.setOnItemClickListener { adapter, view, position ->

                (activity as? TaskContactsActivity)?.showTransferConfirm(mPersonList[position])

            }
            addDivider(this)
        }

        // The label is formatted with a count of zero until the first data arrives.
        mDataBind.emptyText.text = getString(2131887108, 0)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun subscribe() {
        mViewModel.staffList.observe(this) { data ->
            mPersonList.clear()
            // A null or empty emission leaves the list cleared, so no rows show and the label gets
            // 0.
            if(!data.isNullOrEmpty()){
                mPersonList.addAll(data)
            }
            mDataBind.emptyText.text = getString(2131887108, mPersonList.size)


            mPersonAdapter.notifyDataSetChanged()
        }
    }


    /**
     * 根据搜索条件刷新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun searchStaff(key: String) {
        // Filters from the latest LiveData value, not the rows on screen, so widening the key
        // brings back rows that an earlier search removed. For example, key "" restores every
        // entry, while any other key keeps only those whose filter(key) returns true.
        mViewModel.staffList.value.let { data ->
            mPersonList.clear()
            if(TextUtils.isEmpty(key)){
                mPersonList.addAll(data ?: mutableListOf())
            }else{
                mPersonList.addAll(data?.filter { it.filter(key) } ?: mutableListOf())
            }
            mDataBind.emptyText.text = getString(2131887108, mPersonList.size)


            mPersonAdapter.notifyDataSetChanged()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
