/*
 * Fetches the property overview and turns its optional sections into an ordered list of up to
 * eight labelled groups for the activity's grouped list. The activity writes filter fields
 * straight into requestBody and then calls getPageData. The result is published through
 * overviewGroups, which the activity observes. Each group carries a display label, a key and its
 * child rows. The key later becomes the parameter name when a row is tapped.
 */
package com.belmemex.wnyg.main.service.houseoverview

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.GetUserOverviewInfoBody
import com.belmemex.wnyg.entity.response.UserOverviewGroupBean

class HouseOverviewViewModel : BaseViewModel() {

    /**
     * 请求参数
     */
    val requestBody = MutableLiveData<GetUserOverviewInfoBody>().apply {
        // Starts with a default body so the activity's null-safe field writes land on a real
        // object. Fields are changed in place, so the LiveData value is never replaced.
        value = GetUserOverviewInfoBody()
    }

    /**
     * 房产分组
     */
    val overviewGroups = MutableLiveData<List<UserOverviewGroupBean>>()

    /**
     * 概览
     */
    fun getPageData() {
        launch {
            // If there is no body, the coroutine ends without a request and overviewGroups keeps
            // its old value.
            val request = requestBody.value ?: return@launch

            val baseResponse = ApiHolder.api.getHouseOverview(request)

            // A new list is built on each call, so groups from an earlier response never carry
            // over.
            val groupList = ArrayList<UserOverviewGroupBean>()
            // On success, each non-empty section is appended in this fixed order. Null or empty
            // sections are skipped, so group positions depend on which sections came back.
            if (baseResponse.result) {
                baseResponse.data.let {
                    if (!it.houseFormatVo.isNullOrEmpty()) {
                        groupList.add(
                            UserOverviewGroupBean(
                                "房产业态",
                                "format",
                                it.houseFormatVo
                            )
                        )
                    }

                    if (!it.houseTypeVo.isNullOrEmpty()) {
                        groupList.add(
                            UserOverviewGroupBean(
                                "房产类型",
                                "usage",
                                it.houseTypeVo
                            )
                        )
                    }

                    if (!it.virtualHouseVo.isNullOrEmpty()) {
                        val bean = UserOverviewGroupBean(
                            "虚拟房产",
                            "virtualProperty",
                            it.virtualHouseVo
                        )
                        // Tells the activity to send this group's child values as true or false
                        // instead of the raw string.
                        bean.isBooleanFlag = true
                        groupList.add(bean)
                    }

                    if (!it.fitmentStatusVo.isNullOrEmpty()) {
                        groupList.add(
                            UserOverviewGroupBean(
                                "装修状态",
                                "fitmentStatus",
                                it.fitmentStatusVo
                            )
                        )
                    }

                    if (!it.fitmentTypeVo.isNullOrEmpty()) {
                        groupList.add(
                            UserOverviewGroupBean(
                                "装修类型",
                                "fitmentType",
                                it.fitmentTypeVo
                            )
                        )
                    }

                    if (!it.secondHandVo.isNullOrEmpty()) {
                        val bean = UserOverviewGroupBean(
                            "是否二手房",
                            "secondHandHouse",
                            it.secondHandVo
                        )
                        // Same Boolean handling as the virtual property group.
                        bean.isBooleanFlag = true
                        groupList.add(bean)
                    }

                    if (!it.errorHouseVo.isNullOrEmpty()) {
                        groupList.add(
                            UserOverviewGroupBean(
                                "异常房产",
                                "errorHouseType",
                                it.errorHouseVo
                            )
                        )
                    }

                    if (!it.houseCompleteRateVo.isNullOrEmpty()) {
                        groupList.add(
                            UserOverviewGroupBean(
                                "信息完善度",
                                "completeRateStatus",
                                it.houseCompleteRateVo
                            )
                        )
                    }
                }
            } else {
                // On failure the server message is shown as a toast. The empty list is still
                // posted below, which clears the previous groups.
                baseResponse.message.showToastMessage()
            }

            // Posted on both success and failure, so observers always receive a non-null list.
            overviewGroups.value = groupList
        }
    }
}
