/*
 * Shows a paged list of vehicle access records tied to one user. newInstance stores the user id in
 * the fragment arguments. The viewModel getter writes that id into searchKeyword on every read.
 * loadData requests the page at the inherited pageIndex from that same instance.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.accessrecords

import android.os.Bundle
import android.view.View
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.entity.response.OwnerDetailResponse
import com.belmemex.wnyg.main.communication.contacts.owner.adapter.VehicleAccessRecordAdapter
import com.belmemex.wnyg.main.communication.contacts.owner.detail.VehicleAccessRecordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 车辆通行记录
 */
class VehicleAccessRecordFragment : ListFragment<OwnerDetailResponse.Data.VehicleAccessRecord>() {

    private val mViewModel: VehicleAccessRecordViewModel by viewModel()
    /**
     * Uses the same "userId" key as newInstance; it is evaluated once, so later changes to
     * arguments are not seen.
     */
    private val userId: String? by lazy {
        arguments?.getString("userId")
    }

    override val viewModel: VehicleAccessRecordViewModel get() {
        return mViewModel.apply {
            // Throws if the fragment was built without newInstance or its argument is missing.
            searchKeyword = userId!!
        }
    }

    override fun createAdapter(): BaseQuickAdapter<OwnerDetailResponse.Data.VehicleAccessRecord, *> {
        return VehicleAccessRecordAdapter()
    }

    override fun loadData() {
        mViewModel.getData(pageIndex)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    companion object {

        /**
         * Use this factory so the user id survives fragment recreation through the arguments
         * Bundle.
         */
        fun newInstance(userId: String): VehicleAccessRecordFragment {
            val args = Bundle().apply {
                putString("userId", userId)
            }
            val fragment = VehicleAccessRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
