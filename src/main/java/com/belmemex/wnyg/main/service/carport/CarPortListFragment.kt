/*
 * Shows the car-slot list using the CarPortInfoViewModel scoped to the host activity, reading the
 * request the activity edits. loadData sends that request with the current pageIndex, and
 * reloadFirstPage resets to page 1 first. Tapping a car opens its detail screen; a child click
 * opens the slot's payment records.
 */
package com.belmemex.wnyg.main.service.carport

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.activityViewModels

import app.ui.fragment.ListFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.belmemex.wnyg.entity.car.response.CarPortCarInfoBean
import com.belmemex.wnyg.entity.car.response.CarPortListBean
import com.belmemex.wnyg.main.service.carport.adapter.CarPortListAdapter
import com.belmemex.wnyg.main.service.carport.detail.CarPortCarDetailActivity
import com.belmemex.wnyg.main.service.carport.pay.CarPortPayRecordActivity

class CarPortListFragment :
    ListFragment<CarPortListBean>(), OnItemChildClickListener {

    private val mViewModel: CarPortInfoViewModel by activityViewModels()

    private lateinit var mAdapter: CarPortListAdapter

    override val viewModel: CarPortInfoViewModel get() {
        return mViewModel
    }

    /**
     * 重置一下到第一页
     */
    fun reloadFirstPage() {
        // Resetting pageIndex before loading makes a new keyword or filter start from the first
        // page.
        pageIndex = 1
        loadData()
    }

    override fun createAdapter(): BaseQuickAdapter<CarPortListBean, *> {
        mAdapter = CarPortListAdapter { carBean: CarPortCarInfoBean ->
            CarPortCarDetailActivity.start(requireActivity(),carBean)
        }
        mAdapter.setOnItemChildClickListener(this)
        return mAdapter
    }


    override fun loadData() {
        val requestBody = mViewModel.getRequestLiveData().value

        if (requestBody != null) {
            // No request is sent until a project is chosen; a null or empty projectId leaves the
            // list as it is.
            if (TextUtils.isEmpty(requestBody.projectId)) {
                return
            }
            mViewModel.getCarPortList(requestBody, pageIndex)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val carInfoBean = mAdapter.data[position]
        // Rows without a slotId ignore the child click.
        carInfoBean.slotId?.let {slotId->
            CarPortPayRecordActivity.start(requireActivity(),slotId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
