/*
 * Runs a contact search off the main thread and posts the grouped results as list nodes through
 * searchResults, or shows the server message as a toast when the request fails. groupSearchResults
 * turns the response into at most two GroupItems, houses before users, each holding ContactItem
 * children.
 */
package com.belmemex.wnyg.main.communication.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import com.chad.library.adapter.base.entity.node.BaseNode
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.datasource.GenderEnum
import com.belmemex.wnyg.entity.response.ContactSearchResultV2Bean
import com.belmemex.wnyg.main.communication.search.multitype.item.ContactItem
import com.belmemex.wnyg.main.communication.search.multitype.item.GroupItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel : BaseViewModel() {
    val searchResults = MutableLiveData<List<BaseNode>>()
    fun search(key: String) {
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = ApiHolder.api.searchScopeContacts(key)
            if (response.result) {
                // postValue is used because this coroutine runs on Dispatchers.IO rather than the
                // main thread.
                searchResults.postValue(groupSearchResults(response.data))
            } else {
                // The toast is shown only after switching to the main dispatcher.
                withContext(Dispatchers.Main) {
                    showToastMessage(response.message)
                }
            }
        }
    }

    // Each group shows at most three entries; the flag tells whether more exist
    private fun groupSearchResults(searchResultBean: ContactSearchResultV2Bean): MutableList<BaseNode> {
        val data = mutableListOf<BaseNode>()
        // A null or empty list adds no group, so a search with no matches posts an empty list.
        if (!searchResultBean.houseList.isNullOrEmpty()) {
            val rawResults = searchResultBean.houseList!!
            val list = mutableListOf<BaseNode>().also {
                // House titles come from houseFullNameShow() plus the owner name in parentheses,
                // unlike the fullName used in SearchMoreViewModel.
                rawResults.take(3).forEach { houseBean ->
                    it.add(
                        ContactItem(
                            type = "house",
                            code = houseBean.houseId ?: "",
                            title = "${houseBean.houseFullNameShow()}(${houseBean.ownerName ?: ""})",
                            kcloudUserId = ""
                        )
                    )
                }
            }
            // With five houses the group holds three items and its flag is true; with exactly
            // three the flag is false.
            data += GroupItem("house", "房间信息", rawResults.size > 3, list)
        }
        if (!searchResultBean.userList.isNullOrEmpty()) {
            val rawResults = searchResultBean.userList!!
            val list = mutableListOf<BaseNode>().also {
                rawResults.take(3).forEach { userBean ->
                    it.add(
                        ContactItem(
                            type = "user",
                            code = userBean.userId ?: "",
                            title = "${userBean.realName}(${userBean.phone ?: ""})",
                            kcloudUserId = userBean.userId ?: "",
                            avatar = userBean.avatar,
                            female = userBean.gender?.value == GenderEnum.WOMAN.genderValue,
                        )
                    )
                }
            }
            // User entries add avatar and the female flag, which house entries lack.
            data += GroupItem("user", "联系人", rawResults.size > 3, list)
        }
        return data
    }


}
