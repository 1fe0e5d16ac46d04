/*
 * Holds the task a payment plan screen works on and loads the plan's nodes and one node's detail
 * into LiveData. Set the task id before calling requestPlanList, because the id is read only when
 * that request runs. setTaskBean only stores the bean so getTaskBean can hand it back.
 */
package com.belmemex.wnyg.main.service.feecollection.company.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanDetailBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanListBean
import com.belmemex.wnyg.main.service.feecollection.company.FeeCollectionCompanyApi

/** A company task's payment plan: its nodes, and one node with the week reports made on it. */
class PaymentPlanViewModel : BaseViewModel() {
    private var taskBean: FeeCollectionCompanyTaskDetailBean? = null
    private var taskId: String? = null
    val planList = MutableLiveData<List<FeeCollectionCompanyTaskPlanListBean>?>()
    private val planDetail = MutableLiveData<FeeCollectionCompanyTaskPlanDetailBean?>()

    fun setTaskBean(bean: FeeCollectionCompanyTaskDetailBean?) {
        taskBean = bean
    }

    fun getTaskBean() = taskBean

    fun setTaskId(id: String?) {
        taskId = id
    }

    /**
     * A task id that was never set, or was set to null, is sent as an empty string. planList takes
     * the response data as it comes, null included.
     */
    fun requestPlanList() = launch { planList.value = FeeCollectionCompanyApi.api.getPlanList(taskId.orEmpty()).data }

    fun requestPlanDetail(planId: String) = launch { planDetail.value = FeeCollectionCompanyApi.api.getPlanDetail(planId).data }

    fun getPlanDetailLiveData(): LiveData<FeeCollectionCompanyTaskPlanDetailBean?> = planDetail
}
