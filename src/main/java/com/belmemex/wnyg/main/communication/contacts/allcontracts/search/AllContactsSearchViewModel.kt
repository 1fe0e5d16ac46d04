/*
 * Fetches one page of houses in a project scope from the API and publishes the rows to the
 * inherited list LiveData. On failure it clears the list and shows the server message.
 */
package com.belmemex.wnyg.main.communication.contacts.allcontracts.search

import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.GetProjectScopeTreeRequest
import com.belmemex.wnyg.entity.response.HouseBeanV2

class AllContactsSearchViewModel : PagedListViewModel<HouseBeanV2>() {
    fun loadPageList(body: GetProjectScopeTreeRequest, page: Int, pageSize: Int) {
        launch {
            val response = ApiHolder.api.listProjectScopeHousesPage(body, page, pageSize)
            if (response.result) {
                // A missing data or rows value becomes an empty list, so observers get an empty
                // list rather than null.
                val rows = response.data?.rows ?: arrayListOf()
                mListData.value = rows
            } else {
                mListData.value = arrayListOf()
                showToastMessage(response.message)
            }
        }
    }

    override fun getData(page: Int) {

    }
}
