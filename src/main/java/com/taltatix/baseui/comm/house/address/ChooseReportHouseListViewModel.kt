/*
 * Runs a keyword house search within one community and puts the rows into the inherited list
 * LiveData. The search method toggles loadingData around each request and always asks for 20 rows
 * per page.
 */
package com.taltatix.baseui.comm.house.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.pelmeza.basecore.entity.response.CommunityHouseResponse
import com.taltatix.baseui.api.BaseUiApiClient
import kotlinx.coroutines.launch

/**
 * @描述 全文搜索列表
 */
class ChooseReportHouseListViewModel: PagedListViewModel<CommunityHouseResponse>() {

    var loadingData = MutableLiveData<Boolean>()

    override fun getData(page: Int) {

    }

    fun search(communityId:String,key:String,page:Int){
        viewModelScope.launch(handler) {
            loadingData.value = true
            try {
                val response = BaseUiApiClient.service.searchHouses(communityId, key,page,20)
                if (response.result){
                    // If the response has no data payload, the list value becomes null rather than
                    // an empty list.
                    mListData.value = response.data?.rows
                }else {
                    // Both failure paths post an empty list, so observers drop any earlier results
                    // before the message is shown.
                    mListData.value = arrayListOf()
                    showToastMessage(response.message)
                }
            }catch (e:Exception){
                e.printStackTrace()
                mListData.value = arrayListOf()
                showToastMessage(e.message ?: e.toString())
            }finally {
                // The finally block clears the flag after success, a failed result or an
                // exception, so the loading indicator does not stay on.
                loadingData.value = false
            }
        }
    }
}
