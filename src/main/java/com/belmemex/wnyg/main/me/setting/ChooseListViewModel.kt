/*
 * Backs a screen for picking a company or a project. Company listing and company switching return
 * LiveData built by emit. Project listing and project switching run inside launch and publish into
 * projectList and selectedProject for observers. Project results are reshaped into
 * UserOrgItemBean, so companies and projects share one item type.
 */
package com.belmemex.wnyg.main.me.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.response.BaseResponse
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.LoginBean
import com.belmemex.wnyg.entity.response.UserOrgItemBean

class ChooseListViewModel : BaseViewModel() {

    /**
     * Holds project rows converted to UserOrgItemBean. It becomes an empty list when the call
     * fails, and null when a successful response has no data.
     */
    val projectList = MutableLiveData<List<UserOrgItemBean>>()
    
    /**
     * Set only by switchProject, and only after the switch call reports success.
     */
    val selectedProject = MutableLiveData<UserOrgItemBean>()

    private val loading = MutableLiveData<Boolean>()

    // 获取公司列表
    fun fetchCompanies(): LiveData<BaseListResponse<UserOrgItemBean>> {
        return emit {
            ApiHolder.api.getOrganizations()
        }
    }

    // 获取项目列表
    fun fetchProjects() {
        launch {
            val response = ApiHolder.api.getCompanyCodes()
            if (response.result) {
                // companyName goes to organizationName and companyCode goes to organizationId, so
                // a project with code "P1" shows up with organizationId "P1".
                projectList.value = response.data?.map {
                    UserOrgItemBean().apply {
                        organizationName = it.companyName
                        organizationId = it.companyCode
                        staffId = it.staffId
                    }
                }
            } else {
                projectList.value = ArrayList()
                showToastMessage(response.message)
            }
        }
    }

    // Switch Company
    fun switchCompany(companyCode: String): LiveData<BaseResponse<LoginBean>> {
        return emit {
            ApiHolder.api.switchOrganization(companyCode)
        }
    }

    // Switch Project
    fun switchProject(staffId: String) {
        launch {
            val response = ApiHolder.api.switchCompanyCode(staffId)
            if (response.result) {
                response.data.let {
                    // Builds the chosen project in the same shape as the fetchProjects rows, so
                    // observers can handle both the same way.
                    selectedProject.value = UserOrgItemBean().apply {
                        organizationName = it.companyName
                        organizationId = it.companyCode
                        this.staffId = it.staffId
                    }
                }
            } else {
                showToastMessage(response.message)
            }
        }
    }
}
