/*
 * Lists the members of one house and returns the tapped member to the caller as an activity
 * result. initView starts the member request with the houseCode extra, which must be present or
 * the lazy getter throws. initData observes the view model's member list and either fills the
 * adapter or shows an empty view. A click writes the member's id, customerName and customerPhone
 * into the launching intent and finishes with RESULT_OK.
 */
package com.taltatix.baseui.comm.house.user

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.TitleListBinding

/**
 * @描述 选择房间内的用户
 */
class HouseMemberChooseItemActivity : BindingActivity<TitleListBinding>() {

    private val mViewModel: HouseMemberChooseItemViewModel by viewModels()
    private val mMemberListAdapter by lazy { HouseMemberChooseItemAdapter(mutableListOf(),true) }
    private val houseCode by lazy { intent.getStringExtra("houseCode")!! }

    override fun getLayoutId() = LayoutIds.titleList

    override val viewModel: BaseViewModel
        get() = mViewModel

    override fun initData() {
        super.initData()
        mViewModel.userInHouse.observe(this, Observer {
            if (it.isNullOrEmpty())
                mMemberListAdapter.setEmptyView(LayoutIds.emptyView)
            else
                mMemberListAdapter.setList(it)
        })
    }

    override fun initView() {
        mViewModel.getHouseMember(houseCode)
        mDataBind.apply {
            listView.adapter = mMemberListAdapter
        }

        mMemberListAdapter.setOnItemClickListener { adapter, view, position ->
            val user = mMemberListAdapter.data[position]
            // A missing userId is returned as an empty string, while a null name or phone is
            // passed through as it is.
            intent.putExtra("id",user.userId?:"")
            intent.putExtra("customerName",user.realName)
            intent.putExtra("customerPhone",user.phone)
            setResult(RESULT_OK,intent)
            finish()
        }
    }
}
