/*
 * Shows a paged list of one user's access records. newInstance puts the user id into the fragment
 * arguments. Each read of the viewModel getter copies that id into the shared view model's
 * searchKeyword. loadData asks the same view model for the page at pageIndex, which comes from
 * ListFragment.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.accessrecords

import android.os.Bundle
import android.view.View
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.entity.response.OwnerDetailResponse
import com.belmemex.wnyg.main.communication.contacts.owner.adapter.UserAccessRecordAdapter
import com.belmemex.wnyg.main.communication.contacts.owner.detail.UserAccessRecordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 通行记录
 */
class UserAccessRecordFragment : ListFragment<OwnerDetailResponse.Data.UserAccessRecord>() {

    private val mViewModel: UserAccessRecordViewModel by viewModel()
    /**
     * Read lazily on first access and null when the "userId" argument is absent, so arguments must
     * already be set by then.
     */
    private val userId: String? by lazy {
        arguments?.getString("userId")
    }

    override val viewModel: UserAccessRecordViewModel get() {
        return mViewModel.apply {
            // Throws if the fragment was created without a "userId" argument, which newInstance
            // always supplies.
            searchKeyword = userId!!
        }
    }

    override fun createAdapter(): BaseQuickAdapter<OwnerDetailResponse.Data.UserAccessRecord, *> {
        return UserAccessRecordAdapter()
    }

    override fun loadData() {
        mViewModel.getData(pageIndex)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    companion object {

        /**
         * Storing the id in a Bundle rather than a field keeps it available if the system
         * recreates the fragment.
         */
        fun newInstance(userId: String): UserAccessRecordFragment {
            val args = Bundle().apply {
                putString("userId", userId)
            }
            val fragment = UserAccessRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
