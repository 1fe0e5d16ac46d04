package com.belmemex.wnyg.main.service.businessopportunity.location

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.BusinessOpportunityLocationBean
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi

/** The location chooser's state (written from its caller): the opportunities placed on the map and the search keyword. */
class LocationViewModel : BaseViewModel() {
    val opportunityLocations = MutableLiveData<List<BusinessOpportunityLocationBean>>()
    val searchKeyword = MutableLiveData<String>()

    fun loadOpportunityLocations() {
        launch(showLoadingAndError = false) {
            val response = BusinessOpportunityApi.api.locations()
            if (response.result) opportunityLocations.value = response.data
        }
    }

    fun onSearchKeywordChanged(keyword: String) {
        searchKeyword.value = keyword
    }
}
