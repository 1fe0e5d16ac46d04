/*
 * Backs the call reservation screens with one LiveData per server call. Each load or action method
 * launches a request through FeeCollectionApi. On success it posts the data, or true, to its
 * LiveData; on failure it only shows the server's message as a toast and leaves the LiveData
 * untouched. reserveInfo starts as an empty request body, and its getter is the only access to it
 * here.
 */
package com.belmemex.wnyg.main.service.feecollection.task.reserve

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionAddReserveBody
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReserveBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi

/** A call reservation: its types, the one being written, adding, moving and cancelling it, and one read back. */
class FeeCollectionReserveViewModel : BaseViewModel() {

    private val reserveTypeList = MutableLiveData<List<NameAndValueBean>?>()
    private val reserveInfo = MutableLiveData(FeeCollectionAddReserveBody())
    /**
     * Only ever set to true, so observers react to the emission itself rather than to a change of
     * value.
     */
    private val addReserve = MutableLiveData<Boolean>()
    private val reserveDetail = MutableLiveData<FeeCollectionTaskReserveBean?>()
    private val updateSuccess = MutableLiveData<Boolean>()
    private val modifyResult = MutableLiveData<Boolean>()
    private val cancelResult = MutableLiveData<Boolean>()

    fun getReserveTypeList() = reserveTypeList
    fun getReserveInfo() = reserveInfo
    fun getAddReserve() = addReserve
    fun getReserveDetail() = reserveDetail
    fun judgeUpdateSuccess() = updateSuccess
    fun getModifyReserveResult() = modifyResult
    fun getCancelReserveResult() = cancelResult

    fun loadReserveType() = launch {
        val result = FeeCollectionApi.api.getReserveTypes()
        if (result.result) reserveTypeList.value = result.data else showToastMessage(result.message)
    }

    fun addReserve(body: FeeCollectionAddReserveBody) = launch {
        val result = FeeCollectionApi.api.addReserve(body)
        if (result.result) addReserve.value = true else showToastMessage(result.message)
    }

    /**
     * Sends the same update request as modifyReserve but reports success through updateSuccess, so
     * a caller can tell this update apart from one made through modifyReserve.
     */
    fun judgeUpdate(body: FeeCollectionAddReserveBody) = launch {
        val result = FeeCollectionApi.api.updateReserve(body)
        if (result.result) updateSuccess.value = true else showToastMessage(result.message)
    }

    fun modifyReserve(body: FeeCollectionAddReserveBody) = launch {
        val result = FeeCollectionApi.api.updateReserve(body)
        if (result.result) modifyResult.value = true else showToastMessage(result.message)
    }

    /**
     * On success only true is posted; nothing here removes the cancelled reservation from a list.
     */
    fun cancelReserve(reserveId: String) = launch {
        val result = FeeCollectionApi.api.cancelReserve(reserveId)
        if (result.result) cancelResult.value = true else showToastMessage(result.message)
    }

    /**
     * Only forwards to loadReserveDetail, so both publish to reserveDetail.
     */
    fun requestReserveDetail(reserveId: String) = loadReserveDetail(reserveId)

    fun loadReserveDetail(reserveId: String) = launch {
        val result = FeeCollectionApi.api.getReserve(reserveId)
        if (result.result) reserveDetail.value = result.data else showToastMessage(result.message)
    }
}
