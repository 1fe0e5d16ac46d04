/*
 * Loads shared reference data (the dictionary, company codes, projects, communities, subjects,
 * help documents, auth codes and redirect addresses) from BaseUiApiClient.service and hands it to
 * the UI through MutableLiveData fields or caller callbacks. Several loaders work cache-first:
 * they parse JSON kept in Settings.Account, post it at once, then launch a request that rewrites
 * the stored JSON. The fresh result is posted only if nothing was posted from the cache or the two
 * lists differ in size. Most failed responses show response.message as a toast. The isChoose flags
 * on projects and communities are set by comparing ids with the last chosen ids kept in
 * Settings.Account.
 */
package com.taltatix.baseui.comm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltatix.baseui.api.BaseUiApiClient
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.AppDictionary
import com.pelmeza.basecore.entity.response.CommunityBean
import com.pelmeza.basecore.entity.response.CompanyCodeBean
import com.pelmeza.basecore.entity.response.CompanyLevelChooseBean
import com.pelmeza.basecore.entity.response.HelpDocumentBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.basecore.entity.response.StaffEmailBean
import com.pelmeza.basecore.entity.response.SubjectBean
import com.pelmeza.basecore.entity.response.UserErpDeptInfoBean
import kotlinx.coroutines.launch

/**
 * The loaders below fill its LiveData fields, and the JSON written to Settings.Account is read
 * back on later calls.
 */
class CommonViewModel : BaseViewModel() {
    /**
     * getDictionary posts this from the stored JSON, and posts the network result only when no
     * stored string existed.
     */
    val dictionary = MutableLiveData<AppDictionary>()

    /**
     * Only a successful getSubjectList updates this, so a failure leaves the previous list in
     * place.
     */
    val subjectList = MutableLiveData<List<SubjectBean>>()
    /**
     * Each entry's isChoose is true only when its communityId equals
     * Settings.Account.appCacheLastChooseCommunityId.
     */
    val projectCommunityList = MutableLiveData<List<CommunityBean>?>()   //根据项目获取的小区列表
    val projectList = MutableLiveData<List<ProjectResultBean>?>() //项目列表
    /**
     * Both getAllCompanyCodeListV2 and getCompanyCodeListV2 write this field, so the loader that
     * posts last decides what observers see.
     */
    val companyCodeList = MutableLiveData<List<CompanyCodeBean>?>()   //公司编号列表
    val staffEmailBean = MutableLiveData<StaffEmailBean?>()
    /**
     * This also serves as the in-memory cache for getHelpDocumentList, which fetches again while
     * the value is null or empty.
     */
    val helpDocumentList = MutableLiveData<List<HelpDocumentBean>?>() // 获取帮助文档链接列表

