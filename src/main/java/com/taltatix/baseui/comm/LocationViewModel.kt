/*
 * Looks up address details for a position. It converts the incoming coordinates with
 * CoordinateConverter, asks the API for location details, and publishes both the detail object and
 * its address string.
 */
package com.taltatix.baseui.comm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltatix.baseui.api.BaseUiApiClient
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.response.LocationDetailBean
import com.pelmeza.basecore.util.CoordinateConverter
import kotlinx.coroutines.launch

class LocationViewModel : BaseViewModel() {
    val locationDetailBean: MutableLiveData<LocationDetailBean> = MutableLiveData()
    val locationStr: MutableLiveData<String> = MutableLiveData()

    fun getLocation(longitude: Double, latitude: Double) {
        viewModelScope.launch(handler) {
            try {
                // The converter takes latitude first, and the converted pair's elements 0 and 1 go
                // to the API in that order.
                val gps = CoordinateConverter.convert(latitude, longitude)
                val rsp = BaseUiApiClient.service.getLocationDetail(gps[0], gps[1])
                if(rsp.result)
                {
                    locationDetailBean.value = rsp.data
                    locationStr.value = rsp.data.getDetailAddress()
                }
                else
                {
                    // On a failed result both values are reset, so observers see an empty address
                    // and a null detail.
                    locationStr.value = ""
                    locationDetailBean.value = null
                }
            } catch (e: Exception) {
                // Exceptions stop here, so on error neither LiveData is changed.
                e.printStackTrace()
            }
        }
    }
}
