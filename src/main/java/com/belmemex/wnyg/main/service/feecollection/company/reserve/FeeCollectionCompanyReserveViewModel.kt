/*
 * Loads reservation kinds and one reservation into LiveData, and sends add, modify and cancel
 * requests. All three sends go through send, which runs the given API call inside launch. It then
 * calls the caller's onSuccess or shows the server's message, so send results reach screens
 * through callbacks, not LiveData.
 */
package com.belmemex.wnyg.main.service.feecollection.company.reserve

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyAddReserveParam
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyReserveRecordBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyReserveTypeBean
import com.belmemex.wnyg.main.service.feecollection.company.FeeCollectionCompanyApi
import com.pelmeza.basecore.response.BaseResponse

/** Reservations of a company task's next payment: the kinds, adding one, reading, re-timing and cancelling one. */
class FeeCollectionCompanyReserveViewModel : BaseViewModel() {
    val reserveTypeList = MutableLiveData<List<FeeCollectionCompanyReserveTypeBean>?>()
    val reserveDetail = MutableLiveData<FeeCollectionCompanyReserveRecordBean?>()

    fun loadReserveTypeList() = launch { reserveTypeList.value = FeeCollectionCompanyApi.api.getReserveTypes().data }

    fun loadReserveDetail(reserveId: String) = launch { reserveDetail.value = FeeCollectionCompanyApi.api.getReserve(reserveId).data }

    fun addReserve(param: FeeCollectionCompanyAddReserveParam, onSuccess: () -> Unit) = send(onSuccess) { FeeCollectionCompanyApi.api.addReserve(param) }

    fun modifyReserve(param: FeeCollectionCompanyAddReserveParam, onSuccess: () -> Unit) = send(onSuccess) { FeeCollectionCompanyApi.api.modifyReserve(param) }

    fun cancelReserve(reserveId: String, onSuccess: () -> Unit) = send(onSuccess) { FeeCollectionCompanyApi.api.cancelReserve(reserveId) }

    /**
     * Each call must return a BaseResponse<Any?>. The call is suspending, so it runs inside the
     * coroutine that launch starts.
     */
    private fun send(onSuccess: () -> Unit, call: suspend () -> BaseResponse<Any?>) = launch {
        val result = call()
        // onSuccess runs only when result is true. When it is false, the server's message is shown
        // as a toast and nothing else changes.
        if (result.result) onSuccess() else showToastMessage(result.message)
    }
}
