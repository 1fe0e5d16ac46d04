/*
 * Loads one page of contact search results for a single category, turning house or user rows from
 * the API into ContactItem entries for the paging base class. Callers set type and search before
 * paging begins, because loadPage reads both on every page. For the two known types, each load
 * sets mStateLiveData to LoadingState before the request and to CompletedState after it.
 */
package com.belmemex.wnyg.main.communication.search

import app.ui.mvvm.CompletedState
import app.ui.mvvm.LoadingState
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.contactSearchHouse
import com.belmemex.wnyg.api.contactSearchUser
import com.belmemex.wnyg.base.viewmodel.BaseLPagingViewModel
import com.belmemex.wnyg.entity.datasource.GenderEnum
import com.belmemex.wnyg.main.communication.search.multitype.item.ContactItem

class SearchMoreViewModel : BaseLPagingViewModel<ContactItem>() {
    /**
     * Chooses the branch in loadPage; only "house" and "user" fetch anything, and the empty
     * default yields no rows.
     */
    var type: String = ""
    var search: String = ""

    override suspend fun loadPage(page: Int): List<ContactItem> {
        val list = arrayListOf<ContactItem>()
        mStateLiveData.value = LoadingState
        when (type) {
            "house" -> {
                val response = ApiHolder.api.contactSearchHouse(search, page)
                // House rows are added only when response.result is true, whereas the user branch
                // below adds any rows present without checking result.
                if (response.result) {
                    // A house with fullName "A-101" and no owner gets the title "A-101()"; a null
                    // rows list adds nothing.
                    response.data?.rows?.map { house ->
                        ContactItem(
                            type = "house",
                            code = house.houseId ?: "",
                            title = "${house.fullName}(${house.ownerName ?: ""})",
                            kcloudUserId = ""
                        ).apply {
                            // Only house items carry fullName and projectId, set after
                            // construction.
                            fullName = house.fullName
                            projectId = house.projectId
                        }
                    }.let { list.addAll(it ?: listOf()) }
                }
            }
            "user" -> {
                val response = ApiHolder.api.contactSearchUser(search, page)
                response.data?.rows?.map { user ->
                    ContactItem(
                        type = "user",
                        code = user.userId ?: "",
                        title = "${user.realName}(${user.phone ?: ""})",
                        kcloudUserId = user.userId ?: "",
                        avatar = user.avatar,
                         female = user.gender?.value == GenderEnum.WOMAN.genderValue,
                    )
                }?.let { list.addAll(it) }
            }
            // Unknown types return the empty list without setting the completed state
            else -> return list
        }
        mStateLiveData.value = CompletedState
        return list
    }
}
