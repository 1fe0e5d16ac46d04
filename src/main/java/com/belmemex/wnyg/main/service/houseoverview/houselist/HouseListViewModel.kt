/*
 * Loads one page of houses from the API with caller-supplied filters and publishes the rows to the
 * inherited list LiveData; a failed response publishes an empty list and shows the server message.
 */
package com.belmemex.wnyg.main.service.houseoverview.houselist

import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.HouseBeanV2

class HouseListViewModel : PagedListViewModel<HouseBeanV2>() {

    //默认10
    fun loadList(param: Map<String, Any>, page: Int, size: Int = 10) {
        launch {
            val result = ApiHolder.api.listHousesPage(param, page, size)
            if (result.result) {
                mListData.value = result.data?.rows
            } else {
                mListData.value = ArrayList()
                showToastMessage(result.message)
            }
        }
    }

    override fun getData(page: Int) {

    }
}