    /**
     * Stores the dictionary without posting to dictionary, so it only affects later getDictionary
     * calls; any exception is only printed.
     */
    fun cacheGlobalDictionary() {
        viewModelScope.launch(handler) {
            try {
                val response = BaseUiApiClient.service.dictionary()
                if (response.result) {
                    // getDictionary checks whether this string is empty to decide whether a cached
                    // dictionary exists.
                    Settings.Account.globalDictionary = Gson().toJson(response.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Shows the cached full company code list right away, then refreshes the cache from
     * allCompanyCodeList.
     */
    fun getAllCompanyCodeListV2() {
        var hasCache = false
        var companyCodeResult: List<CompanyCodeBean> = mutableListOf()
        if (!TextUtils.isEmpty(Settings.Account.appAllCompanyCodeList)) {
            try {
                // If parsing throws, companyCodeResult stays empty and hasCache stays false, so
                // the network result will be posted.
                companyCodeResult = GsonUtils.fromJson(
                    Settings.Account.appAllCompanyCodeList,
                    object : TypeToken<List<CompanyCodeBean>>() {}.type
                )
                // A stored list that parses to empty counts as no cache.
                if (companyCodeResult.isNotEmpty()) {
                    companyCodeList.value = companyCodeResult
                    hasCache = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The request runs even when the cache was posted, so the stored JSON is refreshed on
        // every call.
        launch {
            val response = BaseUiApiClient.service.allCompanyCodeList()
            if (response.result) {
                val result = response.data
                Settings.Account.appAllCompanyCodeList = GsonUtils.toJson(result)
                // Example: the cache held 3 codes and the server returns 3, so nothing is posted
                // even if their contents differ, but the new JSON is still stored for the next
                // call.
                if (!hasCache || companyCodeResult.size != result.size) {
                    companyCodeList.value = response.data
                }
            } else {
                // On failure an empty list replaces whatever the cache posted.
                companyCodeList.value = ArrayList()
                showToastMessage(response.message)
            }
        }
    }

    /**
     * The callback runs only on success. Its value is the "authCode" entry of a map-shaped data,
     * or "" when that entry is missing or null.
     */
    fun getAuthCode(getAuthCodeAction: ((String) -> Unit)) {
        launch {
            val response = BaseUiApiClient.service.authCode()
            if (response.result) {
                val result = (response.data as Map<*, *>)["authCode"] as String? ?: ""
                getAuthCodeAction(result)
            } else {
                showToastMessage(response.message)
            }
        }
    }


    /**
     * Works like getAllCompanyCodeListV2 but reads and writes appCompanyCodeList and calls
     * companyCodeList.
     */
    fun getCompanyCodeListV2() {
        var hasCache = false
        var companyCodeResult: List<CompanyCodeBean> = mutableListOf()
        if (!TextUtils.isEmpty(Settings.Account.appCompanyCodeList)) {
            try {
                companyCodeResult = GsonUtils.fromJson(
                    Settings.Account.appCompanyCodeList,
                    object : TypeToken<List<CompanyCodeBean>>() {}.type
                )
                if (companyCodeResult.isNotEmpty()) {
                    companyCodeList.value = companyCodeResult
                    hasCache = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        launch {
            val response = BaseUiApiClient.service.companyCodeList()
            if (response.result) {
                val result = response.data
                Settings.Account.appCompanyCodeList = GsonUtils.toJson(result)
                if (!hasCache || companyCodeResult.size != result.size) {
                    companyCodeList.value = response.data
                }
            } else {
                companyCodeList.value = ArrayList()
                showToastMessage(response.message)
            }
        }
    }

    /**
     * With a stored dictionary the callback runs once from the cache. In that case the network
     * response only updates storage and posts nothing.
     */
    fun getDictionary(onGetDictionaryAction: ((AppDictionary) -> Unit) = {}) {
        var hasCache = false
        if (!TextUtils.isEmpty(Settings.Account.globalDictionary)) {
            AppDictionary.getBean()?.let {
                dictionary.value = it
                onGetDictionaryAction(it)
            }
            hasCache = true
        }
        launch {
            val response = BaseUiApiClient.service.dictionary()
            if (response.result) {
                Settings.Account.globalDictionary = Gson().toJson(response.data)
                // When the cache was used, the fresh dictionary is seen only on the next call.
                if (!hasCache) {
                    dictionary.value = response.data
                    onGetDictionaryAction(response.data)
                }
            }
        }
    }

    /**
     * resultAction runs with the redirect string as its receiver, and only when that string is
     * non-empty. An empty string shows a toast instead.
     */
    fun getErpRedirectUrl(departmentId: String, resultAction: (String.() -> Unit)) {
        launch {
            val response = BaseUiApiClient.service.erpRedirectUrl(departmentId)
            if (response.result) {
                response.data.let {
                    if (!TextUtils.isEmpty(it)) resultAction(it) else showToastMessage("跳转地址为空")
                }
            } else {
                showToastMessage(response.message)
            }
        }
    }


    /**
     * 帮助文档信息只拉取一次
     */
    fun getHelpDocumentList(type: String, onGetAction: ((String?) -> Unit)) {
        // Example: with a cached non-empty list, the callback runs at once and nothing is fetched.
        // A null or empty value fetches again.
        if (null == helpDocumentList.value || helpDocumentList.value?.isNullOrEmpty() == true) {
            launch {
                val response = BaseUiApiClient.service.helpDocumentList()
                if (response.result) {
                    // A null data is stored as an empty list, so the next call fetches again.
                    helpDocumentList.value = response.data ?: ArrayList()
                    onGetAction(getHelpDoc(type, helpDocumentList.value))
                } else {
                    // After a failure getHelpDoc gets an empty list, so the callback receives
                    // null.
                    helpDocumentList.value = ArrayList()
                    onGetAction(getHelpDoc(type, helpDocumentList.value))
                }
            }
        } else {
            onGetAction(getHelpDoc(type, helpDocumentList.value))
        }
    }

    /**
     * 拼接 KYXT 登录地址
     */
    fun getKyxtUrl(authCode: String): String {
        // authCode and Settings.Account.companyCode are inserted into the address as given, with
        // no URL encoding.
        return "https://learn-mobile.training.example/?authCode=${authCode}&organizationId=${Settings.Account.companyCode}&source=kygj#/pages/subpackage/main/pages/login/index"
    }

    fun getProjectCommunityList(projectId: String) {
        launch {
            val response = BaseUiApiClient.service.projectCommunityList(projectId)
            if (response.result) {
                val result = response.data ?: ArrayList<CommunityBean>()
                // This marks the last chosen community so the list can show it as selected.
                result.forEach { it.isChoose = TextUtils.equals(it.communityId, Settings.Account.appCacheLastChooseCommunityId) }
                projectCommunityList.value = result
            } else {
                showToastMessage(response.message)
            }
        }
    }


    /**
     * The callback can run twice: once with the cached list and once with the network list when
     * sizes differ. Example: a cache of 2 and a response of 5 post both lists.
     */
    fun getProjectList(onGetProjectListAction: (List<ProjectResultBean>?.() -> Unit) = {}) {
        var hasCache = false
        var projectListResult: List<ProjectResultBean> = mutableListOf()
        if (!TextUtils.isEmpty(Settings.Account.appProjectList)) {
            try {
                projectListResult = GsonUtils.fromJson(
                    Settings.Account.appProjectList,
                    object : TypeToken<List<ProjectResultBean>>() {}.type
                )
                if (projectListResult.isNotEmpty()) {
                    projectListResult.forEach {
                        // The flags are recomputed on every call, so a choice saved after the JSON
                        // was stored is still reflected.
                        it.isChoose = TextUtils.equals(it.projectId, Settings.Account.appCacheLastChooseProjectId)
                    }
                    projectList.value = projectListResult
                    onGetProjectListAction(projectListResult)
                    hasCache = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // showLoadingAndError is passed as false when a cached list was already posted.
        launch(showLoadingAndError = !hasCache) {
            val response = BaseUiApiClient.service.projectList()
            if (response.result) {
                val result = response.data ?: ArrayList<ProjectResultBean>()
                // The response is stored even when it is not posted, so the next call's cache
                // matches the server.
                Settings.Account.appProjectList = GsonUtils.toJson(result)
                if (!hasCache || projectListResult.size != result.size) {
                    result.forEach { it.isChoose = TextUtils.equals(it.projectId, Settings.Account.appCacheLastChooseProjectId) }
                    projectList.value = result
                    onGetProjectListAction(result)
                }
            } else {
                showToastMessage(response.message)
            }
        }
    }

    /**
     * On failure the callback still runs with an empty list after the toast.
     */
    fun getProjectTreeDataRightList(onGetListAction: (List<CompanyLevelChooseBean>) -> Unit) {
        launch {
            val response = BaseUiApiClient.service.projectTreeDataRightList()
            if (response.result) {
                onGetListAction(response.data)
            } else {
                showToastMessage(response.message)
                onGetListAction(ArrayList())
            }
        }
    }


    fun getStaffListErpAccounts(resultAction: (List<UserErpDeptInfoBean>) -> Unit) {
        launch {
            val response = BaseUiApiClient.service.staffListErpAccounts()
            if (response.result) {
                val result = response.data
                // For a null or empty list only a toast is shown, and resultAction is not called.
                if (result.isNullOrEmpty()) {
                    showToastMessage("员工不存在erp账号，请联系管理员")
                } else {
                    resultAction(result)
                }
            } else {
                showToastMessage(response.message)
            }
        }
    }


    /**
     * A null projectId is passed to subjectList unchanged.
     */
    fun getSubjectList(projectId: String? = null) {
        launch {
            val response = BaseUiApiClient.service.subjectList(projectId)
            if (response.result) {
                subjectList.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    //获取员工邮箱登录信息
    fun getWxMailLoginUrl() {
        launch {
            val response = BaseUiApiClient.service.wxMailLoginUrl()
            if (response.result) {
                // On success data is posted as is, which may be null because the field is
                // nullable.
                staffEmailBean.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    /**
     * 根据code 获取帮助文档链接
     */
    private fun getHelpDoc(code: String, helpDocumentList: List<HelpDocumentBean>?): String? {
        // Returns the helpUrl of the first entry whose pageCode equals code, or null for a null or
        // empty list or when no entry matches.
        return if (null == helpDocumentList || helpDocumentList.isEmpty()) {
            null
        } else {
            helpDocumentList.firstOrNull { TextUtils.equals(code, it.pageCode) }?.helpUrl
        }
    }
}
