/*
 * Holds house-source list and rental-house detail results for the screens sharing it. Each fetch
 * runs inside launch and either publishes the response to its LiveData or shows a toast, leaving
 * the previous value in place on failure.
 */
package com.belmemex.wnyg.main.service.rental.housesource

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.HouseSourceRequest
import com.belmemex.wnyg.entity.response.HouseSourceListResponse
import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse

class HouseSourceViewModel : BaseViewModel() {

    val sourceListLiveData = MutableLiveData<HouseSourceListResponse.Data>()

    val detailLiveData = MutableLiveData<RentalHouseDetailResponse>()

    fun getHouseDetail(page: Int, category: String) {
        launch {
            val response = ApiHolder.api.getHouseSourceDetail(page, category)
            if (response.result) {
                // The response's data wraps the detail in its own data field, and ContactDialog
                // later reads it from here.
                detailLiveData.value = response.data.data
            } else {
                response.data.message?.let { showToastMessage(it) }
            }
        }
    }

    fun getHouseSourceList(category: String, keyword: String?, page: Int) {
        launch {
            val response = ApiHolder.api.listHouseSources(HouseSourceRequest(category, keyword), page)
            if (response.result) {
                // The whole page object replaces the previous value, so pages are not merged here.
                sourceListLiveData.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

}
