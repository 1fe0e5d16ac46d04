/*
 * Fetches the single-contacts list in the background through BaseWorkService, which runs work() on
 * an IO coroutine. On a successful response it stores the data as JSON in the cache under
 * "app_contacts_single_list" and records today's date in Settings; a failed response changes
 * nothing, and an exception only prints its stack trace.
 */
package com.belmemex.wnyg.main.worker

import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.network.RetrofitClient
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.CacheUtil
import com.belmemex.wnyg.ApplicationContext
import com.belmemex.wnyg.api.ApiService
import com.belmemex.wnyg.main.worker.base.BaseWorkService

class BusinessOpportunityOrgUserWorkService : BaseWorkService() {

    override suspend fun work() {
        val apiService = RetrofitClient.createService(ApiService::class.java)
        try {
            val response = apiService.listSingleContacts(Any())
            if (response.result) {
                val companyStaffPageBean = response.data
                // The Settings copy is emptied, so after this the list is held only in the cache
                // entry written next.
                Settings.Account.appContactsSingleList = ""
                CacheUtil.getInstance(ApplicationContext.instance)
                    .put("app_contacts_single_list", GsonUtils.toJson(companyStaffPageBean))
                Settings.Account.lastGetCompanyStaffDate = DateFormatUtils.instance.formatNow("yyyy-MM-dd")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
