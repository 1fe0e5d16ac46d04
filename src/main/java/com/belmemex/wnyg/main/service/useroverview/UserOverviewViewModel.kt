/*
 * Fetches user overview statistics with the request body held in LiveData, turns each non-empty
 * category of the response into a titled group with a filter key, and publishes the ordered groups
 * through groupList. The request body starts as a default instance, so getPageData can run without
 * setup, and callers may replace the body before calling it. Each call launches one request and
 * ends by writing groupList once.
 */
package com.belmemex.wnyg.main.service.useroverview

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.GetUserOverviewInfoBody
import com.belmemex.wnyg.entity.response.UserOverviewGroupBean

class UserOverviewViewModel : BaseViewModel() {


    /**
     * The body starts as a default instance. If the value is later set to null, getPageData
     * returns without a request and leaves groupList unchanged.
     */
    val requestBody = MutableLiveData<GetUserOverviewInfoBody>().apply { value = GetUserOverviewInfoBody() }
    val groupList = MutableLiveData<List<UserOverviewGroupBean>>()

    fun getPageData() {
        launch {
            // The body is read once when the coroutine starts, so later edits apply only to the
            // next call.
            val requestBody = requestBody.value ?: return@launch
            val response = ApiHolder.api.getUserOverview(requestBody)
            // Groups are added in a fixed order, and null or empty categories are skipped. For
            // example, a response holding only red-list and black-list data yields exactly two
            // groups, red list first.
            val list = mutableListOf<UserOverviewGroupBean>()
            if (response.result) {
                val data = response.data
                data?.run {
                    if (!customerTypeVo.isNullOrEmpty()){
                        list.add(UserOverviewGroupBean("业户类型", "relationType", this.customerTypeVo))
                    }
                    if (!customerVo.isNullOrEmpty()){
                        list.add(UserOverviewGroupBean("业户主体", "userSubject", this.customerVo))
                    }
                    if (!redListTypeVo.isNullOrEmpty()){
                        list.add(UserOverviewGroupBean("红名单", "redListType", this.redListTypeVo))
                    }
                    if (!blackListTypeVo.isNullOrEmpty()){
                        list.add(UserOverviewGroupBean("黑名单", "blackListType", this.blackListTypeVo))
                    }
                    if (!ageRangeVo.isNullOrEmpty()){
                        list.add(UserOverviewGroupBean("年龄分布", "ageRange", this.ageRangeVo))
                    }
                    if (!soonCustomerVo.isNullOrEmpty()){
                        list.add(UserOverviewGroupBean("即将到期的业户", "validMonths", this.soonCustomerVo))
                    }
                    if (!errorCustomerVo.isNullOrEmpty()){
                        list.add(UserOverviewGroupBean("异常业户", "errorUserType", this.errorCustomerVo))
                    }
                    if (!customerCompleteRateVo.isNullOrEmpty()){
                        val bean = UserOverviewGroupBean("信息完善度", "completeRateStatus", this.customerCompleteRateVo)
                        // Only this group carries an extra parameter, which pins relationType to
                        // "1" alongside its own completeRateStatus key.
                        bean.extraMap = mutableMapOf("relationType" to "1")
                        list.add(bean)
                    }
                }



            }else{
                showToastMessage(response.message)
            }
            // This runs on both outcomes, so a failed response publishes an empty list and
            // observers drop the earlier groups.
            groupList.value = list
        }

    }

}
