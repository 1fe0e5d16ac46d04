/*
 * Fetches the company staff list from the API and caches it locally. On a successful result it
 * clears Settings.Account.appContactsSingleList, stores the returned data as JSON through SpUtils
 * under "app_contacts_single_list", and records the fetch date. Any failure is only printed.
 */
package com.taltatix.baseui.comm.org.worker

import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.AppContextProvider
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.SpUtils
import com.pelmeza.basecore.worker.BaseWorkService

/**
 * 获取公司全体员工
 */
class BusinessOpportunityOrgUserWorkService : BaseWorkService() {
    override suspend fun work() {
        val apiService = BaseUiApiClient.service
        try {
            val result = apiService.getCompanyStaffList(requestBean = Any())
            if (result.result) {
                val data = result.data
                Settings.Account.appContactsSingleList = ""
                SpUtils.getInstance(AppContextProvider.getContext()).putString("app_contacts_single_list", GsonUtils.toJson(data))
                // The date is recorded only after a successful store and is formatted as
                // "yyyy-MM-dd", so it marks the day of the last successful fetch.
                Settings.Account.lastGetCompanyStaffDate = DateFormatUtils.instance.formatCurrentDate("yyyy-MM-dd")
            }

        } catch (exception: Exception) {
            // Exceptions are not rethrown, so both the cached list and the last fetch date stay as
            // they were.
            exception.printStackTrace()
        }
    }
}
