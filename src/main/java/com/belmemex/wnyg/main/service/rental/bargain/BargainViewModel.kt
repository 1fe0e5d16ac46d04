/*
 * Loads rental tracking data from ApiHolder.api inside launch coroutines and publishes it through
 * two LiveData fields for observers. Before a track detail is published, its distributableAmount
 * is filled in from a fee config. That config is read from the JSON cache in
 * Settings.DICTIONARY.config, or fetched and cached first when the cache is empty. Failed
 * responses are shown as toast messages and leave the LiveData unchanged.
 */
package com.belmemex.wnyg.main.service.rental.bargain

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.google.gson.Gson
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.TrackListRequest
import com.belmemex.wnyg.entity.response.RentalConfig
import com.belmemex.wnyg.entity.response.TrackDetailResponse
import com.belmemex.wnyg.entity.response.TrackListResponse

class BargainViewModel : BaseViewModel() {
    /**
     * Holds only the data of the latest successful list page; a later call replaces it rather than
     * appending.
     */
    val trackList = MutableLiveData<TrackListResponse.Data>()
    /**
     * Set only after distributableAmount has been computed, so observers never see the amount
     * unset by this class.
     */
    val trackDetail = MutableLiveData<TrackDetailResponse>()
    /**
     * Fetches the fee config. Only when the config result succeeds is it cached as JSON in
     * Settings.DICTIONARY.config and trackDetail published.
     */
    private fun loadBargainConfig(response: TrackDetailResponse) {
        launch {
            val bargainConfigResponse  = ApiHolder.api.getRentalConfig()
            if (bargainConfigResponse.result){
                val jsonConfig = Gson().toJson(bargainConfigResponse.data)
                Settings.DICTIONARY.config = jsonConfig
                // Sums the commission of every agency whose type is listed in assignFeeType, e.g.
                // agencies A(100), B(50), C(30) with assignFeeType [A, C] give 130; no matches
                // give 0.
                response.distributableAmount = response.agencies.filter { it.type in bargainConfigResponse.data.assignFeeType }.map { it.commission }.sum()
                trackDetail.value = response
            }else{
                showToastMessage(bargainConfigResponse.message)
            }
        }
    }

    /**
     * 获取追踪详情
     * @param id 追踪id
     */
    fun fetchTrackDetail(id:String){
        launch {
            val trackDetailResponse = ApiHolder.api.getTrackDetail(id)
            if (trackDetailResponse.data.success) {
                // An empty cache means no config has been stored yet, so the detail is handed to
                // loadBargainConfig and published only if that fetch succeeds.
                if (Settings.DICTIONARY.config.isEmpty()){
                    loadBargainConfig(trackDetailResponse.data.data)
                }else{
                    val rentalConfig = Gson().fromJson(Settings.DICTIONARY.config, RentalConfig::class.java)
                    trackDetailResponse.data.data.let { it ->
                        it.distributableAmount = it.agencies.filter{ it.type in rentalConfig.assignFeeType}.map { it.commission }.sum()
                        trackDetail.value = it
                    }
                }
            } else {
                // A null message shows no toast, so the failure is silent.
                trackDetailResponse.data.message?.let {
                    showToastMessage(it)
                }
            }
        }
    }

    /**
     * 获取追踪列表
     * @param page 页码
     */
    fun loadTrackList(keyword: String? = null, page: Int = 1) {
        launch {
            // A null keyword is passed through as is; the page defaults to 1.
            val trackListRequest = TrackListRequest(keyword)
            val listResponse = ApiHolder.api.getMyTasks(trackListRequest, page)
            if (listResponse.result) {
                trackList.value = listResponse.data
            } else {
                showToastMessage(listResponse.message)
            }
        }
    }
}
