package com.belmemex.wnyg.main.service.idlepatrol.house

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.IdleHouseRequest
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.belmemex.wnyg.main.service.idlepatrol.IdleApi

/**
 * Vacant houses: the list of a project (type: true lets the staff switch project), and the house search
 * (searchType "1" the project's houses, "2" the patrol tasks' houses) with its recommended houses (a task's houses still to patrol).
 */
class HouseViewModel : BaseViewModel() {
    var type = false
    val projectId = MutableLiveData<String>()
    val searchText = MutableLiveData<String>()
    val searchKeyword = MutableLiveData<String>()
    val recommendHouseList = MutableLiveData<List<HouseBeanV2>>()
    val searchHouseList = MutableLiveData<List<HouseBeanV2>>()
    val houseList = MutableLiveData<List<HouseBeanV2>>()

    fun inputKeyword(keyword: String) {
        searchKeyword.value = keyword
    }

    /** isSearch: a project was given; without one the houses of all the staff's projects are searched. */
    fun loadRecommendHouseList(param: IdleHouseRequest, isSearch: Boolean) {
        if (!isSearch) param.projectId = null
        launch { recommendHouseList.value = IdleApi.api.taskHouses(param, 1, 100).data?.rows.orEmpty() }
    }

    fun searchHouse(param: IdleHouseRequest, isSearch: Boolean, showLoading: Boolean) {
        if (!isSearch) param.projectId = null
        launch(showLoadingAndError = showLoading) {
            val response = if (param.searchType == "1") IdleApi.api.houses(param, 1, 100) else IdleApi.api.taskHouses(param, 1, 100)
            searchHouseList.value = response.data?.rows.orEmpty()
        }
    }

    fun loadHouses(houseType: String?) {
        val param = mapOf("projectId" to projectId.value, "houseType" to houseType)
        launch { houseList.value = IdleApi.api.houses(param, 1, 100).data?.rows.orEmpty() }
    }
}
