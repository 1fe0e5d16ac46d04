/*
 * Shows the members of one house as a single, non-paged list inside a ListFragment. Members are
 * loaded through the activity-scoped HouseMemberListViewModel. The house code comes from the
 * arguments set by newInstance and is copied into that shared view model before each load. Row
 * taps open the owner info screen, and the row's message and call buttons go through onChildClick
 * to a conversation or a call dialog. The conversation takes its house name from the
 * activity-scoped HouseDetailViewModel.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.router.RouterApi
import com.belmemex.wnyg.R
import com.xiaojinzi.component.impl.Router
import app.ui.fragment.ListFragment
import app.ui.mvvm.BaseViewModel

/**
 * 楼栋下成员列表
 */
class HouseMemberListFragment : ListFragment<User>() {

    companion object {
        /**
         * 楼栋成员列表
         * @param houseCode 楼栋号
         */
        fun newInstance(
            houseCode: String
        ) = HouseMemberListFragment().apply {
            arguments = Bundle().apply {
                putString("houseCode", houseCode)
            }
        }
    }

    /** 房屋Id */
    private val houseCode: String? by lazy {
        // Read lazily, so it is null only if the fragment was created without newInstance
        // arguments.
        arguments?.getString("houseCode")
    }

    /**
     * 房屋下的成员列表管理
     */
    private val memberViewModel: HouseMemberListViewModel by activityViewModels()

    /**
     * 房屋信息管理
     */
    private val houseViewModel: HouseDetailViewModel by activityViewModels()

    /**
     * Assigned in createAdapter, which must run before any click handler reads it.
     */
    private lateinit var mHouseMemberListAdapter: HouseMemberAdapter2

    /**
     * 加载数据
     */
    override fun loadData() {
        // Throws if the houseCode argument is missing; because the view model belongs to the
        // activity, this overwrites any code another fragment set there.
        memberViewModel.houseCode = houseCode!!
        // The view model ignores the page and fetches the whole list, which is why load-more is
        // turned off in initView.
        memberViewModel.getData(pageIndex)
    }

    /**
     * 获取ViewModel对象
     */
    override val viewModel: BaseViewModel get() = memberViewModel

    /**
     * 初始化控件
     */
    override fun initView() {
        super.initView()
        refreshLayout?.setEnableLoadMore(false)
    }

    override fun createAdapter(): BaseQuickAdapter<User, *> {
        // The default editable=false registers the call and message buttons, the two ids
        // onChildClick handles.
        mHouseMemberListAdapter = HouseMemberAdapter2(ArrayList())
        mHouseMemberListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onChildClick(adapter, view, position)
        }
        return mHouseMemberListAdapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val userId = mHouseMemberListAdapter.data[position].userId
        val relationTypeValue = mHouseMemberListAdapter.data[position].userId

        // Rows without a user id do nothing when tapped.
        userId?.let {
            Router.withApi(RouterApi::class.java)
                .go2OwnerInfo(requireContext(), it, houseCode.orEmpty(), relationTypeValue ?: "")
        }
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.call -> {
                val phoneNumber =
                    mHouseMemberListAdapter.data[position].phone
                // Null or empty phone numbers are ignored, so the call button does nothing for
                // those members.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    CallPhoneDialog.newInstance(phoneNumber).show(childFragmentManager, "CallPhoneDialog")
                }
            }
            R.id.message -> {
                val userId = mHouseMemberListAdapter.data[position].userId
                val userName = mHouseMemberListAdapter.data[position].realName
                userId?.let {
                    // If the house info has not loaded yet, an empty house name is passed to the
                    // conversation.
                    Router.withApi(RouterApi::class.java)
                        .go2Conversation(
                            context = requireContext(),
                            userId = it,
                            userName = userName ?: "",
                            targetHouseName = houseViewModel.houseInfo.value?.fullHouseName() ?: "",
                        )
                }
            }
        }
    }
}
