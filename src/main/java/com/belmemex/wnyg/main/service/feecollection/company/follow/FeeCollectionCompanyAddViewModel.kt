/*
 * Serves two flows on one instance. The reason flow loads the categories, then the reasons of a
 * chosen category, and sends a mark. The follow-up flow keeps a task id set by the screen, loads
 * that task's follow-ups and sends a new one. Both submits call back only on success and otherwise
 * show the server's message.
 */
package com.belmemex.wnyg.main.service.feecollection.company.follow

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyAddProgressParam
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyMarkReasonParam
import com.belmemex.wnyg.entity.response.FeeCollectionTaskProgressBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonCategoryBean
import com.belmemex.wnyg.main.service.feecollection.company.FeeCollectionCompanyApi

/** Marking a company task's owing reason: the reason categories, a category's reasons, the mark sent; the task's follow-ups and adding one. */
class FeeCollectionCompanyAddViewModel : BaseViewModel() {
    /**
     * Filled by the screen. submitMarkReason sends the parameter passed to it, not this LiveData's
     * value.
     */
    val markReasonParam = MutableLiveData(FeeCollectionCompanyMarkReasonParam())
    val reasonCategoryList = MutableLiveData<List<FeeCollectionTaskReasonCategoryBean>?>()
    val reasonList = MutableLiveData<List<FeeCollectionTaskReasonBean>?>()

    fun loadReasonCategoryList() = launch { reasonCategoryList.value = FeeCollectionCompanyApi.api.getReasonCategories().data }

    /**
     * Replaces the reasons of any category loaded earlier.
     */
    fun loadReasonList(categoryId: String) = launch { reasonList.value = FeeCollectionCompanyApi.api.getReasons(categoryId).data }

    fun submitMarkReason(param: FeeCollectionCompanyMarkReasonParam, onSuccess: () -> Unit) = launch {
        val result = FeeCollectionCompanyApi.api.markReason(param)
        if (result.result) onSuccess() else showToastMessage(result.message)
    }

    val progressParam = MutableLiveData(FeeCollectionCompanyAddProgressParam())
    val followList = MutableLiveData<List<FeeCollectionTaskProgressBean>?>()
    /**
     * FollowRecordFragment reads this when its view is made, so setTaskId has to come first for
     * that fragment to get a list.
     */
    var followTaskId: String? = null
        private set

    fun setTaskId(id: String?) {
        followTaskId = id
    }

    fun loadFollowList(taskId: String) = launch { followList.value = FeeCollectionCompanyApi.api.getFollowList(taskId).data }

    /**
     * As with submitMarkReason, onSuccess runs only when the server reports success.
     */
    fun submit(param: FeeCollectionCompanyAddProgressParam, onSuccess: () -> Unit) = launch {
        val result = FeeCollectionCompanyApi.api.addProgress(param)
        if (result.result) onSuccess() else showToastMessage(result.message)
    }
}
