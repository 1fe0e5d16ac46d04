/*
 * Fetches commission data from ApiHolder.api on coroutines and exposes each result through
 * LiveData that screens read via the getter methods. Each load method publishes the response data
 * on success. On failure it shows the response message as a toast, and the two list loaders also
 * publish an empty list so observers are cleared.
 */
package com.belmemex.wnyg.main.service.commission

import com.belmemex.wnyg.api.commissionDetailGoodsList
import com.belmemex.wnyg.api.commissionList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.CommissionDetailHotGoodsListResponse
import com.belmemex.wnyg.entity.response.CommissionDetailListResponse
import com.belmemex.wnyg.entity.response.CommissionDetailResponse
import com.belmemex.wnyg.entity.response.MiniProgrammerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommissionViewModel : BaseViewModel() {

    /**
     * Exposed through getCommissionList. It is filled from the IO dispatcher, which is why
     * postValue is used for it rather than direct assignment.
     */
    private val commissionList = MediatorLiveData<List<CommissionDetailListResponse>>()

    fun commissionList(state: String, page: Int) {
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = ApiHolder.api.commissionList(state, page)
            if (response.result) {
                commissionList.postValue(response.data)
            } else {
                // The toast switches to the main thread and is awaited before the empty list is
                // posted. The empty list lets observers clear a stale page instead of keeping the
                // previous result.
                withContext(Dispatchers.Main) {
                    showToastMessage(response.message)
                }
                commissionList.postValue(listOf())
            }
        }
    }

    private val commissionDetail: MutableLiveData<CommissionDetailResponse> =
        MutableLiveData()

    fun getCommissionDetail() = commissionDetail

    fun getCommission() {
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = ApiHolder.api.getCommissionDetail()
            // On failure nothing is posted, so observers of getCommissionDetail keep whatever
            // value they last received.
            if (response.result) {
                commissionDetail.postValue(response.data)
            } else {
                // The error toast is shown on the main thread.
                launch(Dispatchers.Main) {
                    showToastMessage(response.message)
                }
            }
        }
    }

    private val hotGoodsList: MutableLiveData<List<CommissionDetailHotGoodsListResponse>> =
        MutableLiveData()

    fun getHotGoodsList(page: Int) {
        launch {
            val response = ApiHolder.api.commissionDetailGoodsList(page)
            if (response.result) {
                // Assigned through value rather than postValue, which LiveData allows only on the
                // main thread, so this relies on the launch block running there.
                hotGoodsList.value = response.data
            } else {
                showToastMessage(response.message)
                hotGoodsList.value = listOf()
            }
        }
    }

    fun getHotGoodsList() = hotGoodsList

    fun getCommissionList() = commissionList

    fun loadShareItem(
        itemId: String
    ): LiveData<MiniProgrammerResponse.Data?> {
        // On failure the block yields null after showing the toast, so observers of the returned
        // LiveData must handle a null share item.
        return emit {
            val response = ApiHolder.api.getCommissionShare(itemId)
            if (response.result) {
                response.data
            } else {
                showToastMessage(response.message)
                null
            }
        }
    }
}
