/*
 * Loads one page of users for the given filter params and publishes the rows to mListData for the
 * paged list screens.
 */
package com.belmemex.wnyg.main.service.useroverview.member

import com.belmemex.wnyg.api.mdUserPage
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.pelmeza.basecore.entity.response.User
import com.belmemex.wnyg.api.ApiHolder

class UserOverviewMemberListViewModel: PagedListViewModel<User>() {

    /**
     * Does nothing; the activities call getPageData with their filter params instead.
     */
    override fun getData(page: Int) {

    }

    fun getPageData(page: Int, params: Map<String, String>) {
        launch{
            val response = ApiHolder.api.mdUserPage(params, page)
            if (response.result) {
                mListData.value = response.data?.rows
            }else{
                // On failure, an empty list replaces the previous rows and the server message is
                // shown.
                mListData.value = ArrayList()
                showToastMessage(response.message)
            }
        }

    }

}
